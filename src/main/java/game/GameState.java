package game;

import android.content.Context;

import app.game.ui.ScheduledTask;
import app.util.PrefsStore;

import com.renlazo.game2048.lib.Cell;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

/**
 * The board and counters of one game. NestedScrollHelper.handleMove decides moves, merges, score,
 * undo and game over; this class starts games, slides tiles and spawns new ones.
 */
public final class GameState {

	/**
	 * Milliseconds between two tiles spawned by the survival timer.
	 */
	public static final int SURVIVAL_PERIOD = 3000;

	public final Context context;
	public final Random rand = new Random();
	public Cell[][] cells;
	public int score;
	public int moveScore;
	/**
	 * 100001 classic, 100002 time rush, 100003 survival, 100004 x-tile
	 */
	public int mode;
	public Vector history = new Vector();
	public int undoCount;
	public int moveCount;
	public Timer timer;
	public ScheduledTask timerTask;

	public GameState(Context context, int rows, int cols, int mode) {
		this.context = context;
		newGame(rows, cols, mode);
	}

	/**
	 * Starts a new game: an empty board with two tiles, no score and four undos.
	 */
	public final void newGame(int rows, int cols, int mode) {
		this.mode = mode;
		cells = new Cell[rows][cols];
		for (int row = 0; row < rows; row++)
			for (int col = 0; col < cols; col++)
				cells[row][col] = new Cell();
		score = 0;
		moveScore = 0;
		history.clear();
		undoCount = 4;
		spawnTile();
		spawnTile();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (mode == 100003)
			restart();
	}

	/**
	 * (Re)starts the survival timer, which spawns a tile every SURVIVAL_PERIOD ms.
	 */
	public final void restart() {
		if (timer != null)
			timer.cancel();
		timer = new Timer();
		timerTask = new ScheduledTask(1, this);
		timer.schedule(timerTask, SURVIVAL_PERIOD, SURVIVAL_PERIOD);
	}

	/**
	 * Puts one tile on a random empty cell and marks only it fresh. Its value follows the stored
	 * tile option; in x-tile mode one tile in ten is an X tile, which has the odd value 1.
	 */
	public final void spawnTile() {
		ArrayList<Cell> empty = new ArrayList<Cell>();
		for (Cell[] row : cells)
			for (Cell cell : row) {
				cell.setFreshGenerated(false);
				if (cell.getValue() == 0)
					empty.add(cell);
			}
		if (empty.isEmpty())
			return;
		int option = (Integer) PrefsStore.get(context, "freshgenrateType");
		int[] values = option == 24816 ? new int[] { 2, 4, 8, 16 }
				: option == 248 ? new int[] { 2, 4, 8 } : new int[] { 2, 4 };
		Cell cell = empty.get(rand.nextInt(empty.size()));
		cell.setValue(mode == 100004 && rand.nextInt(10) == 0 ? 1 : values[rand.nextInt(values.length)]);
		cell.setFreshGenerated(true);
		moveCount++;
	}

	public final void slideLeft() {
		for (int row = 0; row < cells.length; row++)
			compact(line(row, 0, 0, 1));
	}

	public final void slideRight() {
		for (int row = 0; row < cells.length; row++)
			compact(line(row, cells[0].length - 1, 0, -1));
	}

	public final void slideUp() {
		for (int col = 0; col < cells[0].length; col++)
			compact(line(0, col, 1, 0));
	}

	public final void slideDown() {
		for (int col = 0; col < cells[0].length; col++)
			compact(line(cells.length - 1, col, -1, 0));
	}

	/**
	 * The cells from (row, col) to the board's edge, one step of (rowStep, colStep) apart.
	 */
	private Cell[] line(int row, int col, int rowStep, int colStep) {
		ArrayList<Cell> line = new ArrayList<Cell>();
		for (; row >= 0 && row < cells.length && col >= 0 && col < cells[0].length; row += rowStep, col += colStep)
			line.add(cells[row][col]);
		return line.toArray(new Cell[0]);
	}

	/**
	 * Closes the gaps: the tiles keep their order and move to the front of the line.
	 */
	private static void compact(Cell[] line) {
		int to = 0;
		for (Cell cell : line) {
			int value = cell.getValue();
			if (value > 0) {
				cell.setValue(0);
				line[to++].setValue(value);
			}
		}
	}
}
