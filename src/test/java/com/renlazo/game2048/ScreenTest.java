package com.renlazo.game2048;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import app.core.NestedScrollHelper;

import game.GameState;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Opens the screens as the app does, from Home, with the game's shared state reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	final Application context = RuntimeEnvironment.getApplication();

	@Before
	public void resetGame() {
		NestedScrollHelper.instance = null;
		// The host tells Robolectric what the raw sounds are.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void stopTimers() {
		Object state = NestedScrollHelper.getInstance().primary;
		if (state instanceof GameState && ((GameState) state).timer != null)
			((GameState) state).timer.cancel();
	}

	HomeActivity home() {
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	/** Home's Play, then the PlayActivity it opened. */
	PlayActivity play() {
		HomeActivity home = home();
		home.playButton.performClick();
		return open(PlayActivity.class, home);
	}

	<T extends android.app.Activity> T open(Class<T> type, android.app.Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(type, next).setup().get();
	}

	static int imageOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Lets the game's timer threads run, then the UI thread. */
	static void runFor(long millis) throws InterruptedException {
		Thread.sleep(millis);
		idle(millis);
	}
}
