/*
 * Shows one homework as a paged quiz and scores it. onCreate reads a JSON string from the
 * arguments. onViewCreated sets context, starts an interstitial ad load, parses the JSON into
 * HomeworkData, builds a QuizPagerAdapter on a ViewPager linked to tabs, and wires the submit and
 * navigation buttons. On submit, a stored preference decides between showing a notice dialog and
 * scoring at once; the dialog's OK handler saves the choice and then scores. Scoring turns the
 * submit button into a "correct/total" label and, about one time in three, shows the ad. Helper
 * listener classes in the package read this fragment's package-private fields.
 */
package com.sellavex.grammar;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkFragment extends Fragment implements View.OnClickListener {

    /**
     * These are package-private so PageChangeListener and TabResetListener can enable buttons and
     * move pages.
     */
    ViewPager viewPager;
    ImageView nextButton, backButton;
    private TextView submitButton;

    public HomeworkData homework;

    QuizPagerAdapter quizAdapter;
    public String content;
    /**
     * Null until onViewCreated assigns getActivity(); every method that opens dialogs, ads or
     * preferences depends on it.
     */
    Context context;

    private AdRequest adRequest;
    private InterstitialAd interstitialAd;
    /**
     * Shared-preferences file name that SkipPreferenceListener also reads, so both sides use the
     * same file.
     */
    String prefsName = "IS_CHECK";

    public HomeworkFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_homework, container, false);
    }

    /**
     * Needs context to be set first, so it runs only after onViewCreated assigns it.
     */
    public void loadAd() {
        interstitialAd = new InterstitialAd(context);
        String unitId = context.getResources().getString(R.string.interstitial_ad_unit_id);
        interstitialAd.setAdUnitId(unitId);
        interstitialAd.setAdListener(new InterstitialListener(this));

        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * content is read here from getArguments() under the key "content", before onViewCreated
     * parses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = getArguments().getString("content");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();

        // context is assigned on the line above, which loadAd needs.
        loadAd();

        parseHomework(content);
        TextView title = view.findViewById(R.id.text_title);
        title.setText(homework.getTitle());

        quizAdapter = new QuizPagerAdapter(context, homework);
        viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(quizAdapter);
        viewPager.addOnPageChangeListener(pageListener);

        TabLayout tabs = view.findViewById(R.id.sliding_tabs);
        tabs.setupWithViewPager(viewPager);

        // The adapter calls this listener's onFinished, which refreshes the pages and returns to
        // the first tab.
        quizAdapter.setScoreListener(new TabResetListener(this, tabs));

        submitButton = view.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        nextButton = view.findViewById(R.id.btn_nav_next);
        backButton = view.findViewById(R.id.btn_nav_back);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        backButton.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.btn_submit:
                onSubmit();
                break;

            case R.id.btn_nav_next:
                // PageChangeListener disables next on the last page and back on page 0, which
                // keeps these moves in range.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                break;

            case R.id.btn_nav_back:
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                break;

        }
    }

    private void showNoticeDialog(){

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        // The cast works because context comes from getActivity(); inflating with a null parent
        // lets the dialog supply the container.
        final View dialogView = ((Activity)context).getLayoutInflater().inflate(R.layout.dialog_notice, null);
        final CheckBox skipPreferences = dialogView.findViewById(R.id.skip);
        dialogBuilder.setView(dialogView);

        dialogBuilder.setTitle(R.string.string_notice);
        dialogBuilder.setMessage(R.string.string_notice_content);
        // Only the OK button leads to a score; SkipPreferenceListener saves the checkbox first and
        // then calls showScore.
        dialogBuilder.setPositiveButton("Ok", new SkipPreferenceListener(this,skipPreferences));

        dialogBuilder.show();
    }

    private void onSubmit(){

        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The default "NOT checked" means the first submit always shows the notice, and any stored
        // value other than exactly "checked" shows it as well.
        String skipMessage = prefs.getString("skipMessage", "NOT checked");
        if (!skipMessage.equals("checked")) {
            showNoticeDialog();
        }
        else {
            showScore();
        }

    }

    /**
     * Package-private so SkipPreferenceListener can call it. With 7 of 10 blanks right, the button
     * reads "7/10" and is disabled, so scoring runs once per view.
     */
    final void showScore() {
        int correctAnsCount = quizAdapter.submit();
        int totalCount = quizAdapter.countBlanks();

        submitButton.setEnabled(false);
        submitButton.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray));
        submitButton.setText(correctAnsCount + "/" + totalCount);

        showInterstitial();
    }

    private void showInterstitial() {
        Random r = new Random();
        // nextInt(3) yields 0, 1 or 2, so only about one call in three goes on to the ad.
        int threeTurn = r.nextInt(3);

        if(threeTurn != 0){
            return;
        }

        // Skipped when loadAd has not run or interstitialAd.isLoaded() returns false.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * A field initializer runs at construction, so the listener exists before onViewCreated
     * registers it.
     */
    ViewPager.OnPageChangeListener pageListener = new PageChangeListener(this);

    /**
     * The expected shape is {title, type, common_option:[string], quiz:[{content,
     * answer:[{right_choice, option:[string]}]}]}. Any missing key or wrong type throws
     * JSONException, which is printed, and homework keeps its previous value.
     */
    private void parseHomework(String rawContent){

        try {

            JSONObject homeworkJson = new JSONObject(rawContent);

            String title = homeworkJson.getString("title");
            String type = homeworkJson.getString("type");

            ArrayList<String> common_options = new ArrayList<>();
            JSONArray commonJson = homeworkJson.getJSONArray("common_option");
            for(int i = 0; i < commonJson.length(); i++){
                String curOption = commonJson.getString(i);
                common_options.add(curOption);
            }

            ArrayList<Quiz> quizzes = new ArrayList<>();
            JSONArray quizJsonArray = homeworkJson.getJSONArray("quiz");
            for(int i = 0; i < quizJsonArray.length(); i++){

                JSONObject quizJson = quizJsonArray.getJSONObject(i);
                // This local content shadows the field of the same name; it is the quiz text, not
                // the raw homework JSON.
                String content = quizJson.getString("content");

                ArrayList<Blank> answers = new ArrayList<>();
                JSONArray answerJsonArray = quizJson.getJSONArray("answer");
                for(int j = 0; j < answerJsonArray.length(); j++){

                    JSONObject answerJson = answerJsonArray.getJSONObject(j);
                    String right_choice = answerJson.getString("right_choice");

                    ArrayList<String> options = new ArrayList<>();
                    JSONArray optionJsonArray = answerJson.getJSONArray("option");
                    for(int k = 0; k < optionJsonArray.length(); k++){
                        String option = optionJsonArray.getString(k);
                        options.add(option);
                    }

                    Blank answer = new Blank(right_choice, options);
                    answers.add(answer);

                }

                Quiz quiz = new Quiz(content, answers);
                quizzes.add(quiz);

            }

            // homework is assigned only after the whole tree parses, so a half-built object is
            // never stored.
            this.homework = new HomeworkData(title, type, common_options, quizzes);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
