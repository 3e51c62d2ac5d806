/*
 * Stand-in for RealtimeBlurView (com.github.mmin18:realtimeblurview), which no registry serves:
 * a plain view that dims what lies under it instead of blurring it.
 */
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xCC000000);
    }
}
