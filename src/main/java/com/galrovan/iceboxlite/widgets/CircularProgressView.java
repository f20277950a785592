/*
 * A ProgressBar that startAnimation turns indeterminate and makes visible. It has only the
 * layout-inflation constructor, so it is built from XML.
 */
package com.galrovan.iceboxlite.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The circular spinner shown while a list loads.
 */
public class CircularProgressView extends ProgressBar {

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        setIndeterminate(true);
        setVisibility(VISIBLE);
    }
}
