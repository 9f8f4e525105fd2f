/*
 * Robolectric tests of the pause, settings and help screens: pause buttons reach the running game
 * through PlayActivity.onActivityResult, settings store the tile option, skin and slider values
 * that later screens read back, and the help pager stops at its last page and closes on back. Game
 * state is read from NestedScrollHelper's shared primary field.
 */
package com.renlazo.game2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.core.NestedScrollHelper;
import app.ext.Extensions;
import app.util.PrefsStore;

import com.renlazo.game2048.view.SlideBarView;

import game.GameState;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OtherScreensTest extends ScreenTest {

	GameState state() {
		return (GameState) NestedScrollHelper.getInstance().primary;
	}

	/** Opens the pause screen from the game, taps a button, and hands its result back. */
	void pauseAndTap(PlayActivity play, int button) {
		play.findViewById(R.id.playPause).performClick();
		PauseActivity pause = open(PauseActivity.class, play);
		pause.findViewById(button).performClick();
		assertTrue(pause.isFinishing());
		// The pause result is passed to onActivityResult directly so the game reacts within the
		// test.
		play.onActivityResult(0, shadowOf(pause).getResultCode(), shadowOf(pause).getResultIntent());
	}

	@Test
	public void pauseButtonsReachTheGame() {
		PlayActivity play = play();
		// A nonzero score shows that the restart really resets it.
		state().score = 12;
		pauseAndTap(play, R.id.imageViewRestart);
		assertEquals(0, state().score);
		assertEquals(0, state().moveCount);

		// Switching to survival mode (100003) gives the resumed game a timer to restart.
		play.selectGameType(100003, 4);
		pauseAndTap(play, R.id.imageViewPlay);
		assertNotNull(state().timer);
		// cancel returns true only for a task still scheduled, proving the timer runs; cancelling
		// also stops it spawning tiles for the rest of the test.
		assertTrue(state().timerTask.cancel());

		pauseAndTap(play, R.id.ImageViewExit);
		assertTrue(play.isFinishing());
		// Save and leave must write a save that Home would offer to resume.
		assertTrue(Extensions.loadSavedGame(context).resumable);
	}

	@Test
	public void tileOptionAndSkinAreStoredShownAndUsed() {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// Option 248 limits spawned values to 2, 4 and 8 in spawnTile.
		settings.option248Image.performClick();
		settings.skinAbcImage.performClick();
		assertEquals(248, PrefsStore.get(context, "freshgenrateType"));
		assertEquals(true, PrefsStore.get(context, "isSkinAbcd"));

		settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// A fresh settings screen shows the stored choices with its check and empty-circle images.
		assertEquals(R.drawable.circulecheck, imageOf(settings.option248Image));
		assertEquals(R.drawable.circleforselectoption, imageOf(settings.option24Image));
		assertEquals(R.drawable.circulecheck, imageOf(settings.skinAbcImage));
		assertEquals(R.drawable.circleforselectoption, imageOf(settings.skinDot248Image));

		PlayActivity play = play();
		// The ABC skin changes the goal text shown on the play screen.
		assertEquals("Join numbers and get to the K tile !!",
				((TextView) play.findViewById(R.id.textToAchive)).getText().toString());
		// One draw onto a 400 by 400 bitmap checks the board renders under the chosen skin without
		// throwing.
		play.boardView.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 400,
				android.graphics.Bitmap.Config.ARGB_8888)));
		// A hundred new games give two hundred spawns, so a value outside 2, 4 and 8 would very
		// likely show; mode 100001 rules out the X tile.
		for (int spawn = 0; spawn < 100; spawn++) {
			state().newGame(4, 4, 100001);
			for (int[] row : HomeScreenTest.values(state().cells))
				for (int value : row)
					assertTrue(value == 0 || value == 2 || value == 4 || value == 8);
		}
	}

	/**
	 * Touches where the thumb centre sits at that percent, e.g. width 500, thumb 100 and 50
	 * percent give 50 + 200 = 250.
	 */
	static void touch(SlideBarView slider, int percent) {
		int thumb = slider.thumbBitmap.getWidth();
		float x = thumb / 2 + (float) Math.ceil((slider.getWidth() - thumb) * percent / 100.0);
		slider.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, 5, 0));
	}

	@Test
	public void slidersStoreValuesThatComeBackOnTheNextOpening() {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		touch(settings.animationSlider, 50);
		touch(settings.soundSlider, 60);
		// 50 percent stores 500 - 4 * 50 = 300 ms.
		assertEquals(300, PrefsStore.get(context, "anaimatinospeed"));
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Volume steps are truncated, e.g. 60 percent of a maximum of 15 is 9.
		assertEquals(60 * max / 100, PrefsStore.get(context, "soundlidevaluse"));
		assertEquals(60 * max / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		// The screen is only created here, so the read-back values are checked in pendingPercent.
		settings = Robolectric.buildActivity(SettingActivity.class).create().get();
		assertEquals(50, settings.animationSlider.pendingPercent);
		// The stored step is turned back into a percent, e.g. 9 * 100 / 15 = 60; truncation can
		// lose a percent for other maximums.
		assertEquals(60 * max / 100 * 100 / max, settings.soundSlider.pendingPercent);
	}

	/**
	 * A down, a midway move and an up 40 ms apart along y 100, swiping from fromX to toX.
	 */
	static void swipe(ViewPager pager, float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void helpPagesFromFirstToLastAndClosesOnBack() {
		Help help = Robolectric.buildActivity(Help.class).setup().get();
		assertEquals(0, help.pager.getCurrentItem());
		// Three left swipes from page 0 reach page 2 and the third stays there, so the pager has
		// three pages.
		for (int page = 1; page <= 3; page++) {
			swipe(help.pager, 250, 20);
			assertEquals(Math.min(page, 2), help.pager.getCurrentItem());
		}
		assertEquals(1, help.pager.getChildCount());
		swipe(help.pager, 20, 250);
		// A right swipe goes back one page.
		assertEquals(1, help.pager.getCurrentItem());
		help.findViewById(R.id.backhelp).performClick();
		assertTrue(help.isFinishing());
	}
}
