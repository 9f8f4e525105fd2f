/*
 * Robolectric tests of the home screen and the flows it starts: Resume visibility from the save
 * file, the sound toggle and music player lifecycle, opening Play on a fresh board, saving through
 * the play screen's exit dialog and resuming, and the exit screen reached by Back. Game state is
 * read from NestedScrollHelper's shared primary field, which the clicks under test replace.
 */
package com.renlazo.game2048;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.core.NestedScrollHelper;
import app.util.PrefsStore;

import com.renlazo.game2048.lib.Cell;

import data.GameSnapshot;
import game.GameState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ObjectOutputStream;

public class HomeScreenTest extends ScreenTest {

	/**
	 * Reread on each call so it sees whatever state a click has just stored.
	 */
	GameState state() {
		return (GameState) NestedScrollHelper.getInstance().primary;
	}

	@Test
	public void resumeIsOfferedOnlyForAResumableSave() throws Exception {
		// No save file has been written yet, so Resume starts hidden.
		assertEquals(View.GONE, home().resumeButton.getVisibility());
		for (boolean resumable : new boolean[] { false, true }) {
			// Each pass overwrites the same file and builds a new home screen; null cells and
			// history suffice since only visibility is checked.
			try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput("fileNHame", Context.MODE_PRIVATE))) {
				out.writeObject(new GameSnapshot(null, 0, resumable, null, 4));
			}
			assertEquals(resumable ? View.VISIBLE : View.GONE, home().resumeButton.getVisibility());
		}
	}

	@Test
	public void soundButtonTogglesTheFlagTheIconAndTheMusic() {
		HomeActivity home = home();
		assertTrue(HomeActivity.backgroundMusic.isPlaying());
		home.soundButton.performClick();
		// The key holds the muted flag, so true after the first click means sound off.
		assertEquals(true, PrefsStore.get(context, "is_sount_on"));
		assertEquals(R.drawable.soundbuttonoff, imageOf(home.soundButton));
		assertFalse(HomeActivity.backgroundMusic.isPlaying());
		home.soundButton.performClick();
		assertEquals(false, PrefsStore.get(context, "is_sount_on"));
		assertEquals(R.drawable.soundbuttonon, imageOf(home.soundButton));
		assertTrue(HomeActivity.backgroundMusic.isPlaying());
	}

	@Test
	public void recreatedHomeReleasesTheMusicItReplaces() {
		// A controller is kept so the same activity can be recreated.
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		MediaPlayer old = HomeActivity.backgroundMusic;
		home.recreate();
		// END is the player's released state, so the recreated screen must release the player it
		// replaces.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
		assertTrue(HomeActivity.backgroundMusic.isPlaying());
	}

	@Test
	public void playOpensTheGameOnAFreshBoard() {
		HomeActivity home = home();
		home.playButton.performClick();
		// PlayActivity must be started for result with request code 1.
		ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(PlayActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(1, started.requestCode);
		// Stored defaults give 4 rows and mode 100001, and newGame spawns two tiles.
		assertEquals(4, state().cells.length);
		int tiles = 0;
		for (Cell[] row : state().cells)
			for (Cell cell : row)
				tiles += cell.getValue() > 0 ? 1 : 0;
		assertEquals(2, tiles);
		assertEquals(100001, state().mode);
	}

	@Test
	public void exitDialogYesSavesAGameThatResumeBringsBack() {
		PlayActivity play = play();
		PlayScreenTest.flingRight(play);
		// Time is advanced so the slide and pop-in animations end before the board is copied.
		idle(1000);
		int[][] saved = values(state().cells);
		int moves = state().moveCount;
		play.findViewById(R.id.backhelp).performClick();
		assertTrue(play.exitDialog.isShowing());
		((LinearLayout) play.exitDialog.findViewById(R.id.yes)).performClick();
		assertTrue(play.isFinishing());
		// 101 is the result code expected from the play screen after saving.
		assertEquals(101, shadowOf(play).getResultCode());

		// Clearing the singleton drops the in-memory game, so the resumed state can only come from
		// the file.
		NestedScrollHelper.instance = null;
		HomeActivity home = home();
		assertEquals(View.VISIBLE, home.resumeButton.getVisibility());
		home.resumeButton.performClick();
		PlayActivity resumed = open(PlayActivity.class, home);
		assertArrayEquals(saved, values(state().cells));
		assertEquals(moves, state().moveCount);
		// The board view must show the same values, not just the model.
		assertArrayEquals(saved, values(resumed.boardView.cells));
	}

	/**
	 * Reduces a board to its tile values so assertArrayEquals compares numbers; assumes at least
	 * one row, each as wide as the first.
	 */
	static int[][] values(Cell[][] cells) {
		int[][] values = new int[cells.length][cells[0].length];
		for (int row = 0; row < cells.length; row++)
			for (int col = 0; col < cells[0].length; col++)
				values[row][col] = cells[row][col].getValue();
		return values;
	}

	@Test
	public void backOpensExitWhoseImagesFollowTheCounterAndWhoseExitClosesHome() {
		HomeActivity home = home();
		home.onBackPressed();
		ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
		// 52443 is the request code Home uses for the exit screen, whose result later decides
		// whether Home finishes.
		assertEquals(52443, started.requestCode);
		// The stored count moves on by 3 each opening and wraps past 24.
		// Created only: made visible, its endless zoom animations would keep the looper busy.
		long[][] counts = { { 0, 3 }, { 9, 12 }, { 24, 0 } };
		// Each pair is a stored count and the count the screen uses after its step; the offset is
		// that count halved, e.g. 9 becomes 12, offset 6, so the first image is adImageIds[6] and
		// the second opens adPackageNames[7].
		for (long[] count : counts) {
			context.getSharedPreferences("ExitActivity", 0).edit().putLong("exit_ad_count", count[0]).commit();
			ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, started.intent).create().get();
			int offset = (int) count[1] / 2;
			assertEquals(ExitActivity.adImageIds[offset], imageOf(exit.adImageOne));
			assertEquals(ExitActivity.adImageIds[3 + offset], imageOf(exit.adImageFour));
			// The second image maps to package index 1 plus the offset, matching
			// ExitClickListener's actionId + adCounter / 2.
			exit.adImageTwo.performClick();
			Intent market = shadowOf(exit).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, market.getAction());
			assertEquals("market://details?id=" + ExitActivity.adPackageNames[1 + offset], market.getDataString());
		}
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, started.intent).create().get();
		exit.exitImage.performClick();
		assertTrue(exit.isFinishing());
		// Handing the exit screen's result code back to Home must make Home finish.
		shadowOf(home).receiveResult(started.intent, shadowOf(exit).getResultCode(), null);
		assertTrue(home.isFinishing());
	}
}
