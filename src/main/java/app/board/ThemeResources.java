/*
 * Builds pages of pictures for a paging container: each page is a vertical layout with a slide
 * image above the text image at the same position. Pages are added to the container when requested
 * and removed when discarded.
 */
package app.board;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renlazo.game2048.R;

import base.ResourceBase;

/**
 * Holds the slide and text image resources
 */
public final class ThemeResources extends ResourceBase {

	public final int[] slideImages = new int[] { R.drawable.oneslide,
			R.drawable.tow_slide, R.drawable.three_silder };

	public final int[] textImages = new int[] { R.drawable.onetext,
			R.drawable.two_text, R.drawable.three_text };
	public final Context context;

	public ThemeResources(Context context) {
		this.context = context;
	}

	@Override
	public final int getCount() {
		// The page count comes from slideImages alone, so textImages needs at least as many
		// entries, or instantiateItem fails at a late position.
		return slideImages.length;
	}

	/**
	 * One page: the slide picture above its text picture.
	 */
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		LinearLayout page = new LinearLayout(context);
		page.setOrientation(LinearLayout.VERTICAL);
		ImageView slide = new ImageView(context);
		slide.setImageResource(slideImages[position]);
		page.addView(slide);
		ImageView text = new ImageView(context);
		text.setImageResource(textImages[position]);
		page.addView(text);
		// The page itself is returned as the page's key object, which is why isViewFromObject only
		// compares identity.
		container.addView(page);
		return page;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
