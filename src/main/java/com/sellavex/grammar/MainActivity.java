/*
 * Home screen that lists all lessons. onCreate loads the lessons from GrammarRepository and shows
 * them through LessonListAdapter in a vertical RecyclerView with dividers. It also attaches click
 * handlers for lesson rows and for the floating action button, each holding this activity. In the
 * options menu, the create-data entry opens MakingDataActivity and the about entry is consumed
 * with no further action.
 */
package com.sellavex.grammar;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.sellavex.grammar.provider.GrammarRepository;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity
{
    ArrayList grammarList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new FabClickListener(this));

        RecyclerView rv = findViewById(R.id.rv_grammars_list);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);
        // A fixed size lets RecyclerView skip measuring itself again when adapter contents change;
        // its size comes from the layout, not from the items.
        rv.setHasFixedSize(true);
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        grammarList = GrammarRepository.getAllLessons(this);

        LessonListAdapter lessonListAdapter = new LessonListAdapter(this, grammarList);
        rv.setAdapter(lessonListAdapter);

        lessonListAdapter.setOnLessonClickListener(new LessonClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.action_about)
        {
            // Returning true marks the about item as handled, so the superclass never sees it.
            return true;
        }
        else if (id == R.id.action_create_data)
        {
            startActivity(new Intent(this, MakingDataActivity.class));
            return true;
        }
        // Any other id, such as the home button, falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
