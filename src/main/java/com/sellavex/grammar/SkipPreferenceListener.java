/*
 * Handles OK on the submit notice. It saves "checked" or "NOT checked" under "skipMessage" in the
 * fragment's preferences file, then shows the score.
 */
package com.sellavex.grammar;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

class SkipPreferenceListener implements android.content.DialogInterface.OnClickListener {

    final HomeworkFragment homework;
    final CheckBox skipCheckBox;

    SkipPreferenceListener(HomeworkFragment homework, CheckBox skipCheckBox){
        this.homework = homework;
        this.skipCheckBox = skipCheckBox;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String checkBoxResult = "NOT checked";
        if(skipCheckBox.isChecked())
            checkBoxResult = "checked";
        SharedPreferences settings = homework.context.getSharedPreferences(homework.prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("skipMessage", checkBoxResult);

        // commit writes synchronously before showScore runs, so the next onSubmit reads the new
        // value.
        editor.commit();
        homework.showScore();
    }
}
