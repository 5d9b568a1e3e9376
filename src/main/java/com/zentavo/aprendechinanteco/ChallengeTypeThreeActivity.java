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

import app.ui.ChallengeThreeCloseListener;
import app.ui.ChallengeThreeNavigateListener;
import app.ui.ChallengeThreeSoundListener;
import app.ui.Option;
import app.ui.OptionTypeThreeAdapter;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Displays an image and text to give context, then displays two options
 * and a button to play a sound for assistance
 */
public class ChallengeTypeThreeActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    public Intent launchIntent;
    public RecyclerView optionsRecyclerView;
    public OptionTypeThreeAdapter optionsAdapter;
    public Button verifyButton;
    public TextView challengeTextView, resultText;
    public ImageView challengeImage, audioButton, closeButton;
    public int totalCompleted, totalChallenges, variantIndex;
    public ProgressBar progressBar;
    public String category, variant, imageName, questionText, correctAnswer;
    public MediaPlayer questionSound;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_challenge_type_three);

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
        List<String> wordsArray = Arrays.asList(getResources().getStringArray(resource));
        Collections.shuffle(wordsArray);
        for (int i = 0; i < 2; i++) {
            options.add(new Option(wordsArray.get(i).split("_")[0], wordsArray.get(i).split("_")[variantIndex]));
        }
        Collections.shuffle(options);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(totalChallenges * 10);
        progressBar.setProgress(totalCompleted * 10);

        verifyButton = findViewById(R.id.btnVerify);
        verifyButton.setEnabled(false);

        // Prepare the recycler view
        optionsAdapter = new OptionTypeThreeAdapter(this, category, verifyButton, variant);
        optionsRecyclerView = findViewById(R.id.optionsThreeRecView);
        optionsRecyclerView.setAdapter(optionsAdapter);
        optionsRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // Show options
        optionsAdapter.items = options;
        optionsAdapter.notifyDataSetChanged();

        closeButton = findViewById(R.id.imgClose);
        closeButton.setOnClickListener(new ChallengeThreeCloseListener(this));

        // The answer is the image name of the first shuffled option and its variant text is shown
        // as the challenge.
        correctAnswer = options.get(0).imageName;
        questionText = options.get(0).textName;

        challengeTextView = findViewById(R.id.txtChallenge);
        challengeTextView.setText(questionText);

        // Get the image name for this challenge
        imageName = (StringUtils.removeAccents(correctAnswer))
                .toLowerCase().replace(" ", "_");

        // Get the drawable resource for this challenge
        resource = getResources().getIdentifier(category.substring(0, 3) + "_" + imageName, "drawable", getPackageName());

        // Draw the corresponding image
        challengeImage = findViewById(R.id.imgChallenge);
        challengeImage.setImageResource(resource);

        // Shuffling again hides which option was the answer; the adapter holds this same list.
        Collections.shuffle(options);

        // Get the category sound resource to create mediaPlayer
        resource = getResources().getIdentifier("raw/" + category.substring(0, 3) + "_" + imageName + "_" + variant, null, getPackageName());
        questionSound = MediaPlayer.create(this, resource);

        // Set listener to create the audio sound and reproduce it
        audioButton = findViewById(R.id.imgAudio);
        audioButton.setOnClickListener(new ChallengeThreeSoundListener(questionSound));

        // Set result view
        resultText = findViewById(R.id.txtResult);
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
                // Only the incorrect branch rewrites correctAnswer, so the exact comparison is
                // never affected before verifying.
                if (optionsAdapter.selectedText.equals(correctAnswer)) {
                    message = getString(R.string.q_result_correct);
                    resultText.setText(message);
                    resultText.setSelected(true);
                    totalCompleted++;
                    ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", totalCompleted * 10);
                    animator.setDuration(300);
                    animator.start();
                } else {
                    // Underscores in the answer are shown as spaced dashes inside quotes in the
                    // message.
                    correctAnswer = "\"" + correctAnswer.replace("_", "  - ") + "\"";
                    message = getString(R.string.q_result_incorrect_sentences, correctAnswer);
                    resultText.setText(message);
                    resultText.setSelected(false);
                }
                // Give the user a chance to acknowledge the question
                verifyButton.setText(R. string.q_next);
                verifyButton.setSelected(true);
                verifyButton.setOnClickListener(new ChallengeThreeNavigateListener(this));
            }
        });
    }

    /**
     * Verify listener; the navigate listener it hands the button to reads the activity from it.
     */
    public abstract class AnswerListener implements View.OnClickListener {
        public final ChallengeTypeThreeActivity outer = ChallengeTypeThreeActivity.this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (questionSound != null) questionSound.release();
    }
}
