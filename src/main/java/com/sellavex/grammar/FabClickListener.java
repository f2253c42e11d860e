/*
 * Shows a long snackbar over the tapped view on every click; the "Action" it sets is given a null
 * click listener.
 */
package com.sellavex.grammar;

import android.support.design.widget.Snackbar;
import android.view.View;

class FabClickListener implements View.OnClickListener {

    final MainActivity activity;

    FabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
    }
}
