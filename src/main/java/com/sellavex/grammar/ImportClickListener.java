/*
 * Each click starts a new ImportTask that runs the activity's group-data creation behind a
 * progress dialog.
 */
package com.sellavex.grammar;

import android.view.View;

class ImportClickListener implements View.OnClickListener {

    final MakingDataActivity activity;

    ImportClickListener(MakingDataActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        new ImportTask(this).execute();

    }
}
