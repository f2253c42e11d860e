/*
 * Each click starts a new PrepareTask that copies the database behind a progress dialog.
 */
package com.sellavex.grammar;

import android.view.View;

class PrepareClickListener implements View.OnClickListener {

    final MakingDataActivity activity;

    PrepareClickListener(MakingDataActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        new PrepareTask(this).execute();

    }
}
