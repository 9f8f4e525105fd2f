package listeners;

import android.content.Context;
import android.media.AudioManager;

import app.util.PrefsStore;

import callback.PercentListener;

import com.renlazo.game2048.SettingActivity;

/**
 * The sound slider: sets the music volume to that percent of its maximum and stores the step.
 */
public final class SlideListener implements PercentListener {

	public final SettingActivity activity;

	public SlideListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPercentChanged(int percent) {
		AudioManager audioMgr = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		int step = percent * audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100;
		audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, step, 0);
		PrefsStore.save(activity.getApplicationContext(), step, "soundlidevaluse");
	}
}
