package android.support.v4.c;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for the support library's ContextCompat under its short name: c is getColor.
 */
public class a_2 {
    public static int c(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
