/*
 * Runs one game screen and keeps it in step with the shared GameState held in NestedScrollHelper's
 * primary field. onCreate builds the board view, dialogs, popups and ads, reads the stored board
 * size, game type and time settings from PrefsStore, and then adds the activity to the helper's
 * target and buffer Vectors so that model callbacks reach it. New games go through startNewGame,
 * which passes a NewGameAction to handleMove, resets the board and reloads the best score. Pausing
 * stops auto-move and any running timer. Leaving through the pause result or by saving writes a
 * GameSnapshot file plus prefs, which the next onCreate reads back.
 */
package com.renlazo.game2048;

import app.core.NestedScrollHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.board.BoardView;
import app.dispatch.TaskRunnable;
import app.dispatch.ViewClickListener;
import app.game.ui.AdListenerImpl;
import app.game.ui.DialogClickListener;
import ui.InterstitialLoadCallback;
import app.game.ui.NoOpCallback;
import app.game.ui.PlayClickListener;
import app.game.ui.ScheduledTask;
import app.game.ui.SimplePopupWindow;
import app.task.DispatchTask;

import app.util.PrefsStore;

import com.renlazo.game2048.view.TimeView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import data.GameSnapshot;

import listener.Listener;
import listener.ModelListener;

import event.GameEvent;

import game.AddTileAction;
import game.GameState;
import game.NewGameAction;
import game.UndoAction;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Timer;
import java.util.Vector;

public class PlayActivity extends Activity implements ModelListener, Listener
{
	/**
	 * Passed as the task code to the ScheduledTask that onGameOver schedules.
	 */
	public static final int NONE = 0;
	public BoardView boardView;
	public TimeView timeView;
	public LinearLayout gridButton;
	public LinearLayout playModeButton;
	public PopupWindow gridPopup;
	public ImageView soundButton;
	public Dialog gameOverDialog;
	public PopupWindow menuPopup;
	/**
	 * Set only by onGameOver. saveGameState reads it to choose between a resumable snapshot and an
	 * empty one.
	 */
	public boolean gameEnded;
	public Dialog exitDialog;
	public PopupWindow timePopup;
	public View gridPopupView;
	public View playModeView;
	public View autoMoveView;
	public SimplePopupWindow autoMovePopup;
	/**
	 * Loaded from "is_sount_on". When true, the off image is shown and HomeActivity's background
	 * music is stopped.
	 */
	public boolean muted;
	/**
	 * Set true by setPlayMode and false by pauseGame and startNewGame.
	 */
	public boolean autoMoving;
	public InterstitialAd adController;
	public boolean musicOn;
	/**
	 * Starts as the live grid length in onCreate and is later replaced by the stored "rowColumn".
	 * getBestScore, startNewGame callers and saveGameState use it, and only the values 3 to 8 map
	 * to a best-score key.
	 */
	public int boardSize;
	/**
	 * One of the codes 100001 to 100004. In onCreate's timed branch it briefly holds the stored
	 * remaining seconds until setupTimer sets it back to 100002.
	 */
	public int gameType;
	/**
	 * Seconds of the current timed game. setupTimer writes it, and getBestScore reloads it from
	 * "statictiem" on every call.
	 */
	public int timeLimit;
	/**
	 * The chosen time option, saved as "statictiem" and used to mark the matching icon in
	 * showTimeIcon.
	 */
	public int savedTime;
	public View secondsView;

	/**
	 * This callback and the four that follow are empty, so the screen reacts only through
	 * onModelChanged and onGameOver.
	 */
	@Override
	public final void onGameEvent(GameEvent gameEvent)
	{
	}

	@Override
	public final void onGameStart()
	{
	}

	@Override
	public final void onAnimationStart()
	{
	}
	
	@Override
	public final void onScoreChange()
	{
	}

	@Override
	public final void onCellChange()
	{
	}

	/**
	 * Sorts the event by type. Undo and add-tile events are ignored, a new game only triggers a
	 * redraw, and any other event is treated as a move: its moveScore is read from the live state
	 * and handed to a DispatchTask.
	 */
	@Override
	public final void onModelChanged(GameEvent gameEvent)
	{
		if(gameEvent instanceof UndoAction)
		{
		}
		else if(gameEvent instanceof AddTileAction)
		{
		}
		else if(gameEvent instanceof NewGameAction)
		{
			boardView.invalidate();
		}
		else
		{
			GameState gameState = (GameState) NestedScrollHelper.getInstance().primary;
			int scoreEarn = gameState.moveScore;

			// runOnUiThread runs the task at once when already on the UI thread and posts it
			// otherwise, so the view work DispatchTask does stays on that thread.
			runOnUiThread(new DispatchTask(this, scoreEarn, 1));
			findMaxTile();

		}

	}

	/**
	 * Marks the game as ended, so a later saveGameState stores an empty snapshot with result -1,
	 * and stops the board before any UI work. Nothing more is shown if the activity is already
	 * finishing.
	 */
	@Override
	public final void onGameOver()
	{
		gameEnded = true;
		boardView.gameAction(BoardView.ACTION_STOP);
		if (isFinishing())
			return;
		runOnUiThread(new TaskRunnable(this, 10, null));

		// java.util.Timer runs its task once, on its own background thread, 1000 ms after the
		// game-over task was posted.
		new Timer().schedule(new ScheduledTask(NONE, PlayActivity.this), 1000);
	}

	/**
	 * Scans the board for its largest value, starting from 2, so a board whose cells are all below
	 * 2 still yields 2. Both loops are bounded by cells.length, so the scan covers only a square
	 * grid. Example: a 4x4 board whose largest cell is 64 leaves maxTileVal at 64.
	 */
	public static void findMaxTile()
	{
		GameState gameState = (GameState) NestedScrollHelper.getInstance().primary;
		int maxTileVal = 2;
		for (int i = 0; i < gameState.cells.length; i++)
		{
			for (int j = 0; j < gameState.cells.length; j++)
			{
				if (maxTileVal < gameState.cells[i][j].getValue())
				{
					maxTileVal = gameState.cells[i][j].getValue();
				}

			}
		}
	}

	/**
	 * adController stays null unless something assigns it. When it is set, the interstitial is
	 * shown before the activity closes.
	 */
	@Override
	public final void finish()
	{
		if(adController != null)
		{
			adController.show(this);
		}
		super.finish();
	}
	
	/**
	 * Shows only the icon whose option equals seconds and hides the other four. Example: 200 makes
	 * the third icon visible. A value outside {60, 120, 200, 300, 600} hides all five.
	 */
	public final void showTimeIcon(int seconds)
	{
		int[] times = { 60, 120, 200, 300, 600 };
		ImageView ImageView60 = (ImageView) secondsView.findViewById(R.id.imageView60);
		ImageView ImageView120 = (ImageView) secondsView.findViewById(R.id.imageView120);
		ImageView ImageView200 = (ImageView) secondsView.findViewById(R.id.imageView200);
		ImageView ImageView300 = (ImageView) secondsView.findViewById(R.id.imageView300);
		ImageView ImageView600 = (ImageView) secondsView.findViewById(R.id.imageView600);

		ImageView[] imageViews = { ImageView60, ImageView120, ImageView200,
				ImageView300, ImageView600 };
		for (int j = 0; j < times.length; j++)
		{
			if (times[j] == seconds)
			{
				imageViews[j].setVisibility(View.VISIBLE);
			}
			else
			{
				imageViews[j].setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Picks a PrefsStore key from the live state's mode, from boardSize and, for mode 100002, from
	 * timeLimit, then returns the value stored there. As a side effect it refreshes timeLimit from
	 * "statictiem". An unknown mode or a size outside 3 to 8 returns 0. Example: mode 100002,
	 * limit 200, size 5 reads "timerush2005".
	 */
	public final int getBestScore()
	{
		timeLimit = (Integer) PrefsStore.get(getApplicationContext(), "statictiem");
		int bestScore = 0;
		GameState gameState = (GameState) NestedScrollHelper.getInstance().primary;
		// modes: 100003 survival, 100002 time rush, 100004 x-tile, 100001 classic
		if (gameState.mode == 100003)
		{

			if (boardSize == 3)
				bestScore = (Integer) PrefsStore.get(getApplicationContext(), "survivalma"
						);
			else if (boardSize == 4)
				bestScore = (Integer) PrefsStore.get(getApplicationContext(), "survivalgrid4");
			else if (boardSize == 5)
				bestScore = (Integer) PrefsStore.get(getApplicationContext(), "survialgrid5");

			else if (boardSize == 6)
				bestScore = (Integer) PrefsStore.get(getApplicationContext(), "survial6");
			else if (boardSize == 7)
				bestScore = (Integer) PrefsStore.get(getApplicationContext(), "survial7");
			else if (boardSize == 8)
				bestScore = (Integer) PrefsStore.get(getApplicationContext(), "survial8");

		}

		else if (gameState.mode == 100002)
		{

			// Timed mode has one key set for each time option.
			if (timeLimit == 60)
			{
				if (boardSize == 3)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerrushmax"
							);
				else if (boardSize == 4)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerrushmax4");
				else if (boardSize == 5)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerrushmax5");

				else if (boardSize == 6)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerrushmax6");
				else if (boardSize == 7)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerrushmax7");
				else if (boardSize == 8)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerrushmax8");

			}
			else if (timeLimit == 120)
			{
				if (boardSize == 3)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush120"
							);
				else if (boardSize == 4)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush1204");
				else if (boardSize == 5)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush1205");

				else if (boardSize == 6)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush1206");
				else if (boardSize == 7)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush1207");
				else if (boardSize == 8)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush1208");

			}

			else if (timeLimit == 200)
			{
				if (boardSize == 3)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush200"
							);
				else if (boardSize == 4)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush2004");
				else if (boardSize == 5)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush2005");

				else if (boardSize == 6)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush2006");
				else if (boardSize == 7)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush2007");
				else if (boardSize == 8)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush2008");

			}

			else if (timeLimit == 300)
			{
				if (boardSize == 3)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush300"
							);
				else if (boardSize == 4)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush3004");
				else if (boardSize == 5)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush3005");

				else if (boardSize == 6)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush3006");
				else if (boardSize == 7)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush3007");
				else if (boardSize == 8)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush3008");

			}

			else
			{
				if (boardSize == 3)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush600"
							);
				else if (boardSize == 4)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush6004");
				else if (boardSize == 5)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush6005");

				else if (boardSize == 6)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush6006");
				else if (boardSize == 7)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush6007");
				else if (boardSize == 8)
					bestScore = (Integer) PrefsStore.get(getApplicationContext(), "timerush6008");

			}

		}

		else if (gameState.mode == 100004)
		{

			if (boardSize == 3)
				bestScore = (Integer) PrefsStore.get(getApplicationContext(), "xtile"
						);
			else if (boardSize == 4)
				bestScore = (Integer) PrefsStore.get(getApplicationContext(), "xtile4");
			else if (boardSize == 5)
				bestScore = (Integer) PrefsStore.get(getApplicationContext(), "xtile5");

			else if (boardSize == 6)
				bestScore = (Integer) PrefsStore.get(getApplicationContext(), "xtile6");
			else if (boardSize == 7)
				bestScore = (Integer) PrefsStore.get(getApplicationContext(), "xtile7");
			else if (boardSize == 8)
				bestScore = (Integer) PrefsStore.get(getApplicationContext(), "xtile8");

		}

		else if (gameState.mode == 100001)
		{

			if (boardSize == 3)
				bestScore = (Integer) PrefsStore.get(getApplicationContext(), "maxScoe");
			else if (boardSize == 4)
				bestScore = (Integer) PrefsStore.get(getApplicationContext(), "maxScoe4");
			else if (boardSize == 5)
				bestScore = (Integer) PrefsStore.get(getApplicationContext(), "maxScoe5");

			else if (boardSize == 6)
				bestScore = (Integer) PrefsStore.get(getApplicationContext(), "maxScoe6");
			else if (boardSize == 7)
				bestScore = (Integer) PrefsStore.get(getApplicationContext(), "maxScoe7");
			else if (boardSize == 8)
				bestScore = (Integer) PrefsStore.get(getApplicationContext(), "maxScoe8");

		}

		return bestScore;

	}
	
	/**
	 * Stops everything that moves on its own. It resets the auto-move icon to stop, hides the stop
	 * control, halts the board, and cancels whichever timer the current mode uses: the GameState
	 * timer and task for 100003, or the TimeView countdown for 100002.
	 */
	public final void pauseGame()
	{
		showAutoMoveIcon(BoardView.ACTION_STOP);
		LinearLayout l = (LinearLayout) findViewById(R.id.LinearLayout0stop);
		l.setVisibility(View.GONE);
		autoMoving = false;
		boardView.gameAction(BoardView.ACTION_STOP);
		if (gameType == 100003)
		{
			GameState gameState = (GameState) NestedScrollHelper.getInstance().primary;
			if (gameState.timer != null)
			{
				// A cancelled java.util.Timer cannot schedule again, so a resumed game needs a new
				// timer.
				gameState.timer.cancel();
				gameState.timerTask.cancel();
			}
		}
		if (gameType == 100002)
		{
			if (timeView.timer != null)
			{
				timeView.timer.cancel();
			}
		}

		LinearLayout autoMoveButton = (LinearLayout) findViewById(R.id.autoMove);
		// Attaches a new ViewClickListener with code 2 to the auto-move button, the same kind of
		// listener onCreate attaches.
		autoMoveButton.setOnClickListener(new ViewClickListener(PlayActivity.this, autoMoveButton, 2));
	}
	
	/**
	 * ACTION_STOP hides the stop control; any other auto-move mode shows it.
	 */
	public final void setPlayMode(int mode)
	{
		LinearLayout stopper = (LinearLayout) findViewById(R.id.LinearLayout0stop);
		stopper.setVisibility(mode == BoardView.ACTION_STOP ? View.GONE : View.VISIBLE);
		showAutoMoveIcon(mode);
		// This is set true for every mode, ACTION_STOP included. Only pauseGame and startNewGame
		// set it back to false.
		autoMoving = true;
		boardView.gameAction(mode);
		autoMovePopup.dismiss();
	}
	
	/**
	 * Resumes after a pause. Survival restarts through GameState only when the state's own mode is
	 * also 100003. The timed mode restarts the TimeView countdown. Any other mode does nothing
	 * here.
	 */
	public final void restartGame()
	{
		if (gameType == 100003)
		{
			GameState gameState = (GameState) NestedScrollHelper.getInstance().primary;
			if (gameState.mode == 100003)
				gameState.restart();
		}
		else if (gameType == 100002)
		{
			timeView.startTimer();
		}
	}
	
	/**
	 * Finds the grid size's index in sizes and uses that index in both parallel tables. Example:
	 * size 5 gives index 2, so the text names 8192, or 'M' when the "isSkinAbcd" pref is true. A
	 * size outside 3 to 8 leaves the text unchanged.
	 */
	public final void updateAchieveText()
	{
		int size = ((GameState) NestedScrollHelper.getInstance().primary).cells.length;
		int[] sizes = { 3, 4, 5, 6, 7, 8 };
		int[] targetTiles = { 512, 2048, 8192, 32768, 131072, 4194304 };
		char[] targetLetters = { 'I', 'K', 'M', 'O', 'Q', 'V' };
		TextView targetText = (TextView) findViewById(R.id.textToAchive);
		for (int i = 0; i < sizes.length; i++)
		{
			if (size == sizes[i])
			{
				if ((Boolean) PrefsStore.get(PlayActivity.this, "isSkinAbcd"))
				{
					targetText.setText("Join numbers and get to the "
							+ targetLetters[i] + " tile !!");
				} else {
					targetText
							.setText("Join numbers and get to the " + targetTiles[i] + " tile !!");
				}

			}
		}
		
	}
	
	/**
	 * Closes whichever of the four popups is open. All four are created in onCreate, so this must
	 * not run before that.
	 */
	public final void dismissPopups()
	{
		if (gridPopup.isShowing())
		{
			gridPopup.dismiss();
		}
		if (menuPopup.isShowing())
		{
			menuPopup.dismiss();
		}
		if (timePopup.isShowing())
		{
			timePopup.dismiss();
		}
		if (autoMovePopup.isShowing())
		{
			autoMovePopup.dismiss();
		}
	}
	
	/**
	 * Shows the icon for gameType in the play-mode popup and hides the other three. An unknown
	 * code hides all four.
	 */
	public final void showGameTypeIcon(int gameType)
	{
		ImageView ImageView1 = (ImageView) playModeView.findViewById(R.id.imageViewclassic222);
		ImageView ImageView2 = (ImageView) playModeView.findViewById(R.id.imageViewTimeRsuh222);
		ImageView ImageView3 = (ImageView) playModeView.findViewById(R.id.imageViewServival222);
		ImageView ImageView4 = (ImageView) playModeView.findViewById(R.id.imageViewxTile222);
		// classic, time rush, survival, x-tile
		int[] types = { 100001, 100002, 100003, 100004 };

		ImageView[] icons = { ImageView1, ImageView2, ImageView3, ImageView4 };

		for (int j = 0; j < types.length; j++)
		{
			if (gameType == types[j])
			{
				icons[j].setVisibility(View.VISIBLE);
			}
			else
			{
				icons[j].setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * The target text is refreshed even when no data comes back. The "pauseActuvttResult" extra
	 * defaults to 0, which matches none of the three codes below.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		 updateAchieveText();

		if (data == null)
		{
			return;
		}
		if (data.getIntExtra("pauseActuvttResult", 0) == 100001)
		{
			// Restarts with the current size and type.
			startNewGame(boardSize, boardSize, gameType);

			if (gameType == 100002)
			{
				// setupTimer copies savedTime into timeLimit. The second startNewGame, which calls
				// setupTimer(timeLimit), therefore runs with the saved limit.
				setupTimer(savedTime);
				startNewGame(boardSize, boardSize, 100002);
			}
		}
		if (data.getIntExtra("pauseActuvttResult", 0) == 100002)
		{
			restartGame();
		}
		if (data.getIntExtra("pauseActuvttResult", 0) == 100003)
		{
			// Leaves both shared lists before saving and finishing, so model events stop reaching
			// this screen while it closes.
			if (((Vector) NestedScrollHelper.getInstance().target).contains(this))
				((Vector) NestedScrollHelper.getInstance().target).remove(this);

			if (((Vector) NestedScrollHelper.getInstance().buffer).contains(this))
				((Vector) NestedScrollHelper.getInstance().buffer).remove(this);
			saveGameState();
			this.finish();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		
		final AdRequest adRequest = new AdRequest.Builder().build();
		// The interstitial loads asynchronously through the callback. finish shows an ad only if
		// adController is non-null by the time it runs.
		InterstitialAd.load(this, getString(R.string.ADMOB_INTERSTITIAL_ID),
				adRequest, new InterstitialLoadCallback(this, 1));
		
		AdView adView = (AdView) findViewById(R.id.adView);
		
		adView.setAdListener(new NoOpCallback());
		
		adView.loadAd(new AdRequest.Builder().build());

		boardView = new BoardView(this);
		// boardSize must hold a value before updateAchieveText and getBestScore run. Here it is
		// the live grid length. The stored "rowColumn" replaces it only later.
		boardSize = ((GameState) NestedScrollHelper.getInstance().primary).cells.length;
		updateAchieveText();
		timeView = (TimeView) findViewById(R.id.timeView1);

		LinearLayout mainlayout = (LinearLayout) findViewById(R.id.game);

		mainlayout.addView(boardView);

		// Dialog of game over
		gameOverDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		// It must be requested before setContentView, or the dialog throws.
		gameOverDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		gameOverDialog.setContentView(R.layout.gameover);

		LinearLayout cancelButton = (LinearLayout) gameOverDialog.findViewById(R.id.cancel);

		// The three dialog buttons share one listener class and differ only by the codes 0, 1 and
		// 2.
		cancelButton.setOnClickListener(new DialogClickListener(PlayActivity.this, gameOverDialog, 0));
		LinearLayout replayButton = (LinearLayout) gameOverDialog.findViewById(R.id.replay);
		replayButton.setOnClickListener(new DialogClickListener(PlayActivity.this, gameOverDialog, 1));

		LinearLayout shareButton = (LinearLayout) gameOverDialog.findViewById(R.id.share);
		shareButton.setOnClickListener(new DialogClickListener(PlayActivity.this, gameOverDialog, 2));

		exitDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		exitDialog.setContentView(R.layout.dialogrexit);

		AdView adv = (AdView) exitDialog.findViewById(R.id.adView);
		adv.setAdListener(new AdListenerImpl(this, 1, adv));
		adv.loadAd(new AdRequest.Builder().build());

		LinearLayout yes = (LinearLayout) (exitDialog.findViewById(R.id.yes));
		// Each screen button gets its own PlayClickListener code, and that code is the only thing
		// that tells these listeners apart here.
		yes.setOnClickListener(new PlayClickListener(PlayActivity.this, 13));
		LinearLayout no = (LinearLayout) (exitDialog.findViewById(R.id.no));
		no.setOnClickListener(new PlayClickListener(PlayActivity.this, 14));

		soundButton = (ImageView) findViewById(R.id.imageViewSound);

		soundButton.setOnClickListener(new PlayClickListener(PlayActivity.this, 4));
		// The same mute handling runs again in onResume.
		muted = (Boolean) PrefsStore.get(this, "is_sount_on");

		if (muted)
		{
			soundButton.setImageResource(R.drawable.soundbuttonoffsmall);
			HomeActivity.backgroundMusic.stop();
		}
		else
		{
			HomeActivity.backgroundMusic.start();
			HomeActivity.backgroundMusic.setLooping(true);
			soundButton.setImageResource(R.drawable.soundbuttononsmall);

		}
		LinearLayout pauseButton = (LinearLayout) findViewById(R.id.playPause);
		pauseButton.setOnClickListener(new PlayClickListener(PlayActivity.this, 18));

		// The popup content views are inflated once and kept. showGridIcon, showTimeIcon and
		// showAutoMoveIcon look up their icons in them, so each must be inflated before the first
		// of those calls.
		gridPopupView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.gridpopup, null);
		gridButton = (LinearLayout) findViewById(R.id.gridButton);
		gridButton.setOnClickListener(new PlayClickListener(PlayActivity.this, 12));

		playModeView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.playmode, null);
		secondsView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.secondslauout, null);
		
		playModeButton = (LinearLayout) findViewById(R.id.playmode);
		playModeButton.setOnClickListener(new PlayClickListener(PlayActivity.this, 11));

		autoMoveView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.automoviewmnue, null);
		LinearLayout autoMoveButton = (LinearLayout) findViewById(R.id.autoMove);
		autoMoveButton.setOnClickListener(new ViewClickListener(PlayActivity.this, autoMoveButton, 2));
		LinearLayout pauseView = (LinearLayout) findViewById(R.id.LinearLayout0stop);
		pauseView.setOnClickListener(new PlayClickListener(PlayActivity.this, 15));

		ImageView undoImageView = (ImageView) findViewById(R.id.undo);
		TextView undoTextView = (TextView) findViewById(R.id.undotext);
		// The undo counter starts from the state's undoCount, which saveGameState stores and
		// restores through the snapshot.
		undoTextView.setText("" + ((GameState) NestedScrollHelper.getInstance().primary).undoCount);
		undoImageView.setOnClickListener(new PlayClickListener(PlayActivity.this, 0));

		// menuPopup uses the activity context and the other three use the application context.
		// dismissPopups and setupTimer rely on these objects existing.
		menuPopup = new PopupWindow(this);
		gridPopup = new PopupWindow(getApplicationContext());
		autoMovePopup = new SimplePopupWindow(getApplicationContext());
		timePopup = new PopupWindow(getApplicationContext());

		// This best score is read while boardSize still holds the live grid length from the
		// earlier assignment, before "rowColumn" replaces it.
		int bestScore = getBestScore();
		TextView bestScoreTv = ((TextView) findViewById(R.id.bestscore));
		bestScoreTv.setText("" + bestScore);
		
		boardSize = (Integer) PrefsStore.get(getApplicationContext(), "rowColumn");		
		showGridIcon(boardSize);

		gameType = (Integer) PrefsStore.get(getApplicationContext(), "gameType");
		// Timed mode resumes from the remaining seconds saved as "timerushtime", while savedTime
		// keeps the chosen limit for the icon. Example: a 120 s game saved with 45 s left counts
		// down from 45 with the 120 icon marked.
		if (gameType == 100002)
		{
			gameType = (Integer) PrefsStore.get(getApplicationContext(), "timerushtime");
			savedTime = (Integer) PrefsStore.get(getApplicationContext(), "statictiem");
			setupTimer(gameType);
			showTimeIcon(savedTime);
		}
		else
		{
			// Every other mode hides the timer row and stops any countdown the TimeView holds.
			LinearLayout timeViewableLinear = (LinearLayout) findViewById(R.id.timeViewLinear);
			if (timeView.timer != null)
				timeView.timer.cancel();
			timeView.setVisibility(View.INVISIBLE);
			timeViewableLinear.setVisibility(View.INVISIBLE);
		}
		
		updateMusicIcon();

		LinearLayout backhelp = (LinearLayout) findViewById(R.id.backhelp);
		backhelp.setOnClickListener(new PlayClickListener(PlayActivity.this, 17));
		ImageView musicButton = (ImageView) findViewById(R.id.music);
		musicButton.setOnClickListener(new ViewClickListener(PlayActivity.this, musicButton, 3));

		ImageView settingPlayActivity = (ImageView) findViewById(R.id.settingPlayActivity);
		settingPlayActivity.setOnClickListener(new PlayClickListener(PlayActivity.this, 16));

		// The contains checks keep the activity from being added twice to either Vector.
		if (!((Vector) NestedScrollHelper.getInstance().target).contains(this))
			((Vector) NestedScrollHelper.getInstance().target).addElement(this);

		if (!((Vector) NestedScrollHelper.getInstance().buffer).contains(this))
			((Vector) NestedScrollHelper.getInstance().buffer).addElement(this);
	}
	
	/**
	 * Marks the current auto-move mode in its popup, using the same show-one, hide-rest pattern as
	 * the other icon helpers. ACTION_STOP shows the stop icon.
	 */
	public final void showAutoMoveIcon(int autoMoveMode)
	{
		ImageView ImageView1 = (ImageView) autoMoveView.findViewById(R.id.imageViewCorner222);
		ImageView ImageView2 = (ImageView) autoMoveView.findViewById(R.id.imageViewSwing222);
		ImageView ImageView3 = (ImageView) autoMoveView.findViewById(R.id.imageViewSwril222);
		ImageView ImageView4 = (ImageView) autoMoveView.findViewById(R.id.imageViewRandome222);
		ImageView stopIcon = (ImageView) autoMoveView.findViewById(R.id.imageViewStop);

		int[] modes = { BoardView.ACTION_CORNER, BoardView.ACTION_SWING, BoardView.ACTION_SWIRL,
				BoardView.ACTION_RANDOM, BoardView.ACTION_STOP };
		ImageView[] icons = { ImageView1, ImageView2, ImageView3, ImageView4, stopIcon };
		for (int j = 0; j < modes.length; j++)
		{
			if (modes[j] == autoMoveMode)
			{
				icons[j].setVisibility(View.VISIBLE);
			}
			else
			{
				icons[j].setVisibility(View.INVISIBLE);
			}
		}
	}

	public final void showGridIcon(int size)
	{
		ImageView ImageView1 = (ImageView) gridPopupView.findViewById(R.id.imageView333);
		ImageView ImageView2 = (ImageView) gridPopupView.findViewById(R.id.imageView444);
		ImageView ImageView3 = (ImageView) gridPopupView.findViewById(R.id.imageView555);
		ImageView ImageView4 = (ImageView) gridPopupView.findViewById(R.id.imageView666);
		ImageView grid7 = (ImageView) gridPopupView.findViewById(R.id.imageView777);
		ImageView grid8 = (ImageView) gridPopupView.findViewById(R.id.imageView888);

		ImageView[] icons = { ImageView1, ImageView2, ImageView3, ImageView4, grid7, grid8 };

		for (int i = 0; i < icons.length; i++)
		{
			// The icon index is size minus 3: size 3 maps to 0 and size 8 maps to 5. Any other
			// size hides every icon.
			if (i == size - 3)
			{
				icons[i].setVisibility(View.VISIBLE);
				continue;
			}
			icons[i].setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Changing the size always starts a new game with the current gameType. The target text is
	 * updated afterwards, because it reads the new grid length from the live state.
	 */
	public final void changeBoardSize(int size)
	{
		showGridIcon(size);
		boardSize = size;
		startNewGame(size, size, gameType);
		updateAchieveText();
		gridPopup.dismiss();
	}
	
	public final void updateMusicIcon()
	{
		musicOn = (Boolean) PrefsStore.get(getApplicationContext(), "isMusickOn");
		ImageView musicButton = (ImageView) findViewById(R.id.music);
		// Chooses the icon from the "isMusickOn" pref, which is separate from the sound pref read
		// into muted.
		musicButton.setImageResource(musicOn ? R.drawable.musicbutton
				: R.drawable.offlinesoundmusic);		
	}
	
	/**
	 * Clears auto-move and the score, then prepares or hides the timer for the requested mode. It
	 * dispatches a NewGameAction and resets the board. The best score is read last, so it reflects
	 * the new state's mode.
	 */
	public final void startNewGame(int row, int col, int mode)
	{
		showAutoMoveIcon(BoardView.ACTION_STOP);
		autoMoving = false;
		TextView yourScoreTv = ((TextView) findViewById(R.id.currentscore1));
		yourScoreTv.setText("0");
		NewGameAction ga = new NewGameAction(row, col, mode);
		if (mode == 100002)
		{
			gameType = 100002;
			// Restarts the countdown from the current timeLimit.
			setupTimer(timeLimit);
		}
		else if (timeView != null)
		{
			LinearLayout timeViewableLinear = (LinearLayout) findViewById(R.id.timeViewLinear);
			timeViewableLinear.setVisibility(View.INVISIBLE);
			timeView.setVisibility(View.INVISIBLE);

			if (timeView.timer != null)
			{
				timeView.timer.cancel();
				// Both the Timer and its tick task are cancelled.
				timeView.tickTask.cancel();
			}
		}
		TextView undoTextView = (TextView) findViewById(R.id.undotext);
		// The undo label is reset to 4, the same count saveGameState stores for an ended game.
		undoTextView.setText("4");
		NestedScrollHelper.getInstance().handleMove(ga);
		((GameState) NestedScrollHelper.getInstance().primary).moveCount = 0;
		boardView.reset(row, col, this);
		int bestScore = getBestScore();
		TextView bestScoreTv = ((TextView) findViewById(R.id.bestscore));
		bestScoreTv.setText("" + bestScore);
	}
	
	public final void selectGameType(int type, int size)
	{
		if (timePopup.isShowing())
		{
			timePopup.dismiss();
		}
		startNewGame(size, size, type);
		// startNewGame receives the type as an argument. For 100002 it has already set the field,
		// and this line covers the other modes.
		gameType = type;
		menuPopup.dismiss();
		showGameTypeIcon(type);			
	}
	
	public final void setTimerushTime(int boardSize, int time)
	{
		// The choice is persisted first because getBestScore, called inside startNewGame, rereads
		// timeLimit from "statictiem".
		PrefsStore.save(getApplicationContext(), time,
				"statictiem");
		showTimeIcon(time);
		setupTimer(time);
		savedTime = time;
		startNewGame(boardSize, boardSize, 100002);
	}
	
	public final void setupTimer(int seconds)
	{
		// Shows the timer row and starts the countdown from seconds. It also forces gameType to
		// 100002 and closes the time and menu popups when they are showing.
		timeLimit = seconds;
		LinearLayout timeViewableLinear = (LinearLayout) findViewById(R.id.timeViewLinear);
		timeViewableLinear.setVisibility(View.VISIBLE);
		timeView.setVisibility(View.VISIBLE);
		timeView.seconds = timeLimit;
		timeView.startTimer();
		gameType = 100002;
		if (timePopup != null && timePopup.isShowing())
		{
			timePopup.dismiss();
		}
		if (menuPopup != null && menuPopup.isShowing())
		{
			menuPopup.dismiss();
		}
	}

	/**
	 * Writes a snapshot to the private file "fileNHame", replacing any earlier one. A running game
	 * stores its cells, move count, history and undo count with result 101. An ended game stores
	 * an empty snapshot with four undos and result -1. A failed write answers -1 as well.
	 */
	public final void saveGameState()
	{
		GameSnapshot gs;
		int result;

		if (!gameEnded)
		{
			// Snapshot the running game so it can be resumed
			GameState gameState = (GameState) NestedScrollHelper.getInstance().primary;
			gs = new GameSnapshot(gameState.cells, gameState.moveCount, true, gameState.history,
					gameState.undoCount);
			result = 101;
		}
		else
		{
			// Archive the game: no need to store info about moveCount.
			gs = new GameSnapshot(null, -1, false, null, 4);
			result = -1;
		}

		// The result is set before writing. Either catch block below downgrades it to -1.
		setResult(result);

		Context context = this.getApplicationContext();
		FileOutputStream fos;
		ObjectOutputStream out = null;
		try
		{
			// MODE_PRIVATE replaces any earlier file with the same name.
			fos = context.openFileOutput("fileNHame", Context.MODE_PRIVATE);
			out = new ObjectOutputStream(fos);
			out.writeObject(gs);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// Nothing was saved, so Home is not told that a game can be resumed.
			setResult(-1);
		}
		finally
		{
			if (out != null)
			{
				try
				{
					out.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
					// The last bytes are written on close, so a failure here loses the save too.
					setResult(-1);
				}
			}
		}

		// The prefs are saved whether or not the snapshot write succeeded. onCreate reads them
		// back.
		PrefsStore.save(getApplicationContext(), gameType, "gameType");

		PrefsStore.save(getApplicationContext(), boardSize, "rowColumn");

		if (gameType == 100002)
		{
			// The remaining seconds go to "timerushtime" and the chosen limit to "statictiem". The
			// timed branch of onCreate restores both.
			PrefsStore.save(getApplicationContext(), timeView.getSeconds(),
					"timerushtime");
			PrefsStore.save(getApplicationContext(), savedTime,
					"statictiem");
		}
	}
	@Override
	public final void onBackPressed()
	{
		// The game is paused first so nothing moves while the exit dialog, with its yes and no
		// codes 13 and 14, is open.
		pauseGame();
		exitDialog.show();
	}
	
	@Override
	public final void onPause()
	{
		// Stops auto-move and timers and pauses the shared music before the platform pause.
		pauseGame();
		HomeActivity.backgroundMusic.pause();
		super.onPause();
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// postInvalidate asks for a redraw of the board, which may have changed while the screen
		// was hidden.
		boardView.postInvalidate();

		// The pref is reread so that any change to it since onCreate takes effect.
		muted = (Boolean) PrefsStore.get(this, "is_sount_on");

		if (muted)
		{
			soundButton.setImageResource(R.drawable.soundbuttonoffsmall);
			HomeActivity.backgroundMusic.stop();
		}
		else
		{
			HomeActivity.backgroundMusic.start();
			HomeActivity.backgroundMusic.setLooping(true);
			soundButton.setImageResource(R.drawable.soundbuttononsmall);
		}
		updateMusicIcon();
	}

	/**
	 * Leaves the shared listener and observer lists, so that a screen closed or recreated by any
	 * path no longer receives game events.
	 */
	@Override
	public final void onDestroy()
	{
		((Vector) NestedScrollHelper.getInstance().target).remove(this);
		((Vector) NestedScrollHelper.getInstance().buffer).remove(this);
		super.onDestroy();
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// The board is scanned again each time the window regains focus.
		if (hasFocus)
			findMaxTile();
	}
}
