/*
 * RecyclerView adapter for the typed blanks of one quiz page. It shows one EditText row per entry
 * of userTexts and, once answers are shown, a final row with the page's formatted question HTML.
 * onCreateViewHolder picks the layout by view type. Each typing row owns an AnswerWatcher that
 * writes edits into userTexts and reports them to answerListener. setShowAnswers only changes the
 * flag; the caller must refresh the list afterwards.
 */
package com.sellavex.grammar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TypingAnswerAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Index of the page this adapter belongs to; it is sent with every text change.
     */
    int position;

    /**
     * The pager's inner list for this page, not a copy; index i holds the typed text of blank i.
     */
    ArrayList userTexts;
    private ArrayList correctTexts;
    private String questionHtml;

    private boolean showAnswers = false;

    /**
     * Must be set before the adapter is attached. bindTypingView calls setText, which fires the
     * watcher, and the watcher calls this listener.
     */
    OnTextAnswerListener answerListener;

    public TypingAnswerAdapter(Context context,
                          int position,
                          ArrayList userTexts,
                          ArrayList correctTexts,
                          String questionHtml) {
        this.context = context;
        this.position = position;

        this.userTexts = userTexts;
        this.correctTexts = correctTexts;

        this.questionHtml = questionHtml;
    }

    private void bindTrueView(TypingTrueViewHolder holder) {
        // Renders the formatted question HTML from the constructor.
        holder.trueAnswerText.setText(Html.fromHtml(this.questionHtml));
    }

    private void bindTypingView(TypingViewHolder holder, int position) {
        // Must come before setText. The setText call fires the watcher, and the watcher has to
        // point at this row's blank already, otherwise a recycled row would write this text into
        // the slot of its previous blank.
        holder.watcher.setPosition(holder.getAdapterPosition());
        // Restores the stored text, because a recycled EditText still shows whatever its previous
        // row held.
        holder.answerEdit.setText((String)userTexts.get(holder.getAdapterPosition()));
        holder.answerEdit.setHint("(" + (holder.getAdapterPosition() + 1) + ")");
        // Once answers are shown the field cannot take focus, so the user cannot type into it.
        holder.answerEdit.setFocusable(!showAnswers);

        // mutate gives this row its own copy of the drawable, so changing its colour does not
        // affect other fields that share the same background.
        GradientDrawable answerRect = ((GradientDrawable)holder.answerEdit.getBackground().mutate());
        answerRect.setColor(ContextCompat.getColor(context, android.R.color.transparent));

        if (showAnswers) {
            holder.answerLabel.setVisibility(View.VISIBLE);
            holder.answerLabel.setText("     " + correctTexts.get(holder.getAdapterPosition()));

            GradientDrawable rect = ((GradientDrawable) holder.answerLabel.getBackground().mutate());
            // The label uses the right-answer colour when the typed text equals the correct text,
            // ignoring case, and the wrong-answer colour otherwise.
            if (((String) correctTexts.get(holder.getAdapterPosition())).equalsIgnoreCase((String) userTexts.get(holder.getAdapterPosition()))) {
                rect.setColor(ContextCompat.getColor(context, R.color.color_right_answer));
            } else {
                rect.setColor(ContextCompat.getColor(context, R.color.color_wrong_answer));
            }
        } else {
            holder.answerLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row after submit: 3 blanks give 4 rows, and the last one is the question HTML
        // row.
        return showAnswers ? userTexts.size() + 1 : userTexts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case -1:
                bindTrueView((TypingTrueViewHolder)holder);
                break;
            case 0:
                bindTypingView((TypingViewHolder)holder, position);
                break;
            default:
                bindTrueView((TypingTrueViewHolder)holder);
                break;
        }
    }

    public void setAnswerListener(OnTextAnswerListener listener) {
        this.answerListener = listener;
    }

    public void setShowAnswers(boolean show) {
        this.showAnswers = show;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Positions after the last blank get type -1 and the others get type 0; with 3 blanks,
        // position 3 is -1. correctTexts and userTexts always hold one entry per blank, so the
        // extra row is at exactly that index.
        return position >= correctTexts.size() ? -1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each typing row gets its own AnswerWatcher, which is attached once in the holder and
        // re-pointed on every bind.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_answer, parent, false);
            return new TypingViewHolder(view, new AnswerWatcher(this));
        } else {
            View view = inflater.inflate(R.layout.item_true_answer, parent, false);
            return new TypingTrueViewHolder(view);
        }
    }
}
