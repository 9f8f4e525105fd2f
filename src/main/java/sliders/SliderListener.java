package sliders;

import app.util.PrefsStore;

import callback.PercentListener;

import com.renlazo.game2048.SettingActivity;

/**
 * The animation slider: 100 percent is 100 ms, 0 percent 500 ms, the inverse of SettingActivity's
 * formula.
 */
public final class SliderListener implements PercentListener {

	public final SettingActivity activity;

	public SliderListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPercentChanged(int percent) {
		PrefsStore.save(activity.getApplicationContext(), 500 - 4 * percent, "anaimatinospeed");
	}
}
