package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Stand-in for the support library's ActionBarDrawerToggle under its short name: a() is
 * syncState, a(MenuItem) onOptionsItemSelected and a(Configuration) onConfigurationChanged.
 */
public class e extends ActionBarDrawerToggle {

    public e(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        super(activity, drawerLayout, toolbar, openDescription, closeDescription);
    }

    public void a() {
        syncState();
    }

    public boolean a(MenuItem item) {
        return onOptionsItemSelected(item);
    }

    public void a(Configuration newConfig) {
        onConfigurationChanged(newConfig);
    }
}
