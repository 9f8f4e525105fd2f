/*
 * Runs one Robolectric test outside the Maven test phase through JUnitCore. The test finds the
 * manifest's launcher activity, starts it, draws its decor view into a bitmap and saves that as a
 * PNG. main turns the JUnit result into the process exit code, so a caller can tell failure from
 * success.
 */
package com.renlazo.game2048;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as Android would: opens the manifest's launcher activity and
 * writes a PNG picture of its screen. Run with `mvn -q test-compile exec:java`.
 */
public final class Start {

	public static void main(String[] args) {
		// Set before JUnitCore creates any Robolectric runner, so the runner reads it and
		// instruments the Android jars at runtime instead of using preinstrumented ones.
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = JUnitCore.runClasses(Launch.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		// Exits with 0 only when the test passed; any failures print their traces first.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * NATIVE graphics makes draw() paint real pixels; without it the saved picture would not show
	 * the screen's content.
	 */
	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static final class Launch {

		@Test
		public void launch() throws Exception {
			// The host tells Robolectric what the raw sounds are.
			ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
			android.content.Context context = RuntimeEnvironment.getApplication();
			Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setPackage(context.getPackageName());
			// Takes the first activity that answers MAIN with LAUNCHER in this package. If none
			// does, get(0) throws and the test fails.
			ResolveInfo launcher = context.getPackageManager().queryIntentActivities(intent, 0).get(0);
			Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			View screen = activity.getWindow().getDecorView();
			// The size comes from the decor view after setup() has laid it out; a width or height
			// of 0 would make createBitmap throw.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			File file = new File("target/screen.png").getAbsoluteFile();
			try (FileOutputStream out = new FileOutputStream(file)) {
				// PNG is lossless, so the quality value 100 has no effect.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println(file);
		}
	}
}
