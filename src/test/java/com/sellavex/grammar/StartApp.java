/*
 * Finds the launcher through the package manager and loads that class by name. It builds the
 * activity with the launch intent through its full start-up, then idles the looper and prints the
 * activity's name and every visible text.
 */
package com.sellavex.grammar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, not a test: the host, Robolectric, starts the launcher activity
 * that the app's manifest names, as on a fresh install, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName throws if the named class is missing, and asSubclass throws if it is not
        // an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Lets posted work, such as filling a list, land before the screen is read.
        Screen.idle();
        // isFinishing is true when the activity called finish during start-up.
        System.out.println("Started " + launcher.getName() + (activity.isFinishing() ? ", which closed itself" : ""));
        for (String text : Screen.texts(activity.getWindow().getDecorView())) {
            System.out.println("| " + text);
        }
    }
}
