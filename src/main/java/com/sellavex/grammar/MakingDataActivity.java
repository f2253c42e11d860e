/*
 * Builds the app's data from raw resources on demand. createGroupData loads the raw files group1
 * through group15 as lesson groups and saves them all to GrammarRepository. createExerciseData
 * loads the exercises for indexes 1 to 136 and inserts them as extra sections. onCreate wires four
 * buttons to click listeners that each receive this activity.
 */
package com.sellavex.grammar;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.sellavex.grammar.provider.GrammarRepository;

import java.util.ArrayList;

public class MakingDataActivity extends AppCompatActivity
{
    final void createGroupData()
    {
        ArrayList groups = new ArrayList();

        int groupCount = 15;
        for (int i = 0; i < groupCount; i++)
        {
            // getIdentifier returns 0 when no raw resource with that name exists, for example
            // group16; that 0 is passed straight to the loader.
            int resid = getResources().getIdentifier("group"+(i + 1), "raw", getPackageName());
            groups.add(ResourceLoader.loadLessonGroup(this, resid));
        }

        GrammarRepository.saveAll(this, groups);
    }

    final void createExerciseData()
    {
        ArrayList sections = new ArrayList();

        for (int i = 1; i <= 136; i++)
        {
            ArrayList exercises = ResourceLoader.loadExercises(this, i);
            // Each index can yield several exercises, and addAll flattens them into one list so
            // that a single insert call stores them all in order.
            sections.addAll(exercises);
        }
        GrammarRepository.insertExtraSections(this, sections);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_making_data);

        Button btnInput = findViewById(R.id.btn_create_data);
        btnInput.setOnClickListener(new ImportClickListener(this));

        Button btnLog = findViewById(R.id.btn_log_data);
        btnLog.setOnClickListener(new NoOpClickListener(this));

        Button btnOutput = findViewById(R.id.btn_create_quizzes);
        btnOutput.setOnClickListener(new ExportClickListener(this));

        Button btnCopy = findViewById(R.id.btn_copy_data);
        btnCopy.setOnClickListener(new PrepareClickListener(this));
    }
}
