package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;

import com.renlazo.game2048.R;

/**
 * The game's settings and best scores, kept in the app's SharedPreferences.
 */
public final class PrefsStore {

	public static final String PREFS_NAME = "game2048";

	/**
	 * The stored value, or the key's default while nothing is stored: false for the flags, 0 for
	 * every best score.
	 */
	public static Object get(Context context, String key) {
		Object value = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getAll().get(key);
		if (value != null)
			return value;
		switch (key) {
		case "is_sount_on":
		case "isMusickOn":
		case "isSkinAbcd":
		case "isnightmode":
			return Boolean.FALSE;
		case "soundlidevaluse":
			return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
					.getStreamVolume(AudioManager.STREAM_MUSIC);
		case "anaimatinospeed":
			return 200;
		case "freshgenrateType":
			return 24;
		case "statictiem":
		case "timerushtime":
			return 60;
		case "rowColumn":
			return 4;
		case "gameType":
			return 100001;
		default:
			return 0;
		}
	}

	/**
	 * Stores a Boolean or an Integer under key.
	 */
	public static void save(Context context, Object value, String key) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		if (value instanceof Boolean)
			editor.putBoolean(key, (Boolean) value);
		else
			editor.putInt(key, (Integer) value);
		editor.commit();
	}

	/**
	 * The screen background, scaled to width x height.
	 */
	public static Bitmap decodeBackground(Resources resources, int width, int height) {
		Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.background);
		return Bitmap.createScaledBitmap(bitmap, Math.max(width, 1), Math.max(height, 1), true);
	}

	public static boolean areEqual(Object first, Object second) {
		return first == null ? second == null : first.equals(second);
	}
}
