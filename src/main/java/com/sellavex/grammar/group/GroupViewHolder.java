/*
 * Holds a group row's three text views and makes the whole row clickable through
 * GroupItemClickListener, which reads the adapter's current data and listener through the adapter
 * field.
 */
package com.sellavex.grammar.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sellavex.grammar.R;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    public TextView groupText;
    public TextView listText;
    public TextView countText;
    final GroupAdapter adapter;

    public GroupViewHolder(GroupAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        groupText = view.findViewById(R.id.txt_group);
        listText = view.findViewById(R.id.txt_list);
        countText = view.findViewById(R.id.txt_count);

        view.setOnClickListener(
                new GroupItemClickListener(this, adapter, view)
        );

    }

}
