/*
 * Copies the bundled grammar_content.db asset into the app's database folder once, and records in
 * private SharedPreferences that the copy succeeded so later launches skip it. setupOnFirstRun
 * reads that flag, calls copyDatabase, and clears the flag only after a copy that did not throw.
 */
package com.sellavex.grammar;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseSetup {
    public static boolean initialSetupEnabled = true;
    public static boolean databaseCopyEnabled = true;
    public static boolean secondaryOptionEnabled = true;

    /**
     * Returns true once every byte is written. Any I/O failure, including a missing asset, is
     * thrown as IOException instead, so callers treat the exception as the failure signal. An
     * existing file at the target path is overwritten.
     */
    public static boolean copyDatabase(Context context) throws IOException {
        String outFolderName = context.getDatabasePath("grammar_content.db").getParent() + "/";

        File f = new File(outFolderName);
        if (!f.exists())
            f.mkdirs();

        //Open your local db as the input stream
        InputStream mInput = context.getAssets().open("grammar_content.db");

        // Path of the database file to write
        String outFileName = outFolderName + "grammar_content.db";
        OutputStream mOutput = null;
        try {
            // Open the target file as the output stream
            mOutput = new FileOutputStream(outFileName);

            //transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop. Each write uses the count
            // actually read, so a final partial buffer is not padded.
            while ((length = mInput.read(buffer)) > 0) {
                mOutput.write(buffer, 0, length);
            }

            mOutput.flush();
        } finally {
            //Close the streams, also when the copy fails
            if (mOutput != null)
                mOutput.close();
            mInput.close();
        }

        return true;
    }

    public static boolean setupOnFirstRun(Context context) {
        boolean success = true;
        SharedPreferences settings = context.getSharedPreferences("INITIAL", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        // Defaults to true when the key has never been written, which is what makes a fresh
        // install perform the copy.
        boolean INITIAL = settings.getBoolean("INITIAL", true);

        if (INITIAL) {
            try {
                if (copyDatabase(context)) {
                    editor = settings.edit();
                    editor.putBoolean("INITIAL", false);
                    // The flag is written only after a successful copy, so a failed copy is tried
                    // again on the next launch.
                    editor.commit();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("jdoe", e.toString());
                // false tells StartActivity to finish instead of showing the group list.
                success = false;
            }
        }
        return success;
    }
}
