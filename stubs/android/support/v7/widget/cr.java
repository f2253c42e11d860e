package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's DividerItemDecoration under its short name.
 */
public class cr extends DividerItemDecoration {

    public cr(Context context, int orientation) {
        super(context, orientation);
    }
}
