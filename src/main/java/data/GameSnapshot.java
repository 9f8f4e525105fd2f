/*
 * Serializable holder of one saved game, with every field set once in the constructor. The
 * resumable flag decides whether the home screen offers Resume, which copies cells, moveCount,
 * history and undoCount.
 */
package data;

import com.renlazo.game2048.lib.Cell;

import java.io.Serializable;
import java.util.Vector;

/**
 * The saved game that PlayActivity.saveGameState writes and Resume reads back.
 */
public final class GameSnapshot implements Serializable {

	public final Cell[][] cells;
	public final int moveCount;
	public final boolean resumable;
	public final Vector history;
	public final int undoCount;

	public GameSnapshot(Cell[][] cells, int moveCount, boolean resumable, Vector history, int undoCount) {
		this.cells = cells;
		this.moveCount = moveCount;
		this.resumable = resumable;
		this.history = history;
		this.undoCount = undoCount;
	}
}
