/*
 * Runs MakingDataActivity.createGroupData on a worker thread between showing and dismissing a
 * progress dialog. The dialog is opened and closed on the main thread, around the background work.
 */
package com.sellavex.grammar;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class ImportTask extends AsyncTask<Void,Void,Void>{

    private ProgressDialog progressDialog;
    final ImportClickListener parent;

    ImportTask(ImportClickListener parentClass){
        this.parent = parentClass;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(parent.activity);
        progressDialog.setMessage("Progress start");
        progressDialog.show();
        // Turning off cancel means back presses cannot close the dialog while the work runs.
        progressDialog.setCancelable(false);
    }

    @Override
    protected Void doInBackground(Void... voids) {

        // This runs off the main thread, so createGroupData must not touch views.
        parent.activity.createGroupData();
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        progressDialog.dismiss();
        super.onPostExecute(v);
    }

}
