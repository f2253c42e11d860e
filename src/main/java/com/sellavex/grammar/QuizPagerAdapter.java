/*
 * ViewPager adapter for a homework set, one page per Quiz. The constructor builds four parallel
 * lists, indexed first by page and then by blank: typed texts, correct texts, chosen option
 * indices and option lists. Each page shows the quiz text above a RecyclerView of blanks that are
 * either typed or chosen, depending on the parsed mode. The child adapters write answers back into
 * these lists through TypingChangeHandler and SelectionChangeHandler. submit scores the set from
 * these lists and shows the answers; setScoreListener must be called first.
 */
package com.sellavex.grammar;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class QuizPagerAdapter extends PagerAdapter {

    private Context context;
    private HomeworkData quizData;

    /**
     * Per page, one typed text per blank, starting as "". Each inner list is passed to
     * TypingAnswerAdapter as the same object, so edits made there land here.
     */
    ArrayList userTexts = new ArrayList();
    /**
     * Per page, each blank's correct text from Blank.getText. It is used for scoring and to fill
     * the blanks in the submitted HTML.
     */
    ArrayList correctTexts = new ArrayList();
    /**
     * Only submit sets this, and nothing resets it; pages instantiated afterwards start with
     * answers shown.
     */
    private boolean submitted = false;

    /**
     * Per page, each blank's chosen option index. It is -1 until an option is picked, and scoring
     * skips -1.
     */
    ArrayList userSelections = new ArrayList();
    /**
     * Per page, each blank's option list. In the two common modes every entry is the same list
     * object from getCommonSelections.
     */
    ArrayList selectionOptions = new ArrayList();

    /**
     * Codes that parseMode produces from the homework's mode string. They decide how
     * formatQuestion handles brackets and whether pages use typing or choices.
     */
    private final int modeDefault = 0;
    private final int modeNoSelection1 = 1;
    private final int modeNoSelection2 = 2;

    private final int modeCommonSelections = 3;
    private final int modeCommonSelections1 = 4;
    private final int modeProperSelections = 5;

    private int mode = modeDefault;


    /**
     * Adapter of the page most recently instantiated; each instantiateItem call in typing mode
     * replaces it.
     */
    TypingAnswerAdapter typingAdapter;
    /**
     * Adapter of the page most recently instantiated in a selection mode; submit refreshes only
     * this one.
     */
    SelectionAnswerAdapter selectionAdapter;
    /**
     * Must be set before submit, which calls onFinished on it without a null check.
     */
    private ScoreListener scoreListener;

    public QuizPagerAdapter(Context context, HomeworkData quizData) {
        this.context = context;
        this.quizData = quizData;

        // Parsed before the loop, because the mode decides which option list each blank receives.
        mode = parseMode(this.quizData.getMode());

        ArrayList commonSelections = this.quizData.getCommonSelections();

        for (int i = 0; i < this.quizData.getQuizzes().size(); i++) {
            ArrayList subUserList = new ArrayList();
            ArrayList subCorrectList = new ArrayList();
            ArrayList subUserSelectionList = new ArrayList();
            ArrayList subSelectionOptionList = new ArrayList();
            // Each answer of quiz i adds exactly one entry to each of the four inner lists, so all
            // of them match getAnswers in length and share its blank indices.
            for (int j = 0; j < ((Quiz) this.quizData.getQuizzes().get(i)).getAnswers().size(); j++) {
                subUserList.add("");
                subCorrectList.add(((Blank) ((Quiz) this.quizData.getQuizzes().get(i)).getAnswers().get(j)).getText());
                subUserSelectionList.add(-1);
                // Common modes give every blank the shared list; other modes use the blank's own
                // choices.
                if (mode == modeCommonSelections || mode == modeCommonSelections1) {
                    subSelectionOptionList.add(commonSelections);
                } else {
                    subSelectionOptionList.add(((Blank) ((Quiz) this.quizData.getQuizzes().get(i)).getAnswers().get(j)).getChoices());
                }
            }
            userTexts.add(subUserList);
            correctTexts.add(subCorrectList);
            userSelections.add(subUserSelectionList);
            selectionOptions.add(subSelectionOptionList);
        }
    }

    /**
     * Maps the mode string to a code, ignoring case; an unknown string gives modeDefault. It also
     * assigns the mode field as a side effect. modeString must not be null.
     */
    private int parseMode(String modeString) {
        mode = modeDefault;
        if (modeString.equalsIgnoreCase("no_selection_1")) {
            mode = modeNoSelection1;
        } else if (modeString.equalsIgnoreCase("no_selection_2")) {
            mode = modeNoSelection2;
        } else if (modeString.equalsIgnoreCase("common_selections")) {
            mode = modeCommonSelections;
        } else if (modeString.equalsIgnoreCase("common_selections_1")) {
            mode = modeCommonSelections1;
        } else if (modeString.equalsIgnoreCase("proper_selections")) {
            mode = modeProperSelections;
        } else {
            mode = modeDefault;
        }

        return mode;
    }

    // Builds the HTML shown after submitting: hints removed, blanks filled with the correct answers.
    private String formatQuestion(String sentence, int position) {

        String displayQuestion = sentence;

        // Remove every "(...)" part
        while (displayQuestion.contains("(")) {
            int startIndex = displayQuestion.indexOf("(");
            // endIndex points just past the ")". Example: for "a (b" with no ")", indexOf gives
            // -1, so endIndex is 0 and startIndex is 2, which sends the loop to the else branch.
            int endIndex = displayQuestion.indexOf(")", startIndex) + ")".length();
            if (startIndex >= 0 && endIndex >= 0 && endIndex > startIndex) {
                CharSequence sub = displayQuestion.subSequence(startIndex, endIndex);
                // String.replace removes every copy of the matched text, so "go (to) and (to)"
                // loses both "(to)" parts in one pass.
                displayQuestion = displayQuestion.replace(sub, "");
            } else {
                // A "(" that no ")" follows stays, with the rest of the text.
                break;
            }
        }

        // Remove every "[...]" part, except in the mode that fills blanks from them
        while (mode != modeNoSelection1 && displayQuestion.contains("[")) {
            int startIndex = displayQuestion.indexOf("[");
            // Uses the same end-index arithmetic as the parentheses loop above.
            int endIndex = displayQuestion.indexOf("]", startIndex) + "]".length();
            if (startIndex >= 0 && endIndex >= 0 && endIndex > startIndex) {
                CharSequence sub = displayQuestion.subSequence(startIndex, endIndex);
                displayQuestion = displayQuestion.replace(sub, "");
            } else {
                break;
            }
        }

        // The "(...)" parts are already gone at this point, so a hint written as <...> survives
        // and is shown in parentheses.
        if (displayQuestion.contains("<")) {
            displayQuestion = displayQuestion.replaceAll("<", "(");
            displayQuestion = displayQuestion.replaceAll(">", ")");

            if (mode == modeNoSelection2) {
                // In no_selection_2 mode ".)" goes back to ".>", so that marker stays for the
                // empty-answer cleanup further down.
                displayQuestion = displayQuestion.replaceAll("\\.\\)", ".>");
                displayQuestion = displayQuestion.replaceAll(". \\)", ". >");
            }
        }

        // Each correct answer replaces the first remaining "______", so the i-th answer fills the
        // i-th blank.
        for (int i = 0; i < ((ArrayList) correctTexts.get(position)).size(); i++) {
            String answer = (String) ((ArrayList) correctTexts.get(position)).get(i);
            String replacementText = "<i><font color=\"#0000ff\">" + answer + "</font></i>";
            String sub = "";
            // An answer that starts with an apostrophe or a comma also takes the space before the
            // blank. Example: "John ______ car" with "'s" becomes "John" + styled "'s" + " car".
            if (answer.startsWith("'") || answer.startsWith(",")) {
                sub = " ______";
                displayQuestion = displayQuestion.replaceFirst(sub, replacementText);
            } else {
                sub = "______";
                displayQuestion = displayQuestion.replaceFirst(sub, replacementText);
            }

            // In no_selection_1 mode the first remaining "[...]" is also replaced. If the answer
            // is empty, the bracket's own text is used, so "[went]" with answer "" shows "went".
            if (mode == modeNoSelection1) {
                int startIndex = displayQuestion.indexOf("[");
                int endIndex = displayQuestion.indexOf("]", startIndex) + "]".length();
                if (startIndex >= 0 && endIndex >= 0 && endIndex > startIndex) {
                    sub = displayQuestion.subSequence(startIndex, endIndex).toString();
                    if (answer.equalsIgnoreCase("")) {
                        answer = sub.substring("[".length(), sub.length() - "]".length());
                    }
                    replacementText = "<i><font color=\"#0000ff\">" + answer + "</font></i>";
                    displayQuestion = displayQuestion.substring(0, startIndex) + replacementText
                            + displayQuestion.substring(endIndex);
                }
            }
        }

        // One pass of replaceAll: two spaces become one, but three spaces become two. Newlines
        // become HTML line breaks.
        displayQuestion = displayQuestion
                .replaceAll("  ", " ")
                .replaceAll("\\n", "<br/>");

        // Strip leading spaces and line breaks
        while (true) {
            // Leading spaces and breaks are removed one at a time until the text starts with
            // something else.
            if (displayQuestion.startsWith(" ")) {
                displayQuestion = displayQuestion.substring(" ".length());
                continue;
            }

            if (displayQuestion.startsWith("<br/>")) {
                displayQuestion = displayQuestion.substring("<br/>".length());
                continue;
            }
            break;
        }

        // Removes a " >" marker together with an empty filled blank. The "." in the first two
        // patterns is a regex wildcard, so any one following character is removed as well.
        displayQuestion = displayQuestion
                .replaceAll(" ><i><font color=\"#0000ff\"></font></i>.", "")
                .replaceAll(" > <i><font color=\"#0000ff\"></font></i>.", "")
                .replaceAll(" ><i><font color=\"#0000ff\"></font></i>", "")
                .replaceAll(" > <i><font color=\"#0000ff\"></font></i>", "")
        ;

        // Every question gets this marker as a prefix.
        String noAnswerMark = "<font color=\"#FF4081\"> >>> </font>";

        // In common_selections_1 mode the whole sentence is styled in the answer colour when the
        // first correct text is "right", ignoring case; otherwise it is struck through.
        if (mode == modeCommonSelections1) {
            if (((ArrayList) correctTexts.get(position)).size() > 0
                    && ((String) ((ArrayList) correctTexts.get(position)).get(0)).equalsIgnoreCase("right")) {
                displayQuestion = noAnswerMark + "<i><font color=\"#0000ff\">" + displayQuestion + "</font></i>";
            } else {
                displayQuestion = noAnswerMark + "<strike>" + displayQuestion + "</strike>";
            }
        } else {
            displayQuestion = noAnswerMark + displayQuestion.trim();
        }

        return displayQuestion.trim();
    }

    /**
     * Returns 1 for the three selection modes, where blanks are answered by choosing an option,
     * and 0 for the typing modes.
     */
    private int usesSelections(int mode) {
        int buttonStyle = 0;
        switch (mode) {
            case modeCommonSelections:
            case modeCommonSelections1:
            case modeProperSelections:
                buttonStyle = 1;
                break;
        }
        return buttonStyle;
    }

    @Override
    public int getCount() {
        return quizData.getQuizzes().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // String concatenation runs left to right, so page 0 gets the title "1".
        return position + 1 + "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.item_quiz, container, false);

        // The plain quiz text goes to the header, while the formatted HTML goes only to the
        // answers adapter.
        String text = ((Quiz) quizData.getQuizzes().get(position)).getContent();
        ((TextView) layout.findViewById(R.id.text_content)).setText(text);
        text = formatQuestion(text, position);

        RecyclerView rvAnswers = layout.findViewById(R.id.rv_answers);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvAnswers.setLayoutManager(layoutManager);
        rvAnswers.setHasFixedSize(true);

        // The inner lists for this page are passed as they are, not copied, so the child adapter
        // and this pager share the same answer entries.
        if (usesSelections(mode) == 1) {
            selectionAdapter = new SelectionAnswerAdapter(context, position,
                    (ArrayList) userSelections.get(position),
                    (ArrayList) selectionOptions.get(position),
                    (ArrayList) correctTexts.get(position),
                    text);
            // Reading submitted here means a page built after submit already shows its answers.
            selectionAdapter.setShowAnswers(submitted);
            rvAnswers.setAdapter(selectionAdapter);

            // The listener is set after setAdapter, so it is not in place when the adapter is
            // attached.
            selectionAdapter.setSelectionListener(new SelectionChangeHandler(this));
        } else {
            typingAdapter = new TypingAnswerAdapter(context, position,
                    (ArrayList) userTexts.get(position),
                    (ArrayList) correctTexts.get(position),
                    text);
            typingAdapter.setShowAnswers(submitted);

            // The listener is set before setAdapter, because binding a row calls setText and fires
            // the watcher, which calls this listener.
            typingAdapter.setAnswerListener(new TypingChangeHandler(this));
            rvAnswers.setAdapter(typingAdapter);
        }

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is rebuilt on notifyDataSetChanged, so submit shows the answers on each one.
        return POSITION_NONE;
    }

    public void setScoreListener(ScoreListener listener) {
        this.scoreListener = listener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    /**
     * Hides the keyboard, marks the set as submitted and scores it by the rule for the current
     * mode. It then refreshes the latest page adapter, shows the score in a toast and calls
     * onFinished. Returns the number of correct blanks, which is never more than countBlanks.
     */
    public int submit() {

        hideKeyboard();

        // Set before the adapters are refreshed, so setShowAnswers and any later instantiateItem
        // see true.
        submitted = true;
        int score = 0;
        if (usesSelections(mode) == 1) {
            // Relies on at least one page having been instantiated in this mode, because that call
            // creates selectionAdapter.
            score = countSelectionCorrect();
            selectionAdapter.setShowAnswers(submitted);
            selectionAdapter.notifyDataSetChanged();
        } else {
            // Relies on at least one page having been instantiated in this mode, because that call
            // creates typingAdapter.
            score = countTypingCorrect();
            typingAdapter.setShowAnswers(submitted);
            typingAdapter.notifyDataSetChanged();
        }

        Toast.makeText(context, "Your score: " + score, Toast.LENGTH_LONG).show();
        scoreListener.onFinished();

        return score;
    }

    /**
     * Counts blanks whose typed text equals the correct text, ignoring case: "Went" matches
     * "went", but "went " does not. A blank whose correct text is empty counts when it was left
     * untouched.
     */
    public int countTypingCorrect() {
        int count = 0;

        for (int i = 0; i < quizData.getQuizzes().size(); i++) {
            ArrayList answerTexts = (ArrayList) userTexts.get(i);
            ArrayList explainTexts = (ArrayList) correctTexts.get(i);

            for (int j = 0; j < ((Quiz) quizData.getQuizzes().get(i)).getAnswers().size(); j++) {
                String answer = (String) answerTexts.get(j);
                String explain = (String) explainTexts.get(j);
                if (answer.equalsIgnoreCase(explain)) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Counts blanks whose chosen option text equals the correct text, ignoring case. Blanks still
     * at -1 add nothing.
     */
    public int countSelectionCorrect() {
        int count = 0;

        for (int i = 0; i < quizData.getQuizzes().size(); i++) {
            ArrayList answerIndices = (ArrayList) userSelections.get(i);
            ArrayList correctTexts = (ArrayList) this.correctTexts.get(i);

            for (int j = 0; j < ((Quiz) quizData.getQuizzes().get(i)).getAnswers().size(); j++) {
                ArrayList selections = (ArrayList) selectionOptions.get(i);
                // In the common modes this is the same shared list for every blank.
                ArrayList choices = (ArrayList) selections.get(j);

                int answerIndex = (int) answerIndices.get(j);
                if (answerIndex > -1) {
                    String correctText = (String) correctTexts.get(j);
                    String answerText = (String) choices.get((int) answerIndices.get(j));
                    if (answerText.equalsIgnoreCase(correctText)) {
                        count++;
                    }
                }
            }
        }

        return count;
    }

    /**
     * Total number of blanks across all quizzes; quizzes with 3 and 2 answers give 5.
     */
    public int countBlanks() {
        int count = 0;

        for (int i = 0; i < quizData.getQuizzes().size(); i++) {
            for (int j = 0; j < ((Quiz) quizData.getQuizzes().get(i)).getAnswers().size(); j++) {
                count++;
            }
        }

        return count;
    }

    public void hideKeyboard() {
        // Check if no view has focus:
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // The cast requires context to be an Activity.
        View currentFocus = ((Activity) context).getCurrentFocus();
        if (currentFocus == null) {
            // When nothing has focus, a new View is created so the call below has a view to ask
            // for a window token.
            currentFocus = new View(context);
        }
        inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }
}
