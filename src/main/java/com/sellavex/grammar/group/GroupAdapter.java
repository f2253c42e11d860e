/*
 * Backs the group list. The constructor asks GrammarRepository once per group for its lesson names
 * and lesson range, and stores them in two lists parallel to groups, so binding a row runs no
 * further queries. bindGroup numbers each row, joins the lesson names and shows the stored range.
 */
package com.sellavex.grammar.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellavex.grammar.R;
import com.sellavex.grammar.provider.GrammarRepository;
import com.sellavex.grammar.provider.GroupItem;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose elements are cast to GroupItem; its order defines the row positions.
     */
    List groups;
    private Context context;
    OnGroupClickListener listener;
    private ArrayList lessonNames = new ArrayList();
    /**
     * Index i belongs to groups.get(i). Both lists are filled once, in the constructor.
     */
    private ArrayList countTexts = new ArrayList();

    public GroupAdapter(Context context, List list) {
        this.groups = list;
        this.context = context;

        for (int i = 0; i < groups.size(); i++) {
            lessonNames.add(GrammarRepository.getLessonNames(context, ((GroupItem) groups.get(i)).getGroupKeyId()));
            countTexts.add(GrammarRepository.getLessonRange(context, ((GroupItem) groups.get(i)).getGroupKeyId()));
        }

    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_group, viewGroup, false);
        return new GroupViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindGroup((GroupViewHolder) viewHolder, position);
    }

    public void setListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    public void bindGroup(GroupViewHolder holder, int position) {
        GroupItem group = (GroupItem) groups.get(position);
        // Numbering comes from the position, not from any id, so the first row reads "1. "
        // followed by the group name.
        holder.groupText.setText((position + 1) + ". " + group.getGroupName());

        String text = "";

        // Joins the names with " - ", e.g. ["A", "B", "C"] becomes "A - B - C"; a group with no
        // lessons shows an empty string.
        for (int i =0; i< ((ArrayList) lessonNames.get(position)).size(); i++){
            if (i==0)
                text = text.concat((String) ((ArrayList) lessonNames.get(position)).get(i));
            else{
                text = text.concat(" - " + ((ArrayList) lessonNames.get(position)).get(i));
            }
        }

        holder.listText.setText(text);
        holder.countText.setText((CharSequence) countTexts.get(position));
    }

}
