/*
 * Dispatches taps from the play screen by the action id each listener holds. The branches pause
 * into other activities, undo, restart or exit, open the mode, grid and time popups, pick game
 * types and timer values, and toggle sound. Opening a popup attaches fresh listeners to its rows,
 * so ids 1 to 3 and 5 to 10 come back into this class and grid rows go to OptionClickListener.
 * Shared game state comes from the NestedScrollHelper singleton, whose primary field is cast to
 * GameState, and moves are sent through its handleMove.
 */
package app.game.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.board.BoardView;
import app.core.NestedScrollHelper;
import app.util.PrefsStore;

import com.renlazo.game2048.HomeActivity;
import com.renlazo.game2048.PauseActivity;
import com.renlazo.game2048.PlayActivity;
import com.renlazo.game2048.R;
import com.renlazo.game2048.SettingActivity;

import game.GameState;
import game.UndoAction;

import java.util.Vector;

public final class PlayClickListener implements View.OnClickListener{

	public final int actionId;
	public final PlayActivity activity;
	
	public PlayClickListener(PlayActivity activity, int actionId) {
		this.actionId = actionId;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Any id without its own case pauses the game and opens PauseActivity with request code 0,
		// apart from the 1 that the setting branch uses.
		switch (actionId) {
		default:
			/* Start pause activity */
			activity.pauseGame();
			Intent pauseIntent =  new Intent(activity.getApplicationContext(), PauseActivity.class);
			activity.startActivityForResult(pauseIntent,0);
			break;
			
		case 14:
			// Cancelling the exit dialog also dismisses it, since that is how Android
			// Dialog.cancel works.
			activity.restartGame();
			activity.exitDialog.cancel();
			break;
		case 13:
			/* Unregister the activity and close it */
			// The activity is removed from both helper vectors before its state is saved. Each
			// removal first checks contains, so an activity that was never registered is skipped.
			if(((Vector) NestedScrollHelper.getInstance().buffer).contains(activity)){
				((Vector) NestedScrollHelper.getInstance().buffer).remove(activity);
			}
			Vector listeners = (Vector) NestedScrollHelper.getInstance().target;
			if(listeners.contains(activity)){
				listeners.remove(activity);
			}
			
			// The exit dialog is dismissed before finish, so its window is gone by the time the
			// activity closes.
			activity.saveGameState() ;
			
			activity.exitDialog.dismiss();
			activity.finish();
			break;
		case 0:
			/* Undo the last move */
			GameState state = (GameState) NestedScrollHelper.getInstance().primary; 
			// Undo runs only while no auto-move runs and only if the history buffer holds entries; an empty
			// buffer makes the tap a no-op.
			if(!activity.autoMoving && state.history.size() > 0) {
				// The undo goes through handleMove like any other move. The new undo count is then
				// read back from the shared GameState and shown in the undo text.
				NestedScrollHelper.getInstance().handleMove(new UndoAction());
				int undoCount = ((GameState) NestedScrollHelper.getInstance().primary).undoCount;
				TextView undoText = (TextView) activity.findViewById(R.id.undotext) ; 
				// Joining the int to an empty string passes text. setText with a bare int would
				// treat the number as a resource id.
				undoText.setText("" + undoCount);
			}
			break;
		case 16:
			/* Setting overlay */
			activity.pauseGame();
			Intent settingIntent =  new Intent(activity.getApplicationContext(), SettingActivity.class);
			activity.startActivityForResult(settingIntent,1);
			break;
		case 17:
			activity.pauseGame();
			activity.exitDialog.show();
			break;
		case 15:
			// Has the same effect as OptionClickListener id 0: it stops the play mode and clears
			// autoMoving.
			activity.setPlayMode(BoardView.ACTION_STOP);
			activity.autoMoving = false;
			break;
		case 11:
			// The popup stays shut while an auto-move runs. Its showing state is read before
			// dismissPopups, so a tap on the open menu closes it and a tap on the closed menu
			// opens it.
			if(!activity.autoMoving){
				boolean wasShowing = activity.menuPopup.isShowing();
				activity.dismissPopups();
				if(!wasShowing){
					// The popup is as wide as the mode button.
					activity.menuPopup.setWidth(activity.playModeButton.getWidth());
					activity.menuPopup.setHeight(LayoutParams.WRAP_CONTENT); 
					activity.menuPopup.setContentView(activity.playModeView);
					activity.menuPopup.setFocusable(true);
					activity.menuPopup.setOutsideTouchable(true);
					// Vertical offset of 7 scaled by the screen density
					activity.menuPopup.showAsDropDown(activity.playModeButton,0, Math.round(7 / (activity.getApplicationContext().getResources().getDisplayMetrics().xdpi / 160.0F)));
					
					// Row listeners are attached again each time the popup opens. Ids 2, 3 and 1
					// pick game types in this class, and 5 opens the time popup.
					LinearLayout survival = (LinearLayout) activity.playModeView.findViewById(R.id.survial);
					survival.setOnClickListener(new PlayClickListener(activity, 2));
					LinearLayout classic = (LinearLayout) activity.playModeView.findViewById(R.id.classic);
					classic.setOnClickListener(new PlayClickListener(activity, 3));
					LinearLayout xtile = (LinearLayout) activity.playModeView.findViewById(R.id.xtile);
					xtile.setOnClickListener(new PlayClickListener(activity, 1));
					LinearLayout timeRush = (LinearLayout) activity.playModeView.findViewById(R.id.tiemRush);
					timeRush.setOnClickListener(new PlayClickListener(activity, 5));
					
					// Passes the current GameState mode to showGameTypeIcon while the menu is
					// open.
					activity.showGameTypeIcon(((GameState) NestedScrollHelper.getInstance().primary).mode);
				}
			}
			break;
		case 12:
			if(!activity.autoMoving){
				// Works the same toggle as the mode menu, here for the grid popup anchored to the
				// grid button.
				boolean wasShowing = activity.gridPopup.isShowing();
				activity.dismissPopups();
				if(!wasShowing){
					activity.gridPopup.setWidth(activity.gridButton.getWidth());
					activity.gridPopup.setHeight(LayoutParams.WRAP_CONTENT); 
					activity.gridPopup.setContentView(activity.gridPopupView);
					activity.gridPopup.setFocusable(true);
					activity.gridPopup.setOutsideTouchable(true);
					activity.gridPopup.showAsDropDown(activity.gridButton,0, Math.round(7 / (activity.getApplicationContext().getResources().getDisplayMetrics().xdpi / 160.0F)));
					
					// Each row gets an OptionClickListener whose board size is 13 minus its id,
					// for example id 10 gives size 3 and id 5 gives size 8.
					LinearLayout three = (LinearLayout) activity.gridPopupView.findViewById(R.id.three);
					three.setOnClickListener(new OptionClickListener(activity, activity.gridPopupView, 10));
					LinearLayout four = (LinearLayout) activity.gridPopupView.findViewById(R.id.foure);
					four.setOnClickListener(new OptionClickListener(activity, activity.gridPopupView, 9));
					LinearLayout five = (LinearLayout) activity.gridPopupView.findViewById(R.id.five);
					five.setOnClickListener(new OptionClickListener(activity, activity.gridPopupView, 8));
					LinearLayout six = (LinearLayout) activity.gridPopupView.findViewById(R.id.six);
					six.setOnClickListener(new OptionClickListener(activity, activity.gridPopupView, 7));
					LinearLayout seven = (LinearLayout) activity.gridPopupView.findViewById(R.id.seven);
					seven.setOnClickListener(new OptionClickListener(activity, activity.gridPopupView, 6));
					LinearLayout eight = (LinearLayout) activity.gridPopupView.findViewById(R.id.eight);
					eight.setOnClickListener(new OptionClickListener(activity, activity.gridPopupView, 5));
				}
			}
			break;
			
		case 3:
			// Each game-type row keeps the current board size and changes only the type code: ids
			// 3, 2 and 1 give 100001, 100003 and 100004.
			activity.selectGameType(100001, activity.boardSize);
			break;
		case 2:
			activity.selectGameType(100003, activity.boardSize);
			break;
		case 1:
			activity.selectGameType(100004, activity.boardSize);
			break;
		case 5:
			// The icon for type 100002 is set before the showing check, so it is updated even when
			// this tap closes the time popup.
			activity.showGameTypeIcon(100002);
			if(activity.timePopup.isShowing() == false){
				// If the current mode is not 100002 the time icon shows 0; otherwise it shows
				// savedTime.
				if(((GameState) NestedScrollHelper.getInstance().primary).mode != 100002){
					activity.showTimeIcon(0);
				} else {
					activity.showTimeIcon(activity.savedTime);
				}
				// showAtLocation takes screen coordinates from getGlobalVisibleRect, so the
				// popup's left edge sits at the button's left minus the popup width.
				activity.timePopup.setWidth(activity.playModeButton.getWidth());
				activity.timePopup.setHeight(LayoutParams.WRAP_CONTENT); 
				activity.timePopup.setContentView(activity.secondsView);
				Rect rect = new Rect();
				activity.playModeButton.getGlobalVisibleRect(rect);
				activity.timePopup.setOutsideTouchable(true);
				// Placed left of the mode button, level with its bottom edge
				activity.timePopup.showAtLocation(activity.playModeButton, Gravity.NO_GRAVITY, rect.left - activity.timePopup.getWidth(), rect.bottom);
				
				// Rows map ids 10, 9, 8, 7 and 6 to the values 60, 120, 200, 300 and 600 given to
				// setTimerushTime.
				LinearLayout row60 = (LinearLayout) activity.secondsView.findViewById(R.id.corner);
				row60.setOnClickListener(new PlayClickListener(activity, 10));
				LinearLayout row120 = (LinearLayout) activity.secondsView.findViewById(R.id.swing);
				row120.setOnClickListener(new PlayClickListener(activity, 9));
				LinearLayout row200 = (LinearLayout) activity.secondsView.findViewById(R.id.swirl);
				row200.setOnClickListener(new PlayClickListener(activity, 8));
				LinearLayout row300 = (LinearLayout) activity.secondsView.findViewById(R.id.round);
				row300.setOnClickListener(new PlayClickListener(activity, 7));
				LinearLayout row600 = (LinearLayout) activity.secondsView.findViewById(R.id.stop);
				row600.setOnClickListener(new PlayClickListener(activity, 6));
			} else {
				activity.timePopup.dismiss();
			}
			break;
		case 10:
			// Each timer value keeps the current board size.
			activity.setTimerushTime(activity.boardSize,60);
			break;
		case 9:
			activity.setTimerushTime(activity.boardSize,120);
			break;
		case 8:
			activity.setTimerushTime(activity.boardSize,200);
			break;
		case 7:
			activity.setTimerushTime(activity.boardSize,300);
			break;
		case 6:
			activity.setTimerushTime(activity.boardSize,600);
			break;
		case 4:
			// The flag is flipped first, so the branch and the stored preference both use the new
			// value. Each switch-on releases the old MediaPlayer and creates a new one.
			activity.muted = !activity.muted ;
			if(activity.muted){
				activity.soundButton.setImageResource(R.drawable.soundbuttonoffsmall);
				// Muting only stops the player. A stopped MediaPlayer cannot start again without
				// being prepared, so unmuting builds a new one instead of restarting this one.
				HomeActivity.backgroundMusic.stop();
			} else {
				HomeActivity.backgroundMusic.release();
				HomeActivity.backgroundMusic = MediaPlayer.create(activity, R.raw.bg_sound);
				HomeActivity.backgroundMusic.start() ;
				HomeActivity.backgroundMusic.setLooping(true);
				activity.soundButton.setImageResource(R.drawable.soundbuttononsmall);
			}
			// Stores the new muted value under the is_sount_on key.
			PrefsStore.save(activity, activity.muted, "is_sount_on") ;
			break;
		}
		
	}
	
}
