/*
 * Runs MakingDataActivity.createExerciseData on a worker thread between showing and dismissing a
 * progress dialog. onPreExecute and onPostExecute run on the main thread, so the dialog opens
 * before the work starts and closes after it ends.
 */
package com.sellavex.grammar;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class ExportTask extends AsyncTask<Void,Void,Void>{

    private ProgressDialog progressDialog;
    final ExportClickListener parent;

    ExportTask(ExportClickListener parentClass){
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

        // This runs off the main thread, so createExerciseData must not touch views.
        parent.activity.createExerciseData();
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        progressDialog.dismiss();
        super.onPostExecute(v);
    }

}
