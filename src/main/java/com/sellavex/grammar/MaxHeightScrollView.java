/*
 * A ScrollView whose measured height is capped by a maxHeight attribute set in XML. The
 * constructors that receive attributes read the cap once. onMeasure then replaces the parent's
 * height spec with an AT_MOST spec of that size.
 */
package com.sellavex.grammar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView
{
    private int maxHeight;

    /**
     * With no attributes, maxHeight stays 0, so onMeasure caps the view at zero height.
     */
    public MaxHeightScrollView(Context context)
    {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.loadAttributes(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.loadAttributes(context, attrs);
    }

    @TargetApi(21)
    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs)
    {
        if (attrs != null)
        {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            // The cap defaults to 200 pixels when the attribute is absent; recycle returns the
            // TypedArray for reuse.
            this.maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 200);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec)
    {
        // Limit the height to maxHeight
        heightSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
