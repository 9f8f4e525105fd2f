/*
 * Handles clicks on the exit screen: 4 sets result 52441 before finishing so the opener can react,
 * 5 just finishes, every other id opens a promoted package.
 */
package app.game.ui;

import android.view.View;

import com.renlazo.game2048.ExitActivity;

/**
 * 0 to 3 open the market page of the promoted app in that image, 4 exits, 5 cancels.
 */
public final class ExitClickListener implements View.OnClickListener {

	public final ExitActivity activity;
	public final int actionId;

	public ExitClickListener(ExitActivity activity, int actionId) {
		this.activity = activity;
		this.actionId = actionId;
	}

	@Override
	public final void onClick(View v) {
		switch (actionId) {
		case 4:
			activity.setResult(52441);
			activity.finish();
			break;
		case 5:
			activity.finish();
			break;
		default:
			// The index is shifted by half of adCounter, e.g. counter 12 and id 1 give
			// adPackageNames[7].
			ExitActivity.openMarketPage(activity,
					ExitActivity.adPackageNames[actionId + (int) (activity.adCounter / 2)]);
			break;
		}
	}
}
