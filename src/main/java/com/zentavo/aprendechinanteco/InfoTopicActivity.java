/*
 * Shows one of three pronunciation topics, chosen by the "topic" extra of the launching Intent:
 * "tones", "combinations", or anything else, which falls to the dash view. onCreate makes the
 * matching scroll view visible and rewires the parent ConstraintLayout so that view sits between
 * the title and the bottom navigation. It then loads one MediaPlayer per audio button and gives
 * each button a listener that receives this activity, so the listeners work through its public
 * player and button fields. onDestroy releases whichever players were created, and the back button
 * and bottom navigation lead to other screens.
 */
package com.zentavo.aprendechinanteco;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.ui.PlayInfoTopicFiveClickListener;
import app.ui.PlayInfoTopicFourClickListener;
import app.ui.PlayInfoTopicOneClickListener;
import app.ui.PlayInfoTopicThreeClickListener;
import app.ui.PlayInfoTopicTwoClickListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class InfoTopicActivity extends AppCompatActivity {
    public BottomNavigationView bottomNavigation;
    /**
     * Used for one edit: onCreate clones the parent layout's current constraints into it, changes
     * two connections and applies it back.
     */
    public ConstraintSet constraintSet = new ConstraintSet();
    public ConstraintLayout parentLayout;
    public ScrollView scrollView;
    public String topic;

    /**
     * Five player slots, filled from the first: tones fills all five, combinations the first four,
     * and the dash topic the first two; the rest stay null, which onDestroy checks for.
     */
    public MediaPlayer audioPlayerOne;
    public MediaPlayer audioPlayerTwo;
    public MediaPlayer audioPlayerThree;
    public MediaPlayer audioPlayerFour;
    public MediaPlayer audioPlayerFive;

    public ImageView audioButtonOne;
    public ImageView audioButtonTwo;
    public ImageView audioButtonThree;
    public ImageView audioButtonFour;
    /**
     * Fifth audio button, looked up only for the tones topic.
     */
    public ImageView lastAudioButton;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_info_topic_activity);
        // The value picks the branch below and is compared with equals on this string, so the
        // extra must be present.
        topic = getIntent().getStringExtra("topic");

        if (topic.equals("tones")) {
            scrollView = findViewById(R.id.scrollViewTones);
            scrollView.setVisibility(View.VISIBLE);
            parentLayout = findViewById(R.id.parent);
            // Cloning first keeps every existing constraint of the parent, so only the two
            // connections below change when the set is applied.
            constraintSet.clone(parentLayout);
            // Pins the title's bottom to the scroll view's top and the navigation's top to its
            // bottom, so the visible scroll view fills the space between them.
            constraintSet.connect(R.id.layoutTitle, ConstraintSet.BOTTOM, R.id.scrollViewTones, ConstraintSet.TOP, 0);
            constraintSet.connect(R.id.bottom_navigation, ConstraintSet.TOP, R.id.scrollViewTones, ConstraintSet.BOTTOM, 0);
            constraintSet.applyTo(parentLayout);
            audioButtonOne = findViewById(R.id.imgAudioToneOne);
            audioButtonTwo = findViewById(R.id.imgAudioToneTwo);
            audioButtonThree = findViewById(R.id.imgAudioToneThree);
            audioButtonFour = findViewById(R.id.imgAudioToneFour);
            lastAudioButton = findViewById(R.id.imgAudioToneFive);
            // MediaPlayer.create returns a prepared player, or null when it cannot create one.
            audioPlayerOne = MediaPlayer.create(InfoTopicActivity.this, R.raw.info_nosotros);
            audioPlayerTwo = MediaPlayer.create(InfoTopicActivity.this, R.raw.info_estar_sembrando);
            audioPlayerThree = MediaPlayer.create(InfoTopicActivity.this, R.raw.info_amanecer);
            audioPlayerFour = MediaPlayer.create(InfoTopicActivity.this, R.raw.info_yo_y_ver);
            audioPlayerFive = MediaPlayer.create(InfoTopicActivity.this, R.raw.info_aparecer);
            // Each listener gets this activity rather than a player, so it reaches the player
            // through the matching public field assigned just above; those fields must be set
            // before any click arrives.
            audioButtonOne.setOnClickListener(new PlayInfoTopicOneClickListener(this));
            audioButtonTwo.setOnClickListener(new PlayInfoTopicTwoClickListener(this));
            audioButtonThree.setOnClickListener(new PlayInfoTopicThreeClickListener(this));
            audioButtonFour.setOnClickListener(new PlayInfoTopicFourClickListener(this));
            lastAudioButton.setOnClickListener(new PlayInfoTopicFiveClickListener(this));
        } else if (topic.equals("combinations")) {
            scrollView = findViewById(R.id.scrollViewCombinations);
            scrollView.setVisibility(View.VISIBLE);
            parentLayout = findViewById(R.id.parent);
            constraintSet.clone(parentLayout);
            constraintSet.connect(R.id.layoutTitle, ConstraintSet.BOTTOM, R.id.scrollViewCombinations, ConstraintSet.TOP, 0);
            constraintSet.connect(R.id.bottom_navigation, ConstraintSet.TOP, R.id.scrollViewCombinations, ConstraintSet.BOTTOM, 0);
            constraintSet.applyTo(parentLayout);
            audioButtonOne = findViewById(R.id.imgAudioCombinationOne);
            audioButtonTwo = findViewById(R.id.imgAudioCombinationTwo);
            audioButtonThree = findViewById(R.id.imgAudioCombinationThree);
            audioButtonFour = findViewById(R.id.imgAudioCombinationFour);
            audioPlayerOne = MediaPlayer.create(InfoTopicActivity.this, R.raw.info_va);
            audioPlayerTwo = MediaPlayer.create(InfoTopicActivity.this, R.raw.info_ira);
            audioPlayerThree = MediaPlayer.create(InfoTopicActivity.this, R.raw.info_enfermedad);
            audioPlayerFour = MediaPlayer.create(InfoTopicActivity.this, R.raw.info_recto);
            audioButtonOne.setOnClickListener(new PlayInfoTopicOneClickListener(this));
            audioButtonTwo.setOnClickListener(new PlayInfoTopicTwoClickListener(this));
            audioButtonThree.setOnClickListener(new PlayInfoTopicThreeClickListener(this));
            audioButtonFour.setOnClickListener(new PlayInfoTopicFourClickListener(this));
        } else { // Dash
            parentLayout = findViewById(R.id.parent);
            constraintSet.clone(parentLayout);
            constraintSet.connect(R.id.layoutTitle, ConstraintSet.BOTTOM, R.id.scrollViewDash, ConstraintSet.TOP, 0);
            constraintSet.connect(R.id.bottom_navigation, ConstraintSet.TOP, R.id.scrollViewDash, ConstraintSet.BOTTOM, 0);
            // Here the constraints are applied before the scroll view is looked up; the
            // connections use only its id, so this order gives the same result as the other
            // branches.
            constraintSet.applyTo(parentLayout);
            scrollView = findViewById(R.id.scrollViewDash);
            scrollView.setVisibility(View.VISIBLE);
            audioButtonOne = findViewById(R.id.imgAudioDashOne);
            audioButtonTwo = findViewById(R.id.imgAudioDashTwo);
            audioPlayerOne = MediaPlayer.create(InfoTopicActivity.this, R.raw.info_estudiaremos);
            audioPlayerTwo = MediaPlayer.create(InfoTopicActivity.this, R.raw.info_si);
            audioButtonOne.setOnClickListener(new PlayInfoTopicOneClickListener(this));
            audioButtonTwo.setOnClickListener(new PlayInfoTopicTwoClickListener(this));
        }

        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the info screen without a transition animation and finishes this one, so
                // it is not left in the back stack.
                Intent intent = new Intent(InfoTopicActivity.this, InfoActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        bottomNavigation = findViewById(R.id.bottom_navigation);
        MenuItem homeItem = bottomNavigation.getMenu().findItem(R.id.mainItem);
        // The home item is shown checked when the screen opens.
        homeItem.setChecked(true);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Intent intent;
                switch (item.getItemId()) {
                    case R.id.mainItem:
                        intent = new Intent(InfoTopicActivity.this, HomeActivity.class);
                        break;
                    case R.id.aboutItem:
                        intent = new Intent(InfoTopicActivity.this, AboutActivity.class);
                        break;
                    default:
                        // Items other than home and about start nothing.
                        return false;
                }
                startActivity(intent);
                overridePendingTransition(0,0);
                // Returning false tells the view not to show the tapped item as selected; this
                // activity also stays open beneath the new one.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees each player's resources; the null checks skip slots the chosen topic
        // never filled, e.g. the dash topic leaves players three to five null.
        if (audioPlayerOne != null) audioPlayerOne.release();
        if (audioPlayerTwo != null) audioPlayerTwo.release();
        if (audioPlayerThree != null) audioPlayerThree.release();
        if (audioPlayerFour != null) audioPlayerFour.release();
        if (audioPlayerFive != null) audioPlayerFive.release();
    }
}
