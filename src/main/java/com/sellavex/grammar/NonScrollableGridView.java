/*
 * Lets the grid grow to the height of all its rows even when the parent would cap it. It does this
 * by swapping the height spec before GridView measures, and it leaves the width spec as given.
 */
package com.sellavex.grammar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid that sits inside a list row: it measures itself to its full height, so the list scrolls
 * instead of the grid.
 */
public class NonScrollableGridView extends GridView {

    public NonScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The largest size a measure spec holds, so every row of the grid is laid out.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
