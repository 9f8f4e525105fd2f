/*
 * Drives PlayActivity under Robolectric the way a player would, with flings, button clicks and
 * popup choices, and checks that the board view, score texts, preferences and the shared GameState
 * in NestedScrollHelper.primary agree. board() writes tile values into the model and copies them
 * into the view, so a test can start from a chosen layout, and flingRight() then delivers a
 * gesture as the board would receive it. Steps that wait on the game's timer threads use runFor,
 * which sleeps real time before idling the main looper, while UI-only steps use idle alone.
 */
package com.renlazo.game2048;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.core.NestedScrollHelper;
import app.game.ui.ScheduledTask;
import app.util.PrefsStore;

import com.renlazo.game2048.lib.Cell;

import event.GameEvent;

import game.GameState;
import game.MoveAction;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.ModelListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PlayScreenTest extends ScreenTest {

	/**
	 * Looked up on each call rather than cached, so a test always reads whatever GameState the
	 * helper holds at that moment, even after a new game.
	 */
	GameState state() {
		return (GameState) NestedScrollHelper.getInstance().primary;
	}

	/**
	 * Values fill the grid row by row: index i goes to row i / size, column i % size, so on a 4x4
	 * grid the fifth value (i = 4) lands in row 1, column 0. Cells past the last value keep what
	 * they held.
	 */
	void board(PlayActivity play, int... values) {
		int size = state().cells.length;
		for (int i = 0; i < values.length; i++)
			state().cells[i / size][i % size].setValue(values[i]);
		// The view keeps its own cells (later tests compare them with the model), so without the
		// copy and layout it would not show the values just set.
		play.boardView.copyCells(state().cells);
		play.boardView.layoutCells();
	}

	static String text(PlayActivity play, int id) {
		return ((TextView) play.findViewById(id)).getText().toString();
	}

	/** A swipe toward larger x, which the board sends as a move to the right (100002). */
	static void flingRight(PlayActivity play) {
		// Down at x = 10 and up at x = 300 while y only goes from 100 to 110, with velocity 1000
		// along x and 0 along y, so the gesture is plainly horizontal.
		play.boardView.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0),
				MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 300, 110, 0), 1000, 0);
	}

	@Test
	public void flingMovesAndMergesTilesWithScoreAndBestScore() {
		PlayActivity play = play();
		// The board has its height from the first layout, and lies inside the screen.
		int[] at = new int[2];
		play.boardView.getLocationInWindow(at);
		assertTrue(play.boardView.getHeight() > 0);
		// The board's bottom edge, at[1] plus its height, must not pass the decor view's height,
		// so the board is not pushed below the screen.
		assertTrue(at[1] >= 0 && at[1] + play.boardView.getHeight() <= play.getWindow().getDecorView().getHeight());
		board(play, 2, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		// Starting from 10 shows that the merge adds to the old score: the two 2s become one 4, so
		// 10 + 4 = 14 is both the current and the best score.
		state().score = 10;
		flingRight(play);
		assertEquals(4, state().cells[0][3].getValue());
		assertEquals("+4", text(play, R.id.animtext));
		assertEquals("14", text(play, R.id.currentscore1));
		assertEquals("14", text(play, R.id.bestscore));
		// The best score is also stored in preferences under this key.
		assertEquals(14, PrefsStore.get(context, "maxScoe4"));
		// When the slide ends the board shows the model, the new tile included.
		idle(1000);
		// The test compares the view with the model rather than with fixed numbers because the
		// spawned tile's place is not known in advance.
		assertArrayEquals(HomeScreenTest.values(state().cells), HomeScreenTest.values(play.boardView.cells));
	}

	@Test
	public void recreatedPlayScreenLeavesTheSharedLists() {
		HomeActivity home = home();
		home.playButton.performClick();
		ActivityController<PlayActivity> play = Robolectric.buildActivity(PlayActivity.class,
				shadowOf(home).getNextStartedActivity()).setup();
		// Kept before recreate() so the test can check that the destroyed instance left both
		// vectors and the new instance joined both.
		PlayActivity old = play.get();
		play.recreate();
		// target holds the ModelListeners and buffer the Listeners, as GameEngineTest registers
		// them.
		Vector<?> listeners = (Vector<?>) NestedScrollHelper.getInstance().target;
		Vector<?> observers = (Vector<?>) NestedScrollHelper.getInstance().buffer;
		assertFalse(listeners.contains(old) || observers.contains(old));
		assertTrue(listeners.contains(play.get()) && observers.contains(play.get()));
	}

	@Test
	public void undoTakesTheMoveBack() {
		PlayActivity play = play();
		// A single 2 at top-left. flingRight sends it to the right end, and undo must bring it
		// back.
		board(play, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		flingRight(play);
		idle(1000);
		play.findViewById(R.id.undo).performClick();
		// The expected grid has no spawned tile, so undo also takes away the tile that the move
		// added.
		assertArrayEquals(new int[][] { { 2, 0, 0, 0 }, { 0, 0, 0, 0 }, { 0, 0, 0, 0 }, { 0, 0, 0, 0 } },
				HomeScreenTest.values(play.boardView.cells));
		// undoCount starts at 4 (see GameEngineTest.newGameOfAnotherSizeAndMode), so one undo
		// leaves 3 on the label.
		assertEquals("3", text(play, R.id.undotext));
	}

	@Test
	public void gridSizeChangeStartsALargerGame() {
		PlayActivity play = play();
		play.gridButton.performClick();
		assertTrue(play.gridPopup.isShowing());
		// Choosing five starts a 5x5 game: the model, the view's rows and the goal text all
		// change, and the popup closes.
		play.gridPopupView.findViewById(R.id.five).performClick();
		assertEquals(5, state().cells.length);
		assertEquals(5, play.boardView.rows);
		assertEquals("Join numbers and get to the 8192 tile !!", text(play, R.id.textToAchive));
		assertFalse(play.gridPopup.isShowing());
	}

	@Test
	public void timeRushClockRunsAndEndsInTheGameOverDialog() throws InterruptedException {
		PlayActivity play = play();
		play.playModeButton.performClick();
		play.playModeView.findViewById(R.id.tiemRush).performClick();
		play.secondsView.findViewById(R.id.corner).performClick();
		// Choosing tiemRush and then corner sets mode 100002 and stores a 60-second limit in
		// preferences.
		assertEquals(100002, state().mode);
		assertEquals(60, PrefsStore.get(context, "statictiem"));
		assertEquals(View.VISIBLE, play.timeView.getVisibility());
		// The sleep lets the clock's timer thread run, and idling then delivers its update to the
		// text, which now reads 59 s.
		runFor(200);
		assertEquals("59 s", play.timeView.timeText);
		// Skip to the last second.
		play.timeView.seconds = 1;
		// Polls up to 50 times at 100 ms each, about 5 s, and stops as soon as the dialog shows.
		for (int wait = 0; wait < 50 && !play.gameOverDialog.isShowing(); wait++)
			runFor(100);
		assertTrue(play.gameOverDialog.isShowing());
		// No move was made in this test, so the dialog shows 0 for both score and number.
		assertEquals("0", ((TextView) play.gameOverDialog.findViewById(R.id.score)).getText().toString());
		assertEquals("0", ((TextView) play.gameOverDialog.findViewById(R.id.number)).getText().toString());
	}

	@Test
	public void survivalTileShowsOnTheBoard() {
		PlayActivity play = play();
		play.playModeButton.performClick();
		play.playModeView.findViewById(R.id.survial).performClick();
		assertEquals(100003, state().mode);
		// Runs one survival tick on the test thread instead of waiting for the timer. A new game
		// opens with two tiles (see GameEngineTest), so one tick makes three.
		new ScheduledTask(1, state()).run();
		int tiles = 0;
		for (Cell[] row : play.boardView.cells)
			for (Cell cell : row)
				tiles += cell.getValue() > 0 ? 1 : 0;
		assertEquals(3, tiles);
		assertArrayEquals(HomeScreenTest.values(state().cells), HomeScreenTest.values(play.boardView.cells));
	}

	@Test
	public void autoMoveMovesTheBoardUntilStopped() throws InterruptedException {
		// Saved before play() so the screen reads it at start. The test needs several auto moves
		// within about 2 s.
		PrefsStore.save(context, 100, "anaimatinospeed");
		PlayActivity play = play();
		play.findViewById(R.id.autoMove).performClick();
		assertTrue(play.autoMovePopup.isShowing());
		play.autoMoveView.findViewById(R.id.round).performClick();
		int moves = state().moveCount;
		for (int step = 0; step < 20; step++)
			runFor(100);
		// More than two moves across 20 steps of 100 ms shows that auto move keeps going rather
		// than making a single move.
		assertTrue(state().moveCount > moves + 2);

		play.findViewById(R.id.LinearLayout0stop).performClick();
		// Lets a move already under way finish before the count is taken.
		runFor(300);
		moves = state().moveCount;
		for (int step = 0; step < 5; step++)
			runFor(100);
		// No new move during the next 500 ms shows that auto move has stopped.
		assertEquals(moves, state().moveCount);
		assertNotEquals(View.VISIBLE, play.findViewById(R.id.LinearLayout0stop).getVisibility());
	}

	@Test
	public void swirlTurnsThroughAllDirectionsPastBlockedOnesUntilStopped() throws InterruptedException {
		PrefsStore.save(context, 100, "anaimatinospeed");
		PrefsStore.save(context, 5, "rowColumn");
		PlayActivity play = play();
		// Up and down are blocked: only the first column holds tiles, and no two of them are equal.
		board(play, 2, 0, 0, 0, 0, 4, 0, 0, 0, 0, 2, 0, 0, 0, 0, 4, 0, 0, 0, 0, 2, 0, 0, 0, 0);
		// Every move sent, in order, and the directions that moved the board.
		List<Integer> sent = new CopyOnWriteArrayList<>();
		// Concurrent collections, because moves may be reported from a timer thread while the test
		// thread reads them.
		Set<Integer> moved = ConcurrentHashMap.newKeySet();
		((Vector<ModelListener>) NestedScrollHelper.getInstance().target).add(0, new ModelListener() {
			// Applied moves go into both collections, and rejected ones (onGameEvent) only into
			// sent. So sent holds every move tried, and moved holds only the directions that
			// worked.
			public void onModelChanged(GameEvent event) {
				if (event instanceof MoveAction) {
					sent.add(((MoveAction) event).direction);
					moved.add(((MoveAction) event).direction);
				}
			}

			public void onGameEvent(GameEvent event) {
				if (event instanceof MoveAction)
					sent.add(((MoveAction) event).direction);
			}
		});
		play.findViewById(R.id.autoMove).performClick();
		play.autoMoveView.findViewById(R.id.swirl).performClick();
		// Up to 100 steps of 100 ms, stopping once all four directions have moved the board.
		for (int step = 0; step < 100 && moved.size() < 4; step++)
			runFor(100);
		assertEquals(4, moved.size());
		// One move a step, turning through the board's directions in their order.
		List<Integer> order = Arrays.stream(play.boardView.directions).boxed().toList();
		// Each move must be the one after the previous move in boardView.directions, wrapping with
		// % 4 so that index 3 is followed by index 0. A blocked direction is therefore still sent,
		// and the swirl turns on instead of retrying it.
		for (int i = 1; i < sent.size(); i++)
			assertEquals(sent.get(i), order.get((order.indexOf(sent.get(i - 1)) + 1) % 4));

		play.findViewById(R.id.LinearLayout0stop).performClick();
		runFor(300);
		int moves = state().moveCount;
		for (int step = 0; step < 5; step++)
			runFor(100);
		assertEquals(moves, state().moveCount);
		// After stopping, the view must still match the model.
		assertArrayEquals(HomeScreenTest.values(state().cells), HomeScreenTest.values(play.boardView.cells));
	}
}
