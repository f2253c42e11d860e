/*
 * Shows one lesson's sections in a screen with a navigation drawer. onCreate reads the lesson id
 * from the launching intent and loads that lesson's main and extra sections from
 * GrammarRepository. It then builds the drawer menu: main sections get item ids from 1000, and
 * exercises in a Practise submenu get ids from 2000. showContent maps a chosen item's id back to a
 * list index and swaps a LessonFragment or HomeworkFragment carrying that section's content into
 * the content frame. The first main section is shown at start. The drawer toggle ties the toolbar
 * icon to the drawer and is kept in sync after creation and on configuration changes.
 */
package com.sellavex.grammar;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sellavex.grammar.provider.GrammarRepository;
import com.sellavex.grammar.provider.SectionItem;

import java.util.ArrayList;

public class GrammarContentActivity extends AppCompatActivity
{
    /**
     * Raw lists of SectionItem objects, so each read needs a cast; a menu id minus 1000 (main) or
     * 2000 (extra) is the index into them.
     */
    ArrayList mainSections;
    ArrayList extraSections;
    int lessonId;

    private DrawerLayout drawerLayout;
    private NavigationView nvDrawer;
    private ActionBarDrawerToggle drawerToggle;
    private Toolbar toolbar;

    /**
     * Icons are picked by index modulo the array length, so with 8 icons the section at index 9
     * gets 9 % 8 = 1, ic_list_b; exercises use exerciseIcons the same way.
     */
    private int[] lessonIcons = {R.drawable.ic_list_a, R.drawable.ic_list_b, R.drawable.ic_list_c,
            R.drawable.ic_list_d, R.drawable.ic_list_e, R.drawable.ic_list_f, R.drawable.ic_list_g,
            R.drawable.ic_list_h};
    private int[] exerciseIcons = {R.drawable.ic_list_1, R.drawable.ic_list_2, R.drawable.ic_list_3,
            R.drawable.ic_list_4, R.drawable.ic_list_5, R.drawable.ic_list_6, R.drawable.ic_list_7,
            R.drawable.ic_list_8};

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_grammar_content);

        this.toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);

        // Find our drawer view
        this.drawerLayout = this.findViewById(R.id.drawer_layout);

        this.nvDrawer = this.findViewById(R.id.nvView);

        // Setup drawer view
        this.setupNavigationView(nvDrawer);

        this.drawerToggle = this.createDrawerToggle();
        // Setup toggle to display hamburger icon
        this.drawerLayout.addDrawerListener(this.drawerToggle);

        //get current lesson id
        Intent intent = getIntent();
        // A missing extra falls back to lesson 0.
        this.lessonId = intent.getIntExtra("lesson_id", 0);

        this.mainSections = GrammarRepository.getMainSections(this, this.lessonId);
        this.extraSections = GrammarRepository.getExtraSections(this, this.lessonId);

        Menu menu = this.nvDrawer.getMenu();
        for (int i = 0; i < this.mainSections.size(); i++)
        {
            MenuItem item = menu.add(R.id.nav_group_content, 1000 + i, 0,
                    ((SectionItem) this.mainSections.get(i)).getTitle());
            item.setIcon(this.lessonIcons[i % this.lessonIcons.length]);
            // Only the first section is opened when the screen is created.
            if (i == 0)
            {
                this.showContent(item);
            }
        }

        // The Practise submenu is added even when there are no extra sections, which leaves an
        // empty heading.
        SubMenu subMenu = menu.addSubMenu(R.id.nav_group_content, R.id.nav_sub_homework, 0, "Practise");
        for (int i = 0; i < this.extraSections.size(); i++)
        {
            MenuItem exerciseItem = subMenu.add(R.id.nav_sub_homework, 2000+i, 0, "Exercise " + (i + 1));
            exerciseItem.setIcon(this.exerciseIcons[i % this.exerciseIcons.length]);
        }

        // Exclusive checkable groups mean that checking one item in showContent unchecks the item
        // checked before it in that group.
        menu.setGroupCheckable(R.id.nav_group_content, true, true);
        subMenu.setGroupCheckable(R.id.nav_sub_homework, true, true);

        // Lesson ids are zero-based, so lesson 0 is titled "1. " followed by its name.
        this.setTitle((this.lessonId + 1) + ". " + GrammarRepository.getLessonName(this, this.lessonId));
    }

    private void setupNavigationView(NavigationView nvDrawer)
    {
        nvDrawer.setNavigationItemSelectedListener(new MenuItemListener(this));
    }

    private ActionBarDrawerToggle createDrawerToggle()
    {
        return new DrawerToggle(this, this, this.drawerLayout, this.toolbar, R.string.drawer_open,
                R.string.drawer_close);
    }

    public void showContent(MenuItem menuItem)
    {
        int id = menuItem.getItemId();
        // These bounds keep main ids (from 1000) apart from exercise ids (from 2000). For example,
        // item 1002 maps to mainSections index 2 and item 2001 to extraSections index 1.
        int mainSize = 1000 + mainSections.size();
        int subSize = 2000 + extraSections.size();

        Fragment fragment = null;
        if (1000 <= id && id <= mainSize)
        {
            try
            {
                fragment = LessonFragment.class.newInstance();

                Bundle bundle = new Bundle();
                bundle.putString("content",
                        ((SectionItem) this.mainSections.get(menuItem.getItemId() - 1000)).getContent());
                fragment.setArguments(bundle);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // Hides any open soft keyboard before the old fragment is replaced.
            hideKeyboard();
            // Put the fragment into the content frame
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        else if (2000 <= id && id <= subSize)
        {
            try
            {
                fragment = HomeworkFragment.class.newInstance();

                Bundle bundle = new Bundle();
                bundle.putString("content",
                        ((SectionItem) this.extraSections.get(menuItem.getItemId() - 2000)).getContent());
                fragment.setArguments(bundle);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            hideKeyboard();
            // Put the fragment into the content frame
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        }

        // Highlight the selected item
        menuItem.setChecked(true);
        // Close the navigation drawer
        this.drawerLayout.closeDrawers();
    }

    public void hideKeyboard()
    {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.
                INPUT_METHOD_SERVICE);

        // With no focused view, a new View is used; since it was never attached, its window token
        // is null.
        View v = getCurrentFocus();

        inputManager.hideSoftInputFromWindow((null == v ? new View(this) : v).getWindowToken(), 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Activate the navigation drawer toggle
        if (this.drawerToggle.onOptionsItemSelected(item))
        {
            // True means the toggle handled the tap on the home icon itself.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // Syncing after the activity has restored its state makes the icon match whether the
        // drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration on so the toggle can update its icon to fit it.
        drawerToggle.onConfigurationChanged(newConfig);
    }
}
