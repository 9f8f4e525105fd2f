/*
 * Checks the game rules on their own. Each test starts from a fresh NestedScrollHelper whose
 * primary is a 4x4 GameState. A ModelListener in target logs applied and rejected moves, and a
 * Listener in buffer logs game over. Tests send actions through handleMove and compare the board,
 * score and that log. board() and values() write and read the grid row by row, and removeSpawn()
 * clears the single tile a move adds, so the remaining board can be checked exactly.
 */
package game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.core.NestedScrollHelper;
import app.game.ui.ScheduledTask;
import app.util.PrefsStore;

import com.renlazo.game2048.lib.Cell;
import com.renlazo.game2048.view.TimeView;

import event.GameEvent;
import listener.Listener;
import listener.ModelListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * The rules, through NestedScrollHelper.handleMove as the game calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameEngineTest {

	/**
	 * The codes are consecutive from LEFT, which lets the undo test try them in turn with
	 * direction++.
	 */
	static final int LEFT = 100001, RIGHT = 100002, UP = 100003, DOWN = 100004;

	final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Vector's methods are synchronized, and in the time rush test entries are added while the
	 * test thread sleeps.
	 */
	final List<String> events = new Vector<String>();
	NestedScrollHelper helper;
	GameState state;

	@Before
	public void setUp() {
		// Clearing instance makes getInstance build a new helper, so listeners and state from an
		// earlier test do not carry over.
		NestedScrollHelper.instance = null;
		helper = NestedScrollHelper.getInstance();
		state = new GameState(context, 4, 4, 100001);
		helper.primary = state;
		((Vector) helper.target).add(new ModelListener() {
			public void onModelChanged(GameEvent gameEvent) { events.add("applied"); }
			public void onGameEvent(GameEvent gameEvent) { events.add("rejected"); }
		});
		((Vector) helper.buffer).add(new Listener() {
			public void onAnimationStart() {}
			public void onGameStart() {}
			public void onScoreChange() {}
			public void onCellChange() {}
			public void onGameOver() { events.add("over"); }
		});
	}

	@After
	public void tearDown() {
		if (state.timer != null)
			state.timer.cancel();
	}

	void board(int... values) {
		for (int i = 0; i < values.length; i++) {
			state.cells[i / 4][i % 4].setValue(values[i]);
			// The fresh flag is cleared so that removeSpawn later finds only the tile the move
			// added.
			state.cells[i / 4][i % 4].setFreshGenerated(false);
		}
	}

	int[] values() {
		int[] values = new int[16];
		for (int i = 0; i < 16; i++)
			values[i] = state.cells[i / 4][i % 4].getValue();
		return values;
	}

	/** Takes the one fresh tile off the board and gives its value. */
	int removeSpawn() {
		int value = 0, fresh = 0;
		for (Cell[] row : state.cells)
			for (Cell cell : row)
				if (cell.isFreshGenerated()) {
					fresh++;
					value = cell.getValue();
					cell.setValue(0);
				}
		// Exactly one tile must be fresh after a move; finding none or two fails the test.
		assertEquals(1, fresh);
		return value;
	}

	Set<Integer> spawnedValues(int mode) {
		Set<Integer> seen = new HashSet<Integer>();
		// Collects every value seen across 300 new games, so each allowed spawn value is very
		// likely to appear at least once.
		for (int game = 0; game < 300; game++) {
			state.newGame(4, 4, mode);
			for (int value : values())
				if (value > 0)
					seen.add(value);
		}
		return seen;
	}

	@Test
	public void moveSlidesAndMergesEachPairOnce() {
		board(2, 2, 2, 2,
				2, 2, 2, 0,
				4, 0, 4, 8,
				0, 0, 0, 0);
		// Row 0 (2 2 2 2) becomes 0 0 4 4 (+8). Row 1 (2 2 2 0) merges its two rightmost 2s into 0
		// 0 2 4 (+4). Row 2 (4 0 4 8) merges the 4s into an 8 that does not merge again, giving 0
		// 0 8 8 (+8). Total 20.
		helper.handleMove(new MoveAction(RIGHT));
		assertTrue(Arrays.asList(2, 4).contains(removeSpawn()));
		assertArrayEquals(new int[] { 0, 0, 4, 4, 0, 0, 2, 4, 0, 0, 8, 8, 0, 0, 0, 0 }, values());
		assertEquals(20, state.score);
		assertEquals(20, state.moveScore);

		board(2, 0, 0, 0,
				2, 0, 0, 0,
				4, 0, 0, 0,
				4, 0, 0, 0);
		// Column 0 (2, 2, 4, 4) becomes 4 over 8 at the bottom, adding 4 + 8 = 12 to the earlier
		// 20, which makes 32.
		helper.handleMove(new MoveAction(DOWN));
		removeSpawn();
		assertArrayEquals(new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 0, 0, 8, 0, 0, 0 }, values());
		assertEquals(32, state.score);
		assertEquals(Arrays.asList("applied", "applied"), events);
	}

	@Test
	public void rejectedMoveLeavesTheBoard() {
		board(2, 4, 8, 16,
				0, 0, 0, 0,
				0, 0, 0, 0,
				0, 0, 0, 0);
		int moves = state.moveCount;
		// UP has the top row already at the top. LEFT finds 2 4 8 16 with no gap and no equal
		// neighbours. Both are rejected, so the board and moveCount stay unchanged.
		helper.handleMove(new MoveAction(UP));
		helper.handleMove(new MoveAction(LEFT));
		assertArrayEquals(new int[] { 2, 4, 8, 16, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, values());
		assertEquals(moves, state.moveCount);
		assertEquals(Arrays.asList("rejected", "rejected"), events);
	}

	@Test
	public void gameOverOnlyWhenFullWithNoEqualNeighbours() {
		// A new game in mode 100003, so a timer is running that game over must stop.
		state.newGame(4, 4, 100003);
		// One vertical pair can still merge.
		board(8, 16, 8, 16,
				16, 8, 16, 8,
				8, 16, 8, 32,
				8, 64, 32, 0);
		// The added tile fills the last empty cell, but column 0 still has 8 over 8, so the game
		// goes on.
		helper.handleMove(new AddTileAction());
		assertEquals(Arrays.asList("applied"), events);

		board(8, 16, 8, 16,
				16, 8, 16, 8,
				8, 16, 8, 32,
				16, 8, 32, 0);
		helper.handleMove(new AddTileAction());
		assertEquals(Arrays.asList("applied", "applied", "over"), events);
		// The survival timer was stopped.
		assertFalse(state.timerTask.cancel());
	}

	@Test
	public void undoRestoresTheBoardAndStopsAfterFour() {
		List<int[]> before = new ArrayList<int[]>();
		// For each of five moves, tries directions upward from LEFT until one is applied, then
		// tags that applied entry with the move number so the inner loop ends. The board from
		// before the move is kept.
		for (int move = 0; move < 5; move++) {
			int[] board = values();
			for (int direction = LEFT; !events.contains("applied" + move); direction++) {
				helper.handleMove(new MoveAction(direction));
				if (events.remove("applied"))
					events.add("applied" + move);
			}
			before.add(board);
		}
		// Undo k restores the board from before move 5 - k + 1: the first undo gives before.get(4)
		// and leaves undoCount at 3.
		for (int undo = 1; undo <= 4; undo++) {
			helper.handleMove(new UndoAction());
			assertArrayEquals(before.get(5 - undo), values());
			assertEquals(4 - undo, state.undoCount);
		}
		// With no undos left, a fifth undo changes nothing, and the board stays as the fourth undo
		// left it, before.get(1).
		helper.handleMove(new UndoAction());
		assertArrayEquals(before.get(1), values());
	}

	@Test
	public void spawnedTilesFollowTheTileOptionAndXTileMode() {
		assertEquals(new HashSet<Integer>(Arrays.asList(2, 4)), spawnedValues(100001));
		// 248 allows spawns of 2, 4 and 8, and 24816 adds 16, as the assertions show.
		PrefsStore.save(context, 248, "freshgenrateType");
		assertEquals(new HashSet<Integer>(Arrays.asList(2, 4, 8)), spawnedValues(100001));
		PrefsStore.save(context, 24816, "freshgenrateType");
		assertEquals(new HashSet<Integer>(Arrays.asList(2, 4, 8, 16)), spawnedValues(100001));
		// Mode 100004 adds 1 to the values the option allows.
		assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 4, 8, 16)), spawnedValues(100004));
	}

	@Test
	public void newGameOfAnotherSizeAndMode() {
		state.score = 40;
		// A move first, so the new game has history to clear.
		helper.handleMove(new MoveAction(LEFT));
		helper.handleMove(new NewGameAction(5, 5, 100003));
		assertEquals(5, state.cells.length);
		assertEquals(5, state.cells[0].length);
		int tiles = 0;
		for (Cell[] row : state.cells)
			for (Cell cell : row)
				tiles += cell.getValue() > 0 ? 1 : 0;
		assertEquals(2, tiles);
		assertEquals(0, state.score);
		assertEquals(0, state.history.size());
		assertEquals(4, state.undoCount);
		assertEquals(100003, state.mode);
		assertNotNull(state.timer);
	}

	@Test
	public void survivalTimerSpawnsWhileACellIsEmpty() {
		board(2, 0, 0, 0,
				0, 0, 0, 0,
				0, 0, 0, 0,
				0, 0, 0, 0);
		// One survival tick, run on the test thread: with empty cells it adds a single 2 or 4 and
		// logs applied.
		new ScheduledTask(1, state).run();
		assertTrue(Arrays.asList(2, 4).contains(removeSpawn()));
		assertEquals(Arrays.asList("applied"), events);

		board(2, 4, 2, 4, 4, 2, 4, 2, 2, 4, 2, 4, 4, 2, 4, 2);
		// A full board with no equal neighbours: the tick adds nothing and logs nothing, not even
		// game over.
		new ScheduledTask(1, state).run();
		assertEquals(Arrays.asList("applied"), events);
	}

	@Test
	public void timeRushCountdownEndsTheGame() throws InterruptedException {
		TimeView timeView = new TimeView(context, null);
		timeView.seconds = 2;
		timeView.startTimer();
		// Polls real time for at most 40 x 100 ms = 4 s, since the countdown runs on its own timer
		// thread.
		for (int wait = 0; wait < 40 && !"0 s".equals(timeView.timeText); wait++)
			Thread.sleep(100);
		// The end of time rush logs an applied change, then game over, through the listeners
		// registered in setUp.
		assertEquals(Arrays.asList("applied", "over"), events);
		assertEquals("0 s", timeView.timeText);
	}
}
