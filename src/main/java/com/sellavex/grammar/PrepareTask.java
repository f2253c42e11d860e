/*
 * Copies the database through DatabaseSetup.copyDatabase on a worker thread, with a progress
 * dialog that cannot be cancelled shown before the copy and dismissed after it. Dialog handling
 * runs on the main thread.
 */
package com.sellavex.grammar;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.IOException;

class PrepareTask extends AsyncTask<Void,Void,Void>{

    private ProgressDialog progressDialog;
    final PrepareClickListener parent;

    PrepareTask(PrepareClickListener parentClass){
        this.parent = parentClass;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(parent.activity);
        progressDialog.setMessage("Progress start");
        progressDialog.show();
        progressDialog.setCancelable(false);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            DatabaseSetup.copyDatabase(parent.activity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        progressDialog.dismiss();
        super.onPostExecute(v);
    }

}
