/*
 * Runs a sentence-matching quiz step with audio: it reads the category, variant and progress
 * counts from the launching intent and builds two options from a shuffled string-array resource.
 * Each option pairs a slash-separated image phrase with a slash-separated text phrase. The first
 * option's phrase becomes the answer, and it also names two raw audio resources, one for the
 * question and one for the reference answer, each wired to its own button. The verify button
 * compares the adapter's selected text with the answer, shows a result message built from the
 * quoted phrases, and then passes the button to a navigate listener through AnswerListener.
 */
package com.zentavo.aprendechinanteco;

import androidx.appcompat.app.AppCompatActivity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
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
import app.ui.ChallengeSixCloseListener;
import app.ui.ChallengeSixNavigateListener;
import app.ui.ChallengeSixSoundListener;
import app.ui.Option;
import app.ui.TextOptionAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Manages the displayed options and audio for the type six challenge
 */
public class ChallengeTypeSixActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    public Intent launchIntent;
    public RecyclerView optionsRecyclerView;
    public TextOptionAdapter optionsAdapter;
    public Button verifyButton;
    public TextView resultText;
    public ImageView closeButton, questionAudioButton, resultAudioButton;
    /**
     * totalCompleted and totalChallenges come from the intent. variantIndex selects the
     * underscore-separated field of an entry that holds the displayed text.
     */
    public int totalCompleted, totalChallenges, variantIndex;
    public ProgressBar progressBar;
    /**
     * answerText is the image-side phrase of the answer and also the source of audioName.
     * correctSentence is the answer text with "/" turned into "_", which matches the normalised
     * selection in the verify click.
     */
    public String category, variant, answerText, correctSentence, audioName;
    /**
     * These players are created in onCreate and released in onDestroy.
     */
    public MediaPlayer questionSound, answerSound;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_challenge_type_six);

        // Get the data from the launching intent
        launchIntent = getIntent();
        Bundle dataBundle = launchIntent.getExtras();
        if (dataBundle != null) {
            category = StringUtils.removeAccents(dataBundle.getString("category"));
            variant = dataBundle.getString("variant");
            totalChallenges = dataBundle.getInt("totalChallenges");
            totalCompleted = dataBundle.getInt("totalCompleted");
        }

        // Set variable indexes based on variant selected
        variantIndex = variant.equals("usi") ? 1 : 2;

        // Search for the resource array corresponding to the selected category
        // and fill in the array adding the data in the corresponding locale
        ArrayList<Option> options = new ArrayList<>();
        int resource = getResources().getIdentifier(category + "_array", "array", getPackageName());
        // Arrays.asList returns a fixed-size list backed by the array, so it can be shuffled in
        // place. The array needs at least two entries for the loop below.
        List<String> wordsArray = Arrays.asList(getResources().getStringArray(resource));
        Collections.shuffle(wordsArray);
        for (int i = 0; i < 2; i++) {
            String imageName;
            String textName;
            // Parse text name and text content for sentences in drawables
            if (StringUtils.countOccurrences(wordsArray.get(i).split("_")[0], "/") > 1) {
                // Math.random() * 2 + 1 lies in [1, 3), so the floor is 1 or 2. The same index is
                // used for both the image field and the text field, so the two phrases stay
                // paired.
                int randomNumber = (int) Math.floor(Math.random() * 2 + 1);
                imageName = wordsArray.get(i).split("_")[0].split("/")[0] + "/" +
                        (wordsArray.get(i).split("_")[0].split("/"))[randomNumber];
                textName = wordsArray.get(i).split("_")[variantIndex].split("/")[0] + "/" +
                        (wordsArray.get(i).split("_")[variantIndex].split("/"))[randomNumber];
            } else {
                // With one slash, the first two parts are kept. For example, "p/q" stays "p/q",
                // and any parts after the second are dropped.
                imageName = wordsArray.get(i).split("_")[0].split("/")[0] + "/" +
                        (wordsArray.get(i).split("_")[0].split("/"))[1];
                textName = wordsArray.get(i).split("_")[variantIndex].split("/")[0] + "/" +
                        (wordsArray.get(i).split("_")[variantIndex].split("/"))[1];
            }
            options.add(new Option(imageName, textName));
        }
        // The answer is whichever option lands first after this shuffle.
        Collections.shuffle(options);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(totalChallenges * 10);
        progressBar.setProgress(totalCompleted * 10);

        verifyButton = findViewById(R.id.btnVerify);
        verifyButton.setEnabled(false);

        // Prepare the recycler view
        int spanCount = 1;
        optionsAdapter = new TextOptionAdapter(this, category, verifyButton, "four");
        optionsRecyclerView = findViewById(R.id.optionsTwoRecView);
        optionsRecyclerView.setAdapter(optionsAdapter);
        optionsRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));

        // Show options
        optionsAdapter.items = options;
        optionsAdapter.notifyDataSetChanged();

        closeButton = findViewById(R.id.imgClose);
        closeButton.setOnClickListener(new ChallengeSixCloseListener(this));

        correctSentence = options.get(0).textName.replace("/", "_");
        // audioName is derived from answerText: accents are removed, the text is lowercased,
        // spaces become underscores, and "?", "¿" and commas are stripped. Its part before "/"
        // names the question audio, and its part after "/" names the answer audio.
        answerText = options.get(0).imageName;

        // Get the audio name for this challenge
        audioName = (StringUtils.removeAccents(answerText))
                .toLowerCase().replace(" ", "_")
                .replace("?", "")
                .replace("¿", "")
                .replace(",", "")
                .toLowerCase();

        //Get the category sound resource to create mediaPlayer
        resource = getResources().getIdentifier("raw/" + category.substring(0, 3) + "_" + audioName.split("/")[0] + "_" + variant, null, getPackageName());
        // The question resource is "raw/" + the first three letters of the category + "_" + the
        // first audio part + "_" + the variant. For example, category "abcdef", audioName "x/y"
        // and variant "v" give "raw/abc_x_v". MediaPlayer.create returns null if the resource
        // cannot be played.
        questionSound = MediaPlayer.create(this, resource);

        // Set listener to create the audio sound and reproduce it
        questionAudioButton = findViewById(R.id.imgAudioQuestion);
        questionAudioButton.setOnClickListener(new ChallengeSixSoundListener(questionSound));

        // Get the phrase audio to reproduce for reference
        resource = getResources().getIdentifier("raw/res_" + audioName.split("/")[1] + "_" + variant, null, getPackageName());
        // The reference audio follows the pattern "raw/res_" + the second audio part + "_" + the
        // variant, so "x/y" with variant "v" gives "raw/res_y_v".
        answerSound = MediaPlayer.create(this, resource);
        resultAudioButton = findViewById(R.id.imgAudioRes);
        resultAudioButton.setOnClickListener(new ChallengeSixSoundListener(answerSound));

        // Runs after the answer was read from index 0, so it does not change which option is
        // correct.
        Collections.shuffle(options);

        // Set result view
        resultText = findViewById(R.id.txtResult);
        // The result text is only filled in here; the verify click makes it visible through a
        // fade.
        resultText.setText(R.string.placeholder_result_three);

        //Set listener for the button verify
        verifyButton.setOnClickListener(new AnswerListener() {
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

                String message;
                // The selection is expected to join its parts with a newline and dash. Replacing
                // "\n- " with "_" turns "a\n- b" into "a_b", which can then be compared with
                // correctSentence.
                if (optionsAdapter.selectedText.replace("\n- ", "_").equals(correctSentence)) {
                    // Both branches wrap the answer and the sentence in quotes and replace the
                    // separators with "  - ". For example, "x/y" becomes "\"x  - y\"". These
                    // fields are overwritten, so this click can only run once before the listener
                    // is replaced.
                    answerText = "\"" + answerText.replace("/", "  - ") + "\"";
                    correctSentence = "\"" + correctSentence.replace("_", "  - ") + "\"";
                    // Turning "- " into "\n- " puts each part on its own line in the
                    // correct-answer message.
                    message = getString(R.string.q_result_correct_sentence_audio,answerText.replace("- ", "\n- "));
                    resultText.setText(message);
                    resultText.setSelected(true);
                    totalCompleted++;
                    ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", totalCompleted * 10);
                    animator.setDuration(300);
                    animator.start();
                } else {
                    answerText = "\"" + answerText.replace("/", "  - ") + "\"";
                    correctSentence = "\"" + correctSentence.replace("_", "  - ") + "\"";
                    // The incorrect message receives both strings: the expected sentence first,
                    // then the answer phrase.
                    message = getString(R.string.q_result_incorrect_sentence_audio, correctSentence, answerText);
                    resultText.setText(message);
                    resultText.setSelected(false);
                }
                // Give the user a chance to acknowledge the question
                verifyButton.setText(R. string.q_next);
                verifyButton.setSelected(true);
                // Inside onClick, this is the anonymous AnswerListener and not the activity, which
                // is why the listener exposes outer.
                verifyButton.setOnClickListener(new ChallengeSixNavigateListener(this));
            }
        });
    }

    /**
     * Verify listener; the navigate listener it hands the button to reads the activity from it.
     */
    public abstract class AnswerListener implements View.OnClickListener {
        /**
         * Captures the enclosing activity when the listener is created.
         */
        public final ChallengeTypeSixActivity outer = ChallengeTypeSixActivity.this;
    }

    /**
     * Both players are checked for null because MediaPlayer.create can return null, and releasing
     * them here frees the players created in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (questionSound != null) questionSound.release();
        if (answerSound != null) answerSound.release();
    }
}
