/*
 * Handles taps on the setting screen. Id 0 returns a result and closes the screen, ids 1 and 2 set
 * the skin type, and every other id sets the generate type.
 */
package app.game.ui;

import android.content.Intent;
import android.view.View;

import com.renlazo.game2048.SettingActivity;

public final class SettingClickListener implements View.OnClickListener{

	public final int actionId;
	public final SettingActivity activity;
	
	public SettingClickListener(SettingActivity activity, int actionId) {
		this.actionId = actionId;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		switch (actionId) {
		case 0:
			{
				Intent intent = new Intent();
				intent.putExtra("pauseActuvttResult", 100002);
				// Result code 0 with the extra value 100002 goes back to the activity that started
				// this one for a result.
				activity.setResult(0, intent);
				activity.finish();
				break;
			}
		case 1:
			activity.setSkinType(100001);
			break;
		case 2:
			activity.setSkinType(100002);
			break;
		case 3:
			activity.setGenerateType(24816);
			break;
		case 4:
			activity.setGenerateType(248);
			break;
		default:
			activity.setGenerateType(24);
			break;
		}
	}
	
}
