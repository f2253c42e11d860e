/*
 * Click listener holding a MakingDataActivity whose onClick does nothing with the click.
 */
package com.sellavex.grammar;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final MakingDataActivity activity;

    NoOpClickListener(MakingDataActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
