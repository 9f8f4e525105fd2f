// Stand-in for AndroidX's PagerAdapter (merged under "base"): supplies the pages of a ViewPager.
package base;

import android.view.View;
import android.view.ViewGroup;

public abstract class ResourceBase {
    public abstract int getCount();

    /** Adds the page for position to container and returns the object that stands for it. */
    public Object instantiateItem(ViewGroup container, int position) {
        return null;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
