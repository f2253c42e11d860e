/*
 * Forwards a tap on a group row to the adapter's OnGroupClickListener. It passes the group's key
 * id, not its position, and GroupClickListener hands that id to LessonFragment as the group id.
 */
package com.sellavex.grammar.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sellavex.grammar.provider.GroupItem;

class GroupItemClickListener implements View.OnClickListener {
    final GroupViewHolder holder;
    final GroupAdapter adapter;
    final View itemView;

    GroupItemClickListener(GroupViewHolder holder, GroupAdapter adapter, View itemView) {
        this.holder = holder;
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            // get position
            int pos = holder.getAdapterPosition();
            // check if item still exists
            if (pos != RecyclerView.NO_POSITION) {
                // The position is read at click time, so a shifted list still maps to the tapped
                // group; NO_POSITION taps are dropped.
                GroupItem clickedDataItem = (GroupItem) holder.adapter.groups.get(pos);
                int idSelected = clickedDataItem.getGroupKeyId();
                holder.adapter.listener.onItemClick(itemView, idSelected);
            }
        }
    }
}
