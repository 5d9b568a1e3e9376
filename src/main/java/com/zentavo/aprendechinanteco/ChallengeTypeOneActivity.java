/*
 * Runs a picture-matching quiz step: it reads the category, variant and progress counts from the
 * launching intent, draws four entries from string-array resources, and shows them as options in a
 * two-column grid. One option is picked as the answer, and its image name becomes the question
 * label. The verify button compares the adapter's selected text with that option's text, updates
 * the result view and the progress bar, and then hands the button to a listener that moves on.
 */
package com.zentavo.aprendechinanteco;

import androidx.appcompat.app.AppCompatActivity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.StringUtils;
import app.ui.ChallengeOneCloseListener;
import app.ui.Option;
import app.ui.OneResultClickListener;
import app.ui.OptionTypeOneAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements the activity and adapter options for the type one challenge
 */
public class ChallengeTypeOneActivity extends AppCompatActivity {
    /**
     * Starting value for totalCompleted; it is replaced whenever the intent carries extras.
     */
    public static final int defaultValue = 0;
    public Intent launchIntent;
    public RecyclerView optionsRecyclerView;
    public OptionTypeOneAdapter optionsAdapter;
    public Button verifyButton;
    public TextView questionText, resultText;
    public ImageView closeButton;
    /**
     * spanCount of 2 lays the four options out as a 2×2 grid. variantIndex picks which
     * underscore-separated field of a word entry holds the displayed text.
     */
    public int spanCount = 2, totalCompleted = defaultValue, totalChallenges, variantIndex;
    public ProgressBar progressBar;
    /**
     * correctOption holds the answer's text, which is what the verify click compares.
     * questionSubject starts as the answer's image name and is then rewritten into a readable
     * label.
     */
    public String category, variant, questionSubject, correctOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_challenge_type_one);

        // Get the data from the launching intent
        launchIntent = getIntent();
        // A missing key reads as null for the strings and 0 for the ints, so totalChallenges of 0
        // leaves the progress bar with a max of 0.
        Bundle dataBundle = launchIntent.getExtras();
        if (dataBundle != null) {
            category = StringUtils.removeAccents(dataBundle.getString("category"));
            variant = dataBundle.getString("variant");
            totalChallenges = dataBundle.getInt("totalChallenges");
            totalCompleted = dataBundle.getInt("totalCompleted");
        }

        // Set variable indexes based on variant selected
        variantIndex = variant.equals("usi") ? 1 : 2;

        // Instantiate array for options to fill from searching resources
        // and array from options parent
        List<String> wordsArray;
        ArrayList<Option> options = new ArrayList<>();
        // Numbers mix two arrays, two entries each, so this branch also yields four options. The
        // image names get an "_an" or "_in" suffix, which the label step below turns into animate
        // or inanimate wording.
        if (category.equals("numeros")) {
            // Add some animate numbers
            category = "numeros_animados";
            wordsArray = getWordList(category);
            Collections.shuffle(wordsArray);
            options = buildOptions(2, wordsArray, "an");
            // Add some inanimate numbers
            category = "numeros_inanimados";
            wordsArray = getWordList(category);
            Collections.shuffle(wordsArray);
            options.addAll(buildOptions(2, wordsArray, "in"));
            // category is restored after the lookups, so the adapter receives "numeros" and not
            // the last array name.
            category = "numeros";
        } else {
            wordsArray = getWordList(category);
            Collections.shuffle(wordsArray);
            options = buildOptions(4, wordsArray, "no");
        }
        // Shuffling before reading index 0 picks a random answer. The second shuffle keeps the
        // answer from always sitting in the first grid cell.
        Collections.shuffle(options);
        correctOption = options.get(0).textName;
        questionSubject = options.get(0).imageName;
        Collections.shuffle(options);

        progressBar = findViewById(R.id.progressBar);
        // Both values are scaled by 10. With 5 challenges and 2 completed, the max is 50 and the
        // progress is 20, and a correct answer animates it to 30.
        progressBar.setMax(totalChallenges * 10);
        progressBar.setProgress(totalCompleted * 10);

        verifyButton = findViewById(R.id.btnVerify);
        // Stays disabled until something else enables it; the adapter is given this button in its
        // constructor.
        verifyButton.setEnabled(false);

        // Prepare the recycler view
        optionsAdapter = new OptionTypeOneAdapter(this, category, verifyButton, variant);
        optionsRecyclerView = findViewById(R.id.optionsOneRecView);
        optionsRecyclerView.setAdapter(optionsAdapter);
        optionsRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));

        // Show the corresponding generic adaptations if any
        if (questionSubject.contains("_gen")) {
            // The checks run in order and the first match wins. For example, "word_gen" becomes
            // "word (génerico)", with everything after the first underscore dropped.
            questionSubject = questionSubject.split("_")[0] + " (génerico)";
        } else if (questionSubject.contains("_dir")) {
            questionSubject = questionSubject.split("_")[0] + " (directo)";
        } else if (questionSubject.contains("_an")) {
            questionSubject = questionSubject.split("_")[0] + " (animado)";
        } else if (questionSubject.contains("_in")) {
            questionSubject = questionSubject.split("_")[0] + " (inanimado)";
        }

        String message = getString(R.string.q_type_one, questionSubject);
        questionText = findViewById(R.id.txtQuestion);
        questionText.setText(message);

        closeButton = findViewById(R.id.imgClose);
        closeButton.setOnClickListener(new ChallengeOneCloseListener(this));

        // Show options
        optionsAdapter.items = options;
        // The options are shown only after this assignment, so the adapter was created with no
        // items.
        optionsAdapter.notifyDataSetChanged();

        // Set result view
        resultText = findViewById(R.id.txtResult);
        resultText.setText(R.string.placeholder_result);
        resultText.setVisibility(View.VISIBLE);
        resultText.setVisibility(View.INVISIBLE);

        //Set listener for the button verify
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop further option selection
                optionsAdapter.enabled = false;

                // Set transition to display results
                Fade sceneTransition = new Fade();
                sceneTransition.setDuration(300);
                sceneTransition.addTarget(resultText);
                TransitionManager.beginDelayedTransition(findViewById(R.id.parent), sceneTransition);
                resultText.setVisibility(View.VISIBLE);

                // Only the text is compared, so two options with the same text would both count as
                // correct.
                if (optionsAdapter.selectedText.equals(correctOption)) {
                    resultText.setText(R.string.q_result_correct);
                    resultText.setSelected(true);
                    totalCompleted++;
                    // Animates from the current progress to the new count, still scaled by 10.
                    ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", totalCompleted * 10);
                    animator.setDuration(300);
                    animator.start();
                } else {
                    resultText.setText(R.string.q_result_incorrect);
                    resultText.setSelected(false);
                }
                // Give the user a chance to acknowledge the question
                verifyButton.setText(R.string.q_next);
                verifyButton.setSelected(true);
                // Replaces this listener, so the next press of the same button goes to the result
                // listener and not back into verification.
                verifyButton.setOnClickListener(new OneResultClickListener(ChallengeTypeOneActivity.this));
            }
        });
    }

    // Build a list of words from the specified array resource
    public List<String> getWordList(String category) {
        List<String> result;
        // category must name an existing "<category>_array" array resource. getIdentifier returns
        // 0 when none exists, and getStringArray then throws Resources.NotFoundException.
        int resource = getResources().getIdentifier(category + "_array", "array", getPackageName());
        // Arrays.asList gives a fixed-size list backed by the array, which callers can shuffle but
        // not grow.
        result = Arrays.asList(getResources().getStringArray(resource));
        return result;
    }

    // Build the options to display into array
    public final ArrayList<Option> buildOptions(int recordAmount, List<String> wordsArray, String append) {
        ArrayList<Option> data;
        data = new ArrayList<>();

        // wordsArray must hold at least recordAmount entries, and each entry needs at least
        // variantIndex + 1 underscore-separated fields, or get or the index throws.
        for (int i = 0; i < recordAmount; i++) {
            String imageName = wordsArray.get(i).split("_")[0];
            String textName = wordsArray.get(i).split("_")[variantIndex];
            // Append suffix for numbers
            if (append.equals("in") || append.equals("an")) {
                // The suffix is added before the bracket and space handling below, so a suffixed
                // name can still be reshaped.
                imageName = imageName + "_" + append;
            }

// Replace some characters
            if (imageName.contains("(")) {
                // A name like "x (abcd)" becomes "x_abc": the first word, an underscore, then
                // three characters after the bracket. This branch needs a space before the
                // bracket.
                imageName = imageName.split(" ")[0] + "_" + imageName
                        .split(" ")[1]
                        .substring(1, 4);
            } else if (imageName.equals("planeta tierra")) {
                imageName = "planeta";
            } else if (imageName.contains(" ")) {
                // Otherwise a name with spaces has its spaces turned into underscores, then its
                // accents removed, then it is lowercased, so "Ab Cd" becomes "ab_cd". Names
                // without a space pass through unchanged.
                imageName = StringUtils.removeAccents(imageName
                        .replace(" ", "_"))
                        .toLowerCase();
            }
            data.add(new Option(imageName, textName));
        }
        return data;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The last option clicked still holds its player.
        for (Option option : optionsAdapter.items) {
            if (option.player != null) option.player.release();
        }
    }
}
