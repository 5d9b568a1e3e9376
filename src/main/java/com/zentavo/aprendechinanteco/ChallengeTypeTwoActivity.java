/*
 * Runs one listen-and-read round of a challenge run. The launching intent supplies the category,
 * the variant and the progress counts. onCreate draws four candidate words from string-array
 * resources, picks one as the answer, shows its drawable, wires its audio clip and fills a
 * two-column grid of text options. ResultHandler is the verify button's first listener: it grades
 * the answer, raises totalCompleted only when the answer is right, and then installs
 * TypeTwoNextClickListener, handing it the handler. The player is shared between the sound
 * listener and onDestroy.
 */
package com.zentavo.aprendechinanteco;

import androidx.appcompat.app.AppCompatActivity;

import android.animation.ObjectAnimator;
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
import app.ui.ExitTwoDialogClickListener;
import app.ui.Option;
import app.ui.TextOptionAdapter;
import app.ui.TypeTwoNextClickListener;
import app.ui.TypeTwoSoundListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Shows a word's image and plays its clip; the options are variant texts of the category's words
 */
public class ChallengeTypeTwoActivity extends AppCompatActivity {
    public RecyclerView optionsRecyclerView;
    public TextOptionAdapter optionsAdapter;
    public Button verifyButton;
    public TextView resultText;
    public ImageView challengeImage, audioButton, closeButton;
    /**
     * variantIndex picks which underscore-separated field of a word entry is shown: 1 for "usi", 2
     * for any other variant.
     */
    public int totalCompleted, totalChallenges, variantIndex;
    public ProgressBar progressBar;
    public String category, variant, imageName, correctOption;
    public MediaPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_challenge_type_two);

        // Get the data from the launching intent
        Bundle dataBundle = getIntent().getExtras();
        if (dataBundle != null) {
            // Accents are stripped so that "números" matches "numeros" below and forms the
            // resource prefix.
            category = StringUtils.removeAccents(dataBundle.getString("category"));
            variant = dataBundle.getString("variant");
            totalChallenges = dataBundle.getInt("totalChallenges");
            totalCompleted = dataBundle.getInt("totalCompleted");
        }
        variantIndex = variant.equals("usi") ? 1 : 2;

        // Numbers take two animate and two inanimate words, as type one does
        ArrayList<Option> options;
        if (category.equals("numeros")) {
            // The _an and _in suffixes keep the image names of the two halves distinct.
            options = buildOptions("numeros_animados", 2, "_an");
            options.addAll(buildOptions("numeros_inanimados", 2, "_in"));
        } else {
            options = buildOptions(category, 4, "");
        }
        Collections.shuffle(options);
        // The first option after shuffling is the answer: its image is shown and its clip played
        correctOption = options.get(0).textName;
        imageName = options.get(0).imageName;
        // Shuffling again moves the answer to a random cell; without this the answer would always
        // sit in the first cell.
        Collections.shuffle(options);

        challengeImage = findViewById(R.id.imgChallenge);
        // Resources are looked up by name: the first three letters of the category, "_" and the
        // image name. For category animales and image perro this is drawable ani_perro, and the
        // clip below is raw/ani_perro_usi; getIdentifier returns 0 when no such resource exists.
        challengeImage.setImageResource(getResources().getIdentifier(category.substring(0, 3) + "_" + imageName, "drawable", getPackageName()));
        int audioId = getResources().getIdentifier("raw/" + category.substring(0, 3) + "_" + imageName + "_" + variant, null, getPackageName());
        audioButton = findViewById(R.id.imgAudio);
        // MediaPlayer.create returns null when the clip cannot be loaded, so onDestroy checks for
        // null before releasing.
        player = MediaPlayer.create(this, audioId);
        audioButton.setOnClickListener(new TypeTwoSoundListener(player));

        progressBar = findViewById(R.id.progressBar);
        // Progress is kept in tenths of a challenge, so the animation in ResultHandler has room to
        // move: with 3 of 10 done the bar shows 30 of 100.
        progressBar.setMax(totalChallenges * 10);
        progressBar.setProgress(totalCompleted * 10);

        verifyButton = findViewById(R.id.btnVerify);
        verifyButton.setEnabled(false);

        optionsAdapter = new TextOptionAdapter(this, category, verifyButton, "two");
        optionsRecyclerView = findViewById(R.id.optionsTwoRecView);
        optionsRecyclerView.setAdapter(optionsAdapter);
        optionsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The list is assigned after the adapter is attached, so notifyDataSetChanged is what
        // makes the grid draw it.
        optionsAdapter.items = options;
        optionsAdapter.notifyDataSetChanged();

        closeButton = findViewById(R.id.imgClose);
        closeButton.setOnClickListener(new ExitTwoDialogClickListener(this));

        resultText = findViewById(R.id.txtResult);
        resultText.setText(R.string.placeholder_result);

        verifyButton.setOnClickListener(new ResultHandler());
    }

    // Takes the first words of a shuffled array resource as options; image names are the Spanish
    // word without accents, in lower case, with "_" for spaces, plus the number suffix
    public ArrayList<Option> buildOptions(String listName, int recordAmount, String append) {
        int resource = getResources().getIdentifier(listName + "_array", "array", getPackageName());
        // Arrays.asList wraps the resource array, so the shuffle reorders it in place.
        // recordAmount must not exceed the array's length, or get(i) throws.
        List<String> wordsArray = Arrays.asList(getResources().getStringArray(resource));
        Collections.shuffle(wordsArray);
        ArrayList<Option> data = new ArrayList<>();
        for (int i = 0; i < recordAmount; i++) {
            // Field 0 of an entry is the Spanish word and field variantIndex is its variant text.
            // For example, entry "Gato montés_X_Y" with append "_an" and variant usi gives image
            // name gato_montes_an and text X.
            String name = StringUtils.removeAccents(wordsArray.get(i).split("_")[0]).toLowerCase().replace(" ", "_");
            data.add(new Option(name + append, wordsArray.get(i).split("_")[variantIndex]));
        }
        return data;
    }

    /**
     * Verify listener: checks the selected text against the answer's, then hands the button to
     * TypeTwoNextClickListener.
     */
    public class ResultHandler implements View.OnClickListener {
        public final ChallengeTypeTwoActivity activity = ChallengeTypeTwoActivity.this;

        @Override
        public void onClick(View v) {
            // Stop further option selection
            optionsAdapter.enabled = false;

            Fade sceneTransition = new Fade();
            sceneTransition.setDuration(300);
            sceneTransition.addTarget(resultText);
            // beginDelayedTransition must run before the visibility change, so that the change
            // fades in over 300 ms.
            TransitionManager.beginDelayedTransition(findViewById(R.id.parent), sceneTransition);
            resultText.setVisibility(View.VISIBLE);

            if (optionsAdapter.selectedText.equals(correctOption)) {
                resultText.setText(R.string.q_result_correct);
                resultText.setSelected(true);
                // The count rises before TypeTwoNextClickListener is installed, and a wrong answer
                // leaves it unchanged. With 3 of 10 done, a right answer animates the bar from 30
                // to 40.
                totalCompleted++;
                ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", totalCompleted * 10);
                animator.setDuration(300);
                animator.start();
            } else {
                resultText.setText(R.string.q_result_incorrect);
                resultText.setSelected(false);
            }
            verifyButton.setText(R.string.q_next);
            verifyButton.setSelected(true);
            // Replacing the listener turns the same button into "next", so a second tap no longer
            // grades.
            verifyButton.setOnClickListener(new TypeTwoNextClickListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) player.release();
    }
}
