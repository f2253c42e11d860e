/*
 * Adapter for a list of answer choices. getView builds a fresh row for each call. A row gets the
 * accent background when it is selectedIndex. It shows the tick when showCorrect is set and the
 * row is correctIndex. Blank or single-space choices display as "(empty)".
 */
package com.sellavex.grammar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class SelectionAdapter extends BaseAdapter {

       private ArrayList choices = new ArrayList<>();
       private Context context;

       /**
        * -1 matches no position, so no tick appears.
        */
       private int correctIndex = -1;
       private boolean showCorrect = false;

       /**
        * -1 matches no position, so no row is highlighted until setSelectedIndex is called.
        */
       private int selectedIndex = -1;

       public SelectionAdapter(Context context, ArrayList choices, int correctIndex, boolean showCorrect){
           this.context = context;
           this.choices = choices;
           this.correctIndex = correctIndex;
           this.showCorrect = showCorrect;
       }

       public void setSelectedIndex(int selectedIndex){
           // Only the stored index changes; rows show the new highlight when getView runs again.
           this.selectedIndex = selectedIndex;
       }

       @Override
       public int getCount() {
           return choices.size();
       }

       @Override
       public Object getItem(int position) {
           return null;
       }

       @Override
       public long getItemId(int position) {
           return 0;
       }

       @Override
       public View getView(int position, View convertView, ViewGroup parent) {

           View rootView = LayoutInflater.from(context).inflate(R.layout.item_selection, parent, false);

           TextView textSelection = rootView.findViewById(R.id.text_selection);
           ImageView tickCorrect = rootView.findViewById(R.id.tickCorrect);

           // The cast assumes every choice is a String.
           String choice = (String)choices.get(position);
           if(choice.equalsIgnoreCase(" ") || choice.equalsIgnoreCase("")){
               textSelection.setText("(empty)");
           } else {
               textSelection.setText(choice);
           }


           if(position == selectedIndex){
               rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
           } else {
               rootView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
           }

           // Both conditions are needed: with correctIndex 2 and showCorrect false, row 2 still
           // has no tick.
           if(showCorrect && correctIndex == position){
                tickCorrect.setVisibility(View.VISIBLE);
           } else {
               tickCorrect.setVisibility(View.GONE);
           }

           return rootView;
       }
}
