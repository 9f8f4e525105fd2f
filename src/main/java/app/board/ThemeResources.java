package app.board;

import android.content.Context;

import com.renlazo.game2048.R;

import base.ResourceBase;

/**
 * Holds the slide and text image resources
 */
public final class ThemeResources extends ResourceBase {

	/**
	 * slideImages and textImages are parallel arrays, matched by index.
	 */
	public final int[] slideImages = new int[] { R.drawable.oneslide,
			R.drawable.tow_slide, R.drawable.three_silder };

	public final int[] textImages = new int[] { R.drawable.onetext,
			R.drawable.two_text, R.drawable.three_text };
	public final Context context;

	public ThemeResources(Context dd) {
		context = dd;
	}

}
