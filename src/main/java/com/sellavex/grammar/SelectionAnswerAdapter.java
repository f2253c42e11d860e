/*
 * Drives a RecyclerView over one quiz's blanks. The constructor works out, for each blank, which
 * option matches the correct text. Each bind then passes that index and the user's stored choice
 * to a fresh SelectionAdapter for the blank's grid. Rows at or past the number of correct texts
 * use the question layout instead. Nothing here calls a notify method, so after setShowAnswers the
 * caller must rebind before the extra row and the locked grids appear.
 */
package com.sellavex.grammar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Lists an option grid per blank of one quiz. While answers are shown, one extra last row renders
 * the filled-in question HTML.
 */
public class SelectionAnswerAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The position given by the caller; the binding methods use their own position parameter,
     * which hides this field.
     */
    int position;
    /**
     * Holds one chosen option index per blank, read as an int on every bind. Its size, not the
     * size of correctTexts, sets getItemCount. With 2 selections, 3 correct texts and answers
     * shown, for example, row 2 still gets type 1 and the question row never appears.
     */
    private ArrayList userSelections;
    /**
     * Holds one list of option strings per blank, indexed in step with correctTexts.
     */
    private ArrayList selectionOptions;
    private ArrayList correctTexts;
    private String questionHtml;
    /**
     * Holds one entry per blank, up to the shorter of the option and correct-text lists.
     * OptionClickListener overwrites an entry with the clicked index.
     */
    ArrayList selectedIndices = new ArrayList();
    /**
     * Read only at count and bind time, so flipping it does not change rows that are already on
     * screen.
     */
    boolean showAnswers = false;

    OnSelectionListener listener;

    public SelectionAnswerAdapter(Context context,
                             int position,
                             ArrayList userSelections,
                             ArrayList selectionOptions,
                             ArrayList correctTexts,
                             String questionHtml) {
        this.context = context;
        this.position = position;
        this.userSelections = userSelections;
        this.selectionOptions = selectionOptions;
        this.correctTexts = correctTexts;
        this.questionHtml = questionHtml;

        // Index of the correct option for each blank, or -1 when it is not among the options
        int correctLength = this.selectionOptions.size()
                < correctTexts.size() ? this.selectionOptions.size() : correctTexts.size();
        // With lists of different lengths, trailing blanks get no entry, and bindSelectionView
        // leaves those rows unbound.
        for (int i = 0; i < correctLength; i++) {
            boolean exist = false;
            for (int j = 0; j < ((ArrayList)this.selectionOptions.get(i)).size(); j++) {
                // Matching ignores case and the first match wins, so options ["Does", "does"] with
                // correct text "does" record index 0.
                if (((String)((ArrayList)this.selectionOptions.get(i)).get(j)).equalsIgnoreCase
                        ((String)correctTexts.get(i))) {
                    selectedIndices.add(j);
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                selectedIndices.add(-1);
            }
        }
    }

    private void bindSelectionView(SelectionViewHolder holder, int position) {
        // Rows without an entry in selectedIndices are not bound.
        if (position >= selectedIndices.size() || position < 0) {
            return;
        }
        // A new option adapter is built on every bind. The stored user choice, -1 when none, is
        // applied right after.
        SelectionAdapter optionAdapter = new SelectionAdapter(context,
                (ArrayList)selectionOptions.get(position),
                (int)selectedIndices.get(position),
                this.showAnswers);
        holder.optionGrid.setAdapter(optionAdapter);
        // The (int) cast unboxes an Integer from the raw list; a null entry or a non-Integer entry
        // throws here.
        optionAdapter.setSelectedIndex((int) userSelections.get(position));

        // Reused holders are re-pointed at this row's blank.
        holder.clickListener.setPosition(holder.getAdapterPosition());
        // After submit the grid takes no clicks.
        if (showAnswers) {
            // Nothing in this method re-enables the grid, so once a holder is locked it stays
            // locked.
            holder.optionGrid.setOnItemClickListener(null);
            holder.optionGrid.setEnabled(false);
        }

        // Blank numbers count from 1.
        holder.blankNumber.setText((position + 1) + "");
    }

    private void bindTrueView(SelectionTrueViewHolder holder) {
        // Html.fromHtml turns the markup into styled text; every question row shows the same
        // questionHtml.
        holder.trueAnswerText.setText(Html.fromHtml(this.questionHtml));
    }

    @Override
    public int getItemCount() {
        // One more row than blanks while answers are shown, so 2 blanks give 3 rows.
        return showAnswers ? userSelections.size() + 1 : userSelections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's own view type, which onCreateViewHolder chose from
        // getItemViewType, so each cast matches the holder class that was created.
        switch (holder.getItemViewType()) {
            case -1:
                bindTrueView((SelectionTrueViewHolder)holder);
                break;
            case 1:
                bindSelectionView((SelectionViewHolder)holder, position);
                break;
            default:
                bindTrueView((SelectionTrueViewHolder)holder);
                break;
        }
    }

    public void setSelectionListener(OnSelectionListener listener) {
        this.listener = listener;
    }

    public void setShowAnswers(boolean show) {
        this.showAnswers = show;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Rows at or past the number of correct texts are type -1. Blanks are type 1, and the
        // default case also binds the question row.
        return position >= correctTexts.size() ? -1 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Type 1 gets the option-grid row, and its holder receives this adapter; any other type
        // gets the question row.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_selections_answer, parent, false);
            return new SelectionViewHolder(this, view);
        } else {
            View view = inflater.inflate(R.layout.item_true_answer, parent, false);
            return new SelectionTrueViewHolder(view);
        }
    }
}
