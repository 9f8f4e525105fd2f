/*
 * Serializable state for one board square: its value, a temp value that starts at -1, integer x/y
 * positions, a fresh-generated flag and a float change value, each reached through a getter and a
 * setter.
 */
package com.renlazo.game2048.lib;

import java.io.Serializable;

/**
 * Cell of the game board.
 */
public class Cell implements Serializable {

	/**
	 * Constructor for Cell. Initializes temp to -1.
	 */
	public Cell() {
		temp = -1;
	}

	private int valu;
	private int temp;
	private int x, y;
	private boolean isFirsesh;
	private float changeValue;

	public float getChangeValue() {
		return changeValue;
	}

	public void setChangeValue(float changeValue) {
		this.changeValue = changeValue;
	}

	public boolean isFreshGenerated() {
		return isFirsesh;
	}

	public void setFreshGenerated(boolean fresh) {
		this.isFirsesh = fresh;
	}

	public int getValue() {
		return valu;
	}

	public void setValue(int value) {
		this.valu = value;
	}

	public int getTemp() {
		return temp;
	}

	public void setTemp(int temp) {
		this.temp = temp;
	}

	public int getY() {
		return y;
	}

	public int getX() {
		return x;
	}

	/**
	 * The float is cast to int, which truncates toward zero: 2.9 is stored as 2. setY works the
	 * same way.
	 */
	public void setX(float f) {
		x = (int) f;
	}

	public void setY(float f) {
		y = (int) f;
	}
}
