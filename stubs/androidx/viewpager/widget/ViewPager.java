// Stand-in for AndroidX's ViewPager: a small pager that shows one page of its adapter at a time
// and turns pages on a horizontal swipe or setCurrentItem.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

import base.ResourceBase;

public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private final int swipeThreshold;
    private ResourceBase adapter;
    private Object currentPage;
    private int current;
    private float downX;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeThreshold = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Takes a base.ResourceBase. */
    public void setAdapter(Object adapter) {
        if (this.adapter != null && currentPage != null) {
            this.adapter.destroyItem(this, current, currentPage);
        }
        this.adapter = (ResourceBase) adapter;
        currentPage = null;
        current = 0;
        // Only the current page is instantiated, unlike AndroidX ViewPager, which also keeps
        // neighbouring pages (one on each side by default).
        if (this.adapter != null && this.adapter.getCount() > 0) {
            currentPage = this.adapter.instantiateItem(this, 0);
        }
        requestLayout();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // An out-of-range item is ignored here, while AndroidX ViewPager clamps it to the first or
        // last page.
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == current) {
            return;
        }
        if (currentPage != null) {
            adapter.destroyItem(this, current, currentPage);
        }
        current = item;
        currentPage = adapter.instantiateItem(this, item);
        requestLayout();
        // Only onPageSelected is sent here, unlike AndroidX, which also calls onPageScrolled and
        // onPageScrollStateChanged.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    /** Takes a ViewPager.OnPageChangeListener. */
    public void addOnPageChangeListener(Object listener) {
        listeners.add((OnPageChangeListener) listener);
    }

    /** Takes a ViewPager.OnPageChangeListener. */
    public void removeOnPageChangeListener(Object listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > swipeThreshold;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (dx < -swipeThreshold) {
                setCurrentItem(current + 1);
            } else if (dx > swipeThreshold) {
                setCurrentItem(current - 1);
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the current page is a child; it fills the pager.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, r - l, b - t);
        }
    }
}
