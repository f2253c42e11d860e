/*
 * Main activity. It sets up the toolbar, registers BackStackListener, and runs the one-time
 * database copy when DatabaseSetup.initialSetupEnabled is set. It then shows GroupListFragment in
 * flContent and loads the banner ad. Back pops fragments normally, but at the root screen it needs
 * a second press within two seconds before leaving.
 */
package com.sellavex.grammar.group;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sellavex.grammar.DatabaseSetup;
import com.sellavex.grammar.R;

public class StartActivity extends AppCompatActivity {

    /**
     * Zero at start, so the first Back at the root shows the toast.
     */
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
            super.onBackPressed();
        else if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(getBaseContext(), "Tap Back button again in order to exit.", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackListener(this));

        if (DatabaseSetup.initialSetupEnabled) {
            boolean success = DatabaseSetup.setupOnFirstRun(this);
            if (success) {
                GroupListFragment fragment = new GroupListFragment();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.flContent, fragment)
                        .commit();
            } else {
                // A failed copy closes the activity instead of showing the group list.
                finish();
            }
        } else {
            GroupListFragment fragment = new GroupListFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContent, fragment)
                    .commit();
        }

        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow, which BackStackListener shows only while back stack entries exist, is
        // handled as Back.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
