/*
 * Home screen fragment that lists the grammar groups from GrammarRepository and handles the main
 * menu. onCreate enables the options menu. onViewCreated stores the activity as context and builds
 * the GroupAdapter with a GroupClickListener. The menu items push AboutFragment onto the back
 * stack, start MakingDataActivity, or open the app's store page. The context field is shared with
 * GroupClickListener and is set only once the view exists.
 */
package com.sellavex.grammar.group;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.sellavex.grammar.AboutFragment;
import com.sellavex.grammar.MakingDataActivity;
import com.sellavex.grammar.R;
import com.sellavex.grammar.provider.GrammarRepository;

public class GroupListFragment extends Fragment {
    Context context;
    /**
     * Back stack entry name for both the lesson and about transactions, so popping either one
     * brings the group list back.
     */
    String tag = "GroupFragment";

    public GroupListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group, container, false);
    }

    /**
     * Tries the store app's market URI first. When no installed app can handle it, the
     * ActivityNotFoundException branch sends the same request as a web page. Both requests use
     * this package's name.
     */
    public void openAppStore(){
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName()));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main, menu);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();

        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setHasFixedSize(true);
        GroupAdapter adapter = new GroupAdapter(context, GrammarRepository.getGroups(context));
        rvList.setAdapter(adapter);
        adapter.setListener(new GroupClickListener(this));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each handled item returns true to consume the event; any other item goes to the
        // superclass.
        if (id == R.id.action_about) {
            // Replaces the list in flContent using the same fade animations as a group tap.
            AboutFragment fragment = new AboutFragment();
            ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                    .replace(R.id.flContent, fragment)
                    .addToBackStack(tag)
                    .commit();
            return true;
        } else if (id == R.id.action_create_data) {
            Intent intent = new Intent(context, MakingDataActivity.class );
            startActivity(intent);
            return true;
        } else if (id == R.id.action_rate){
            openAppStore();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
