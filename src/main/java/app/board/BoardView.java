package app.board;

import app.core.NestedScrollHelper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.util.PrefsStore;

import com.renlazo.game2048.R;
import com.renlazo.game2048.lib.Cell;

import app.dispatch.TaskRunnable;

import java.util.HashSet;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import listener.ModelListener;
import event.GameEvent;
import game.AddTileAction;
import game.GameState;
import game.MoveAction;
import game.NewGameAction;
import game.TimeUpAction;
import game.UndoAction;
import util.DensityUtil;

/**
 * Used to handle the game board,
 * holds all data required for the game board
 *
 */
public final class BoardView extends View implements ModelListener, GestureDetector.OnGestureListener {
	public GestureDetector gestureDetector;

	public int boardLeft;
	public int boardTop;
	public int curX;
	public int curY;
	public int cellSize;
	public int padding;
	public static final int ACTION_STOP = 1200002;
	/**
	 * ACTION_SWING starts the alternating moves of sendAlternateMove.
	 */
	public static final int ACTION_SWING = 1200001;
	public static final int ACTION_RANDOM = 1200003;
	public static final int ACTION_CORNER = 1200005;
	public static final int ACTION_SWIRL = 1200004;
	public int lastAction;
	public int direction = -1;
	public boolean locked = true;
	/**
	 * Even indices are vertical moves and odd ones horizontal; sendAlternateMove relies on this
	 * order.
	 */
	public final int directions[] = { DIRECTION_DOWN, DIRECTION_LEFT,
			DIRECTION_UP, DIRECTION_RIGHT };
	public int directionIndex = 0;
	public Bitmap blankBox;
	public boolean needsRandomDirection = true;
	public Bitmap xTile;
	public int verticalIndex = 0;
	public int horizontalIndex = 1;
	public Cell[][] cells;
	private static final int DIRECTION_RIGHT = 100002;
	private static final int DIRECTION_LEFT = 100001;
	private static final int DIRECTION_UP = 100003;
	private static final int DIRECTION_DOWN = 100004;
	public int rows;
	public int cols;
	/**
	 * Indexed by decimal digit, 0 to 9.
	 */
	public final Bitmap[] mNumberBitmaps = new Bitmap[10];
	public NinePatchDrawable boardBackground;
	/**
	 * tiles[n] holds the bitmap for value 2^(n+1); tileBitmap depends on this order.
	 */
	public final Bitmap[] tiles = new Bitmap[20];
	public final Paint paint = new Paint();
	public final Random rand = new Random();

	public final MediaPlayer moveSound;

	/**
	 * Builds the view's own copy of the model cells, so that animating or laying out these cells
	 * never changes the model. It assumes at least one row, and every row as long as the first.
	 */
	private void initBoard(Context context) {
		gestureDetector = new GestureDetector(getContext(), this);

		xTile = DensityUtil.loadBitmap(getContext(), R.drawable.xtile);
		padding = DensityUtil.dpToPx(5, context);
		Cell[][] cellOld = ((GameState) NestedScrollHelper.getInstance()
				.primary).cells;
		cells = new Cell[cellOld.length][cellOld[0].length];
		for (int n = 0; n < cellOld.length; n++)
			for (int l = 0; l < cellOld[0].length; l++) {
				cells[n][l] = new Cell();
				cells[n][l].setValue(cellOld[n][l].getValue());
			}
		rows = cells.length;
		cols = cells[0].length;

		blankBox = DensityUtil.loadBitmap(getContext(), R.drawable.blankbox);
		boardBackground = (NinePatchDrawable) getResources().getDrawable(
				R.drawable.allboxbg);

		loadDigitBitmaps();
		loadTileBitmaps();
		// The contains check keeps the listener from being added twice when reset calls this
		// again.
		Vector listeners = (Vector) NestedScrollHelper
				.getInstance().target;
		if (!listeners.contains(this))
			listeners.addElement(this);

	}

	/**
	 * Loads the 0-9 Number bitmaps
	 */
	private void loadDigitBitmaps() {
		mNumberBitmaps[0] = DensityUtil.loadBitmap(getContext(), R.drawable.zero);
		mNumberBitmaps[1] = DensityUtil.loadBitmap(getContext(), R.drawable.one);
		mNumberBitmaps[2] = DensityUtil.loadBitmap(getContext(), R.drawable.two);
		mNumberBitmaps[3] = DensityUtil.loadBitmap(getContext(), R.drawable.three);
		mNumberBitmaps[4] = DensityUtil.loadBitmap(getContext(), R.drawable.four);
		mNumberBitmaps[5] = DensityUtil.loadBitmap(getContext(), R.drawable.five);
		mNumberBitmaps[6] = DensityUtil.loadBitmap(getContext(), R.drawable.six);
		mNumberBitmaps[7] = DensityUtil.loadBitmap(getContext(), R.drawable.seven);
		mNumberBitmaps[8] = DensityUtil.loadBitmap(getContext(), R.drawable.eight);
		mNumberBitmaps[9] = DensityUtil.loadBitmap(getContext(), R.drawable.nine);
	}

	/**
	 * Copies the model's cells, lays them out and animates the freshly
	 * generated tiles
	 */
	final void showModelCells() {
		Cell[][] cellNew = ((GameState) NestedScrollHelper.getInstance()
				.primary).cells;
		// The copy is laid out before the animation starts, so the scale animation begins from the
		// board positions.
		copyCells(cellNew);
		layoutCells();
		animateTiles(cellNew);
	}

	/**
	 * Copies given cell array to board cells
	 * 
	 * @param cellInput
	 *            Cell array to be copied
	 */
	public final void copyCells(Cell[][] cellInput) {
		// Fresh Cell objects are built here rather than kept as references. This way the view's
		// animated X, Y and changeValue stay separate from the model. postInvalidate may be called
		// from any thread.
		cells = new Cell[cellInput.length][cellInput[0].length];

		for (int n = 0; n < cellInput.length; n++)
			for (int l = 0; l < cellInput[0].length; l++) {
				cells[n][l] = new Cell();
				cells[n][l].setValue(cellInput[n][l].getValue());
				cells[n][l].setFreshGenerated(cellInput[n][l]
						.isFreshGenerated());
			}
		rows = cells.length;
		cols = cells[0].length;
		postInvalidate();
	}

	/**
	 * Loads the other tile bitmaps
	 */
	private void loadTileBitmaps() {
		tiles[0] = DensityUtil.loadBitmap(getContext(),
				R.drawable.tow2);
		tiles[1] = DensityUtil.loadBitmap(getContext(),
				R.drawable.four4);
		tiles[2] = DensityUtil.loadBitmap(getContext(),
				R.drawable.eight8);
		tiles[3] = DensityUtil.loadBitmap(getContext(),
				R.drawable.one16);
		tiles[4] = DensityUtil.loadBitmap(getContext(),
				R.drawable.three32);
		tiles[5] = DensityUtil.loadBitmap(getContext(),
				R.drawable.six64);
		tiles[6] = DensityUtil.loadBitmap(getContext(),
				R.drawable.one128);
		tiles[7] = DensityUtil.loadBitmap(getContext(),
				R.drawable.two256);
		tiles[8] = DensityUtil.loadBitmap(getContext(),
				R.drawable.five512);
		tiles[9] = DensityUtil.loadBitmap(getContext(),
				R.drawable.one1024);
		tiles[10] = DensityUtil.loadBitmap(getContext(),
				R.drawable.two2048);
		tiles[11] = DensityUtil.loadBitmap(getContext(),
				R.drawable.foure4096);
		tiles[12] = DensityUtil.loadBitmap(getContext(),
				R.drawable.eight8192);
		tiles[13] = DensityUtil.loadBitmap(getContext(),
				R.drawable.one16384);
		tiles[14] = DensityUtil.loadBitmap(getContext(),
				R.drawable.three32768);
		tiles[15] = DensityUtil.loadBitmap(getContext(),
				R.drawable.six65536);
		tiles[16] = DensityUtil.loadBitmap(getContext(),
				R.drawable.one131072);
		tiles[17] = DensityUtil.loadBitmap(getContext(),
				R.drawable.two262144);
		tiles[18] = DensityUtil.loadBitmap(getContext(),
				R.drawable.five524288);
		tiles[19] = DensityUtil.loadBitmap(getContext(),
				R.drawable.one1048576);
	}

	/**
	 * Does the animation of tiles sliding across the board
	 * 
	 * @param distances
	 *            number of cells each tile moves
	 * @param move
	 *            Move that was made
	 */
	public final void animateTiles(int[][] distances, MoveAction move) {
		final HashSet<Animator> animators = new HashSet<Animator>();
		AnimatorSet set = new AnimatorSet();

		// distances[n][b] is the number of cells that tile travels. For example, 2 cells with a
		// cellSize of 150 moves it by 300 px.
		for (int n = 0; n < distances.length; n++)
			for (int b = 0; b < distances[0].length; b++) {
				if (distances[n][b] > 0) {
					ObjectAnimator oa = null;
					// DIRECTION_RIGHT adds to X and DIRECTION_LEFT subtracts. The final else
					// covers DIRECTION_DOWN and any other value.
					if (move.direction == DIRECTION_RIGHT) {
						oa = ObjectAnimator.ofFloat(cells[n][b], "X",
								new float[] {
										cells[n][b].getX(),
										cells[n][b].getX() + distances[n][b]
												* cellSize });
					} else if (move.direction == DIRECTION_LEFT) {
						oa = ObjectAnimator.ofFloat(cells[n][b], "X",
								new float[] {
										cells[n][b].getX(),
										cells[n][b].getX() - distances[n][b]
												* cellSize });

					} else if (move.direction == DIRECTION_UP) {
						oa = ObjectAnimator.ofFloat(cells[n][b], "Y",
								new float[] {
										cells[n][b].getY(),
										cells[n][b].getY() - distances[n][b]
												* cellSize });
					} else {
						oa = ObjectAnimator.ofFloat(cells[n][b], "Y",
								new float[] {
										cells[n][b].getY(),
										cells[n][b].getY() + distances[n][b]
												* cellSize });
					}
					oa.setInterpolator(new MoveInterpolator(this, 0));
					// The stored preference must be an Integer, or this cast throws.
					oa.setDuration((Integer) PrefsStore.get(
							getContext(), "anaimatinospeed"));
					animators.add(oa);
				}

			}

		// play them at once
		set.playTogether(animators);
		set.start();
		set.addListener(new AnimationEndListener(this, 0));
	}

	/**
	 * Animates a recently added tile onto board
	 * 
	 * @param cellInput
	 *            recently updated cells,new tile's position will be known with
	 *            the help of this
	 */
	public final void animateTiles(Cell[][] cellInput) {

		for (int n = 0; n < cellInput.length; n++)
			for (int l = 0; l < cellInput[0].length; l++) {
				// Only freshly generated tiles animate. The model array marks them, while the
				// view's copy with the same indices is animated, scaling changeValue from 0.1 to
				// 1.
				if (!cellInput[n][l].isFreshGenerated())
					continue;
				ObjectAnimator oa = ObjectAnimator.ofFloat(cells[n][l],
						"changeValue", new float[] { 0.1f, 1 });
				oa.setInterpolator(new MoveInterpolator(this, 1));
				oa.start();
				oa.setDuration((Integer) PrefsStore.get(getContext(),
						"anaimatinospeed"));
				oa.addListener(new AnimationEndListener(this, 1));

			}
	}

	/**
	 * Lays out all cells at their board positions
	 */
	public final void layoutCells() {
		// Places the cells on a grid. With boardLeft 60 and cellSize 150, the columns sit at 60,
		// 210, 360 and so on.
		curX = boardLeft;
		curY = boardTop;
		for (int n = 0; n < rows; n++) {
			for (int b = 0; b < cols; b++) {
				cells[n][b].setX(curX);
				cells[n][b].setY(curY);

				curX += cellSize;
				cells[n][b].setTemp(-1);
			}
			curX = boardLeft;
			curY += cellSize;
		}
	}

	public BoardView(Context context) {
		super(context);
		initBoard(context);
		moveSound = MediaPlayer.create(getContext(), R.raw.jum);
		moveSound.setOnCompletionListener(new CompletionListener());
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes the full size offered, whatever the measure mode.
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		setMeasuredDimension(widthSize, heightSize);

	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		curX = boardLeft;
		curY = boardTop;

		// The background reaches 2*padding past the top-left and padding past the bottom-right. It
		// is as wide as the columns and as tall as the rows.
		boardBackground.setBounds(boardLeft - (padding * 2), boardTop
				- (padding * 2), boardLeft + (cellSize * cols) + padding,
				boardTop + (cellSize * rows) + padding);
		boardBackground.draw(canvas);
		for (int n = 0; n < rows; n++) {
			for (int b = 0; b < cols; b++) {
				// Each box is padding smaller than its cell, which leaves the gaps between tiles.
				canvas.drawBitmap(
						blankBox,
						null,
						new Rect(curX, curY, curX + cellSize - padding, curY
								+ cellSize - padding), null);
				curX += cellSize;
			}
			curX = boardLeft;
			curY += cellSize;
		}
		curX = boardLeft;
		curY = boardTop;

		// Draw number bitmaps
		for (int n = 0; n < rows; n++)
			for (int b = 0; b < cols; b++) {
				// Fresh tiles are skipped here and drawn, scaled, in the last pass.
				if (cells[n][b].getValue() > 0
						&& !cells[n][b].isFreshGenerated()) {
					Bitmap tempBitmap = tileBitmap(cells[n][b].getValue());
					// Even values get their tile bitmap. Odd values get xTile instead, drawn
					// below.
					if (cells[n][b].getValue() % 2 == 0)
						canvas.drawBitmap(tempBitmap, null,
								new Rect(cells[n][b].getX(), cells[n][b]
										.getY(), cells[n][b].getX() + cellSize
										- padding, cells[n][b].getY()
										+ cellSize - padding), null);
					if ((Boolean) PrefsStore.get(
							getContext(), "isSkinAbcd")) {
						if (cells[n][b].getValue() % 2 != 0) {
							canvas.drawBitmap(xTile, null,
									new Rect(cells[n][b].getX(), cells[n][b]
											.getY(), cells[n][b].getX()
											+ cellSize - padding,
											cells[n][b].getY() + cellSize
													- padding), null);
						} else {
							// The text shrinks with the column count: with 4 columns it is 30 - 8
							// = 22 dp.
							int textSize = DensityUtil.dpToPx(
									30 - (cols * 2), getContext());
							paint.setTextSize(textSize);
							paint.setColor(Color.WHITE);
							paint.setTypeface(Typeface.DEFAULT_BOLD);

							String text = tileLabel(cells[n][b].getValue());
							float x = cells[n][b].getX()
									+ ((cellSize - textSize) >> 1);
							float y = cells[n][b].getY()
									+ ((cellSize - textSize) >> 1);

							// Centers the text vertically
							float offsetY = -paint.ascent()
									+ paint.descent();
							offsetY /= 2;
							canvas.drawText(text, x, y + offsetY, paint);
						}
					} else {
						if (cells[n][b].getValue() % 2 != 0) {
							canvas.drawBitmap(xTile, null,
									new Rect(cells[n][b].getX(), cells[n][b]
											.getY(), cells[n][b].getX()
											+ cellSize - padding,
											cells[n][b].getY() + cellSize
													- padding), null);
						} else {

							// Each digit is 20% of cellSize and the row of digits is centered. For
							// a cellSize of 150 that is 30 px per digit, so 4 digits take 120 px
							// and xx = 15 - padding/2.
							int[] digits = splitDigits(cells[n][b].getValue());
							int digitSize = ((cellSize * 20) / 100);
							int xx = ((cellSize) - (digits.length * digitSize)) >> 1;
							xx -= ((padding / 2));
							int yy = (cellSize - padding - digitSize) >> 1;
							int x = cells[n][b].getX();
							for (int i = 0; i < digits.length; i++) {
								canvas.drawBitmap(mNumberBitmaps[digits[i]],
										null, new Rect(x + xx, cells[n][b]
												.getY() + yy, x + xx + digitSize,
												cells[n][b].getY() + yy
														+ digitSize), null);
								x = x + digitSize;
							}
						}
					}

				}
			}

		// Draw animating tiles

		for (int n = 0; n < rows; n++) {
			for (int b = 0; b < cols; b++) {
				final int value = cells[n][b].getValue();
				if (cells[n][b].isFreshGenerated()) {

					final float scale = cells[n][b].getChangeValue();
					// The rect grows from the cell's center. With a cellSize of 150 and a scale of
					// 0.5, the offset is (int)(75 - 37.5) = 37 and the width is 75 - padding.
					int left = cells[n][b].getX()
							+ (int) (cellSize / 2 - cells[n][b]
									.getChangeValue() * cellSize / 2);
					int top = cells[n][b].getY()
							+ (int) (cellSize / 2 - cells[n][b]
									.getChangeValue() * cellSize / 2);
					int right = left
							+ (int) (cells[n][b].getChangeValue() * cellSize)
							- padding;
					int bottom = top
							+ (int) (cells[n][b].getChangeValue() * cellSize)
							- padding;
					Rect numberRect = new Rect(left, top, right, bottom);
					canvas.drawBitmap(tileBitmap(value), null, numberRect, null);

					if ((Boolean) PrefsStore.get(
							getContext(), "isSkinAbcd")) {
						// The label text scales together with the tile.
						int textSize = (int) (DensityUtil.dpToPx(30 - (cols * 2),
								getContext()) * scale);
						paint.setTextSize(textSize);
						paint.setTypeface(Typeface.DEFAULT_BOLD);

						String text = tileLabel(cells[n][b].getValue());
						float x = cells[n][b].getX() + ((cellSize - textSize) >> 1);
						float y = cells[n][b].getY() + ((cellSize - textSize) >> 1);

						// Centers the text vertically
						float offsetY = -paint.ascent() + paint.descent();
						offsetY /= 2;
						canvas.drawText(text, x, y + offsetY, paint);
					} else {
						int[] digits = splitDigits(cells[n][b].getValue());
						int digitSize = ((cellSize * 20) / 100);
						int xx = ((cellSize) - (digits.length * digitSize)) >> 1;
						xx -= ((padding / 2));
						int yy = (cellSize - padding - digitSize) >> 1;
						int x = cells[n][b].getX();
						for (int i = 0; i < digits.length; i++) {
							canvas.drawBitmap(mNumberBitmaps[digits[i]],
									null,
									new Rect((int)(x + xx + (digitSize >> 1) - (((float)(digitSize)*scale)/2.0f)),
											(int)(cells[n][b].getY() + yy + (digitSize >> 1)
													- (((float)(digitSize)*scale)/2.0f)),
											(int)(x + xx + (digitSize >> 1) + (((float)(digitSize)*scale)/2.0f)),
											(int)(cells[n][b].getY() + yy + (digitSize >> 1)
													+ (((float)(digitSize)*scale)/2.0f))),
									null);
							x = x + digitSize;
						}
					}

				}
			}
		}
	}

	/**
	 * Resets the board
	 * 
	 * @param rows
	 *            number of rows
	 * @param cols
	 *            number of columns
	 * @param context
	 *            context used to reload the board
	 */
	public final void reset(int rows, int cols, Context context) {

		initBoard(context);
		// Only 85% of the width is used. The cell size comes from the smaller side: a 1000x1600
		// view with 4 columns gives 850/4 = 212. If the view has not been measured yet, both sizes
		// are 0 and so is cellSize.
		int x = getMeasuredWidth() * 85 / 100;
		int y = getMeasuredHeight();

		cellSize = ((x > y) ? y / rows : x / cols);

		// Centers the board: (1000 - 848) / 2 = 76.
		boardLeft = ((getMeasuredWidth() - cellSize * cols) >> 1);
		boardTop = ((getMeasuredHeight() - cellSize * rows) >> 1);
		layoutCells();
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The layout is only recomputed when the view's bounds changed.
		if (changed) {
			int x = getWidth() * 85 / 100;
			int y = getHeight();
			cellSize = ((x > y) ? y / rows : x / cols);

			boardLeft = ((getWidth() - cellSize * cols) >> 1);
			boardTop = ((getHeight() - cellSize * rows) >> 1);

			layoutCells();
			invalidate();
		}
	}

	/**
	 * Gets bitmap for a number
	 * 
	 * @param value
	 *            Tile value
	 * @return Bitmap of the value
	 */
	public final Bitmap tileBitmap(int value) {
		int[] values = { 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096,
				8192, 16384, 32768, 65536, 131072, 262144, 524288, 1048576 };
		for (int n = 0; n < 20; n++) {
			if (value == values[n])
				return tiles[n];
		}
		// Any value not in the table, including 0 and odd values, falls back to the 32768 bitmap.
		return tiles[14];
	}

	/**
	 * Gets a tile label for a numeric value
	 * 
	 * @param value
	 *            Value to get letter from
	 * @return Letter with respect to the given value
	 */
	public static String tileLabel(int value) {
		int[] values = { 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096,
				8192, 16384, 32768, 65536, 131072, 262144, 524288, 1048576 };

		final String[] strings = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
				"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
				"V", "W", "X", "Y", "Z" };

		// A maps to 2, B to 4, and so on. Only the first 20 letters can be reached. Unknown values
		// return null.
		for (int n = 0; n < 20; n++) {
			if (value == values[n])
				return strings[n];
		}

		return null;
	}

	/**
	 * Splits an integer into its digits
	 * 
	 * @param value
	 *            Value to split into digits
	 * @return Digits of the value
	 */
	public static int[] splitDigits(int value) {
		// Gives the decimal digits, most significant first: 2048 gives {2,0,4,8}. A negative value
		// throws NumberFormatException on the '-'.
		int[] result;
		String text = value + "";
		result = new int[text.length()];
		for (int n = 0; n < text.length(); n++)
			result[n] = Integer.parseInt(text.charAt(n) + "");
		return result;
	}

	public int line[];
	public boolean vertical;

	/**
	 * Sends alternating moves to game engine
	 */
	public final void sendAlternateMove() {
		if (locked)
			return;

		// With vertical set, verticalIndex steps through 0 and 2, giving DOWN and then UP. Otherwise
		// horizontalIndex steps through 1 and 3, giving LEFT and then RIGHT.
		if (vertical) {
			if (verticalIndex > 2)
				verticalIndex = 0;
			direction = directions[verticalIndex];
			verticalIndex += 2;
		} else {
			if (horizontalIndex > 3)
				horizontalIndex = 1;
			direction = directions[horizontalIndex];
			horizontalIndex += 2;

		}

		MoveAction move = new MoveAction(direction);
		scheduleMove(move);

	}

	/**
	 * Sends a move whose direction is picked at random when needed and
	 * repeated otherwise
	 */
	public final void sendFirstMove() {
		if (locked)
			return;

		// The direction is drawn at random only once and then repeated until needsRandomDirection
		// is set again.
		if (needsRandomDirection) {
			direction = directions[rand.nextInt(directions.length)];
			needsRandomDirection = false;
		}

		MoveAction move = new MoveAction(direction);
		scheduleMove(move);
	}

	/**
	 * Sends one move
	 */
	public final void sendMove() {
		if (locked)
			return;
		MoveAction move = new MoveAction(directions[directionIndex]);

		directionIndex++;
		// After all four directions, the index wraps and the first direction comes again.
		if (directionIndex >= 4) {
			directionIndex = 0;
		}
		// Scheduled like the other modes' moves, so a rejected move hands on to the next
		// direction from a new timer rather than by recursion.
		scheduleMove(move);
	}

	/**
	 * Sends the move after a delay of 100 ms
	 * 
	 * @param move
	 *            move to send
	 */
	public static void scheduleMove(MoveAction move) {
		// Every call makes a new Timer and thus a new thread, which MoveTask ends once the move
		// has run. The move therefore runs 100 ms later, off the UI thread.
		Timer timer = new Timer();
		MoveTask timertask = new MoveTask(move, timer);
		timer.schedule(timertask, 100);
	}

	/**
	 * @return integer ID of this listener
	 */
	public int getListenerID() {
		return 1;
	}

	/**
	 * Sends a move in a random direction
	 */
	public final void sendRandomMove() {
		if (locked)
			return;
		Random rand = new Random();
		MoveAction move = new MoveAction(directions[rand.nextInt(directions.length)]);
		scheduleMove(move);
	}

	@Override
	public final void onDetachedFromWindow() {
		// Unregistering keeps the helper from calling a detached view, and the move sound is let
		// go with it.
		Vector listeners = (Vector) NestedScrollHelper
				.getInstance().target;
		if (listeners.contains(this))
		{
			listeners.remove(this);
		}
		moveSound.release();
		super.onDetachedFromWindow();
	}

	/**
	 * Updates the board for a change of the game model
	 */
	@Override
	public final void onModelChanged(GameEvent event) {
		// Undo and refresh update on the calling thread. Added tiles and other events are posted
		// to the UI thread. The context must be an Activity, or the cast throws.
		if (event instanceof UndoAction) {
			copyCells(((GameState) NestedScrollHelper.getInstance().primary).cells);
			layoutCells();
		} else if (event instanceof AddTileAction)
			((Activity) getContext()).runOnUiThread(new Runnable() {

				@Override
				public void run() {

					showModelCells();
				}
			});
		else if (event instanceof TimeUpAction)
			return;
		else if (event instanceof NewGameAction)
			showModelCells();
		else
			((Activity) getContext()).runOnUiThread(new TaskRunnable(this, 11,
					event));
	}

	/**
	 * Continues the running automatic action after a game event
	 */
	@Override
	public final void onGameEvent(GameEvent event) {
		// Keeps a running automatic action going after each event. Undo events do not advance it.
		if (event instanceof UndoAction)
			return;
		if (!locked && lastAction == ACTION_SWIRL) {
			sendMove();
		} else if (!locked && lastAction == ACTION_RANDOM) {
			sendRandomMove();
		} else if (!locked && lastAction == ACTION_CORNER) {
			// Forces a new random direction for every move of this action.
			needsRandomDirection = true;
			sendFirstMove();
		} else if (!locked && lastAction == ACTION_SWING) {
			vertical = false;
			if (verticalIndex > 2)
				verticalIndex = 0;
			sendAlternateMove();
		}
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
	}

	@Override
	public final void onShowPress(MotionEvent e) {

	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {

		return false;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent me) {
		return gestureDetector.onTouchEvent(me);
	}

	@Override
	public final boolean onDown(MotionEvent e) {

		// Returning true here is what lets GestureDetector go on to report flings.
		return true;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// While an automatic action runs, the fling is consumed without a move.
		if (!locked)
			return true;
		// The larger absolute distance picks the axis, and a tie counts as vertical.
		boolean xMove = Math.abs(Math.abs(e1.getX()) - Math.abs(e2.getX())) > Math
				.abs(Math.abs(e1.getY()) - Math.abs(e2.getY()));
		MoveAction move;
		if (xMove) {
			// A swipe toward larger X sends DIRECTION_RIGHT here, and one toward larger Y sends
			// DIRECTION_DOWN.
			if (e1.getX() < e2.getX()) {
				this.direction = DIRECTION_RIGHT;
				move = new MoveAction(DIRECTION_RIGHT);
			} else {
				this.direction = DIRECTION_LEFT;
				move = new MoveAction(DIRECTION_LEFT);

			}

		} else {
			if (e1.getY() < e2.getY()) {
				this.direction = DIRECTION_DOWN;
				move = new MoveAction(DIRECTION_DOWN);

			} else {
				this.direction = DIRECTION_UP;
				move = new MoveAction(DIRECTION_UP);

			}
		}

		NestedScrollHelper.getInstance().handleMove(move);
		// The preference must be a Boolean. The sound restarts from the beginning on every fling.
		if ((Boolean) PrefsStore.get(getContext(),
				"isMusickOn") == true) {
			moveSound.seekTo(0);
			moveSound.start();
		}

		return true;
	}

	/**
	 * Starts the given game action
	 */
	public final void gameAction(int action) {

		// Any action except ACTION_STOP unlocks and starts its move chain. ACTION_STOP
		// locks, which stops the chain at its next check.
		locked = false;
		lastAction = action;
		if (action == ACTION_STOP) {
			locked = true;
		}

		if (!locked && lastAction == ACTION_SWIRL) {
			sendMove();
		} else if (!locked && lastAction == ACTION_RANDOM) {
			sendRandomMove();
		} else if (!locked && lastAction == ACTION_CORNER) {
			sendFirstMove();
		} else if (!locked && lastAction == ACTION_SWING) {
			vertical = true;
			sendAlternateMove();
		}
	}

}
