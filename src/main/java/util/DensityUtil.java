/*
 * Converts dp to pixels by the display density, rounded to nearest, e.g. 10 dp at density 1.5
 * gives 15 px; also decodes resource bitmaps.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class DensityUtil {

	public static int dpToPx(int dp, Context context) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	public static Bitmap loadBitmap(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}
}
