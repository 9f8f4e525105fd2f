// Stand-in for the Google Mobile Ads SDK's AdView: a plain, empty ViewGroup that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import base.Callback;

public class AdView extends ViewGroup {
    private Object listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes a base.Callback. */
    public void setAdListener(Object listener) {
        this.listener = listener;
    }

    /** There is no ad to load: the request ends at once and the listener is told. */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            ((Callback) listener).onComplete();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No ad content: wrap_content gives 0, a fixed or match_parent size is kept.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
