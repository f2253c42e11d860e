/*
 * Shows the lessons of one group. newInstance stores the group id in the arguments and onCreate
 * reads it back. onViewCreated then sets the activity title to the group name, loads that group's
 * lessons from GrammarRepository into a LessonAdapter, and sends taps to LessonClickListener,
 * which starts the lesson screen. The context field is filled in onViewCreated and read by that
 * listener.
 */
package com.sellavex.grammar.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellavex.grammar.R;
import com.sellavex.grammar.provider.GrammarRepository;

public class LessonFragment extends Fragment {
    Context context;
    /**
     * Stays zero until onCreate reads the argument.
     */
    private int groupId = 0;

    public static LessonFragment newInstance(int groupId) {
        Bundle args = new Bundle();
        args.putInt("group_id", groupId);
        LessonFragment fragment = new LessonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Needs the arguments set by newInstance; a fragment built with the bare constructor has
        // none.
        groupId = args.getInt("group_id");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        ((Activity) context).setTitle(GrammarRepository.getGroupName(context, groupId));

        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setHasFixedSize(true);
        LessonAdapter adapter = new LessonAdapter(context, GrammarRepository.getLessonsByGroup(context, groupId));
        rvList.setAdapter(adapter);
        adapter.setListener(new LessonClickListener(this));
    }

}
