/*
 * Finishes the given activity when built with action id 2; a listener built with any other id does
 * nothing on click.
 */
package app.dispatch;

import android.app.Activity;
import android.view.View;

/**
 * 2 closes the screen.
 */
public final class IndexedClickListener implements View.OnClickListener {

	public final int actionId;
	public final Activity activity;

	public IndexedClickListener(int actionId, Activity activity) {
		this.actionId = actionId;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (actionId) {
		case 2:
			activity.finish();
			break;
		}
	}
}
