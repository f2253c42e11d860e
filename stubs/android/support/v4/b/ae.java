package android.support.v4.b;

import android.support.v4.app.FragmentManager;

/**
 * Stand-in for the support library's back-stack listener under its short name: a() is
 * onBackStackChanged.
 */
public interface ae extends FragmentManager.OnBackStackChangedListener {
    void a();

    @Override
    default void onBackStackChanged() {
        a();
    }
}
