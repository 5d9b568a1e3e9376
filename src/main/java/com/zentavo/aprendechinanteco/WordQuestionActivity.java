/*
 * Shows one glossary entry in Usila or Ojitlan, with its question word, one or two responses, an
 * image and buttons that play recorded sounds. onCreate reads a category and a packed word string
 * from the launching intent and shows Usila first. showQuestion splits the word string into three
 * underscore-separated segments and builds drawable and raw resource names from them at runtime.
 * The two language buttons call showQuestion again with their own language. Each call first
 * releases the previous MediaPlayers held in the shared players list and then fills it again, and
 * onDestroy releases the last set.
 */
package com.zentavo.aprendechinanteco;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.WordQuestionSoundListener;

import app.text.StringUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class WordQuestionActivity extends AppCompatActivity {

    /**
     * Index of the first part after a split, used to pick the first segment and the question word.
     */
    public static final int DEFAULT_VALUE = 0;

    public TextView wordText;
    public TextView usiWordText;
    public TextView ojiWordText;
    public TextView resOneText;
    public TextView resTwoText;
    public TextView resOneUsiText;
    public ImageView resOneUsiAudio;
    public TextView resTwoUsiText;
    public ImageView resTwoUsiAudio;
    public TextView resOneOjiText;
    public ImageView resOneOjiAudio;
    public TextView resTwoOjiText;
    public ImageView resTwoOjiAudio;
    public ImageView wordImage;
    public ImageView usiAudioButton;
    public ImageView ojiAudioButton;
    public ImageView backImage;

    public Button ojitlanButton;
    public Button usilaButton;

    public TextView usiLabel;
    public TextView ojiLabel;
    public RelativeLayout usiLayout;
    public RelativeLayout ojiLayout;

    /**
     * Lowercased category whose first three characters prefix every image and question-sound name,
     * so it must have at least three characters.
     */
    public String category;
    /**
     * Packed entry of three segments joined by "_" (a base one, a Usila one and an Ojitlan one),
     * each holding question word, first response and an optional second response separated by "/",
     * for example "casa/hogar_U/V_O/P".
     */
    public String word;
    /**
     * Rebuilt by every showQuestion call as the question key followed by the first response key,
     * and used only for the drawable name.
     */
    public String imageKey;
    /**
     * The question key alone, used to name the two question sounds.
     */
    public String audioKey;

    public BottomNavigationView bottomNav;

    // Players made by the last showQuestion call; released before the next call and at destroy.
    public List<MediaPlayer> players = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_word_question);

        // Without extras, category and word stay null, yet showQuestion below splits word, so this
        // screen depends on being started with both values.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Category is normalised so its first three letters can prefix resource names. A
            // missing "category" extra reaches removeAccents as null.
            category = StringUtils.removeAccents(extras.getString("category")).toLowerCase();
            word = extras.getString("word");
        }

        // These views must be found before showQuestion runs because it writes to them; the
        // remaining views are looked up inside showQuestion itself.
        wordText = findViewById(R.id.txtWord);
        usiWordText = findViewById(R.id.txtWordUsi);
        ojiWordText = findViewById(R.id.txtWordOji);
        wordImage = findViewById(R.id.imgWord);
        usiAudioButton = findViewById(R.id.imgAudioUsi);
        ojiAudioButton = findViewById(R.id.imgAudioOji);

        usilaButton = findViewById(R.id.btnUsila);
        ojitlanButton = findViewById(R.id.btnOjitlan);

        // Usila is shown first, so its button starts disabled as after a tap on it.
        showQuestion(category, word, "usila");
        usilaButton.setEnabled(false);

        // Each language button disables itself and re-enables the other, so the language on screen
        // cannot be requested again until the other one is picked.
        usilaButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ojitlanButton.setEnabled(true);
                usilaButton.setEnabled(false);
                showQuestion(category, word, "usila");
            }
        });

        ojitlanButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                usilaButton.setEnabled(true);
                ojitlanButton.setEnabled(false);
                showQuestion(category, word, "ojitlan");
            }
        });

        backImage = findViewById(R.id.imgBack);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the glossary with no transition animation and finishes this activity
                // so it does not stay underneath.
                Intent intent = new Intent(WordQuestionActivity.this, GlossaryActivity.class);
                startActivity(intent);
                overridePendingTransition(0,0);
                finish();
            }
        });


        /*Bottom Menu definition - Start*/
        bottomNav = findViewById(R.id.bottom_navigation);
        // The listener below returns false for every item, so a tap opens the target screen
        // without moving this checked mark, and this activity is not finished.
        bottomNav.getMenu().findItem(R.id.mainItem).setChecked(true);
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.mainItem:
                        Intent intent = new Intent(WordQuestionActivity.this, HomeActivity.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        return false;
                    case R.id.aboutItem:
                        Intent intent2 = new Intent(WordQuestionActivity.this, AboutActivity.class);
                        startActivity(intent2);
                        overridePendingTransition(0, 0);
                        return false;
                    default:
                        return false;
                }
            }
        });
        /*Bottom Menu definition - End*/
    }

    /**
     * Turns display text into a resource-name fragment. Text with "(" keeps its first
     * space-separated token plus the three characters after the bracket in the second token, so
     * "banco (asiento)" gives "banco_asi"; this needs a second token of at least four characters.
     * The exact match on "planeta tierra" runs before lowercasing, which works because
     * showQuestion passes lowercased text. Otherwise spaces become "_", and "¿", "?" and "," are
     * dropped, so "hola, amigo" becomes "hola_amigo".
     */
    public String toResourceKey(String input) {
        String transformedInput = input;
        if (transformedInput.contains("(")) {
            transformedInput = transformedInput.split(" ")[0] + "_" + transformedInput.split(" ")[1].substring(1, 4);
        } else if (transformedInput.equals("planeta tierra")) {
            transformedInput = "planeta";
        } else {
            if (transformedInput.contains(" ")) {
                transformedInput = transformedInput.replace(" ", "_");
                transformedInput = StringUtils.removeAccents(transformedInput);
            }
            if (transformedInput.contains("\u00bf") || transformedInput.contains("?") || transformedInput.contains(",")) {
                transformedInput = transformedInput.replace("?", "");
                transformedInput = transformedInput.replace("\u00bf", "");
                transformedInput = StringUtils.removeAccents(transformedInput);
                transformedInput = transformedInput.replace(",", "");
            }
        }
        return transformedInput.toLowerCase();
    }

    /**
     * Fills the screen for one language; "usila" shows Usila and any other value shows Ojitlan.
     * With category "lugares" and word "casa/hogar_U/V_O/P" the heading is "casa", the response
     * "hogar" plays raw/res_hogar_usi or res_hogar_oji, the image is lug_casa_hogar and the
     * question sounds are raw/lug_casa_usi and raw/lug_casa_oji.
     */
    public void showQuestion(String category, String word, String language) {
        releasePlayers();

        // The question word comes from the first segment; imageKey starts from it with accents
        // removed, in lower case and without commas.
        String questionWordResource = word.split("_")[DEFAULT_VALUE].split("/")[DEFAULT_VALUE];
        String RoughimageKey = questionWordResource.split("/")[DEFAULT_VALUE];
        imageKey = StringUtils.removeAccents(RoughimageKey).toLowerCase().replace(",", "");

        // Index 1 requires at least one "/" in the first segment; an entry without one throws
        // here.
        String resWordOne = word.split("_")[DEFAULT_VALUE].split("/")[1];
        boolean hasTwoResponses = false;
        String resWordTwo = "";

        String resWordTwoUsi = "";
        String resWordTwoOji = "";


        usiLayout = findViewById(R.id.layoutUsi);
        ojiLayout = findViewById(R.id.layoutOji);
        usiLabel = findViewById(R.id.txtUsi);
        ojiLabel = findViewById(R.id.txtOji);
        resOneText = findViewById(R.id.txtWordResOne);
        resTwoText = findViewById(R.id.txtWordResTwo);
        resOneText.setVisibility(View.VISIBLE);

        resOneUsiText = findViewById(R.id.txtWordResOneUsi);
        resOneUsiAudio = findViewById(R.id.imgAudioResOneUsi);
        resOneOjiText = findViewById(R.id.txtWordResOneOji);
        resOneOjiAudio = findViewById(R.id.imgAudioResOneOji);
        resTwoUsiText = findViewById(R.id.txtWordResTwoUsi);
        resTwoUsiAudio = findViewById(R.id.imgAudioResTwoUsi);
        resTwoOjiText = findViewById(R.id.txtWordResTwoOji);
        resTwoOjiAudio = findViewById(R.id.imgAudioResTwoOji);
        usilaButton.setVisibility(View.VISIBLE);
        ojitlanButton.setVisibility(View.VISIBLE);

        resOneText.setText(resWordOne);
        // Two slashes in the first segment mean a second response, and then the Usila and Ojitlan
        // segments must also have a third "/" part, or the index 2 lookups throw.
        if (StringUtils.countOccurrences(word.split("_")[DEFAULT_VALUE], "/") > 1) {
            resWordTwo = word.split("_")[DEFAULT_VALUE].split("/")[2];
            resWordTwoUsi = word.split("_")[1].split("/")[2];
            resWordTwoOji = word.split("_")[2].split("/")[2];
            hasTwoResponses = true;
            resTwoText.setText(resWordTwo);
        }

        // The first response again, turned into the name used for response sounds, so "tu casa"
        // becomes "tu_casa".
        String getResponse = word.split("_")[DEFAULT_VALUE].split("/")[1];
        getResponse = getResponse.replace(" ", "_");
        getResponse = StringUtils.removeAccents(getResponse).toLowerCase().replace(",", "");

        // The two branches hide the other language's layout, label, word and play button, and wire
        // only the shown language's response sounds.
        if (language.equals("usila")) {
            usiLayout.setVisibility(View.VISIBLE);
            ojiLayout.setVisibility(View.GONE);
            usiLabel.setVisibility(View.VISIBLE);
            ojiLabel.setVisibility(View.GONE);

            ojiWordText.setVisibility(View.GONE);
            ojiAudioButton.setVisibility(View.GONE);
            String wordTextUsi = word.split("_")[1].split("/")[0];
            String resOneUsiWord = word.split("_")[1].split("/")[1];
            usiWordText.setVisibility(View.VISIBLE);
            resOneUsiText.setVisibility(View.VISIBLE);

            resOneUsiAudio.setVisibility(View.VISIBLE);
            usiAudioButton.setVisibility(View.VISIBLE);
            resOneOjiText.setVisibility(View.GONE);
            resTwoOjiText.setVisibility(View.GONE);

            resOneUsiText.setText(resOneUsiWord);
            usiWordText.setText(wordTextUsi);

            // getIdentifier returns 0 when no raw file carries this name, so every response needs
            // a matching res_..._usi recording.
            int resOneAudioResourceUsi = getResources().getIdentifier("raw/res_" + getResponse + "_usi", null, getPackageName());
            MediaPlayer resOneSoundUsi = MediaPlayer.create(this, resOneAudioResourceUsi);
            // The player is stored so the next showQuestion call or onDestroy can release it.
            players.add(resOneSoundUsi);
            resOneUsiAudio.setOnClickListener(new WordQuestionSoundListener(resOneSoundUsi));

            if (hasTwoResponses) {
                resTwoText.setVisibility(View.VISIBLE);
                resTwoUsiText.setVisibility(View.VISIBLE);
                resTwoUsiAudio.setVisibility(View.VISIBLE);
                resOneOjiAudio.setVisibility(View.GONE);
                resTwoOjiAudio.setVisibility(View.GONE);

                resTwoUsiText.setText(resWordTwoUsi);

                // The second response's sound name is built the same way as the first, from the
                // first segment's third part.
                String getOtherResponse = word.split("_")[0].split("/")[2];
                getOtherResponse = getOtherResponse.replace(" ", "_");
                getOtherResponse = StringUtils.removeAccents(getOtherResponse).toLowerCase().replace(",", "");
                int resTwoAudioResourceUsi = getResources().getIdentifier("raw/res_" + getOtherResponse + "_usi", null, getPackageName());
                MediaPlayer resTwoSoundUsi = MediaPlayer.create(this, resTwoAudioResourceUsi);
                players.add(resTwoSoundUsi);
                resTwoUsiAudio.setOnClickListener(new WordQuestionSoundListener(resTwoSoundUsi));
            }
        } else {
            usiLayout.setVisibility(View.GONE);
            ojiLayout.setVisibility(View.VISIBLE);
            usiLabel.setVisibility(View.GONE);
            ojiLabel.setVisibility(View.VISIBLE);

            usiWordText.setVisibility(View.GONE);
            usiAudioButton.setVisibility(View.GONE);
            ojiAudioButton.setVisibility(View.VISIBLE);
            String wordTextOji = word.split("_")[2].split("/")[0];
            String resOneOjiWord = word.split("_")[2].split("/")[1];
            ojiWordText.setVisibility(View.VISIBLE);
            resOneOjiText.setVisibility(View.VISIBLE);
            resOneOjiAudio.setVisibility(View.VISIBLE);

            resOneUsiText.setVisibility(View.GONE);
            resOneUsiAudio.setVisibility(View.GONE);

            resOneOjiText.setText(resOneOjiWord);
            ojiWordText.setText(wordTextOji);

            int resOneAudioResourceOji = getResources().getIdentifier("raw/res_" + getResponse + "_oji", null, getPackageName());
            MediaPlayer resOneSoundOji = MediaPlayer.create(this, resOneAudioResourceOji);
            players.add(resOneSoundOji);
            resOneOjiAudio.setOnClickListener(new WordQuestionSoundListener(resOneSoundOji));

            if (hasTwoResponses) {
                resTwoText.setVisibility(View.VISIBLE);
                resTwoOjiText.setVisibility(View.VISIBLE);
                resTwoOjiAudio.setVisibility(View.VISIBLE);
                resTwoUsiText.setVisibility(View.GONE);
                resTwoUsiAudio.setVisibility(View.GONE);

                resTwoOjiText.setText(resWordTwoOji);

                // Same naming as the Usila branch, with the _oji suffix.
                String getOtherResponse = word.split("_")[0].split("/")[2];
                getOtherResponse = getOtherResponse.replace(" ", "_");
                getOtherResponse = StringUtils.removeAccents(getOtherResponse).toLowerCase().replace(",", "");
                int resTwoAudioResourceOji = getResources().getIdentifier("raw/res_" + getOtherResponse + "_oji", null, getPackageName());
                MediaPlayer resTwoSoundOji = MediaPlayer.create(this, resTwoAudioResourceOji);
                players.add(resTwoSoundOji);
                resTwoOjiAudio.setOnClickListener(new WordQuestionSoundListener(resTwoSoundOji));
            }
        }

        // The heading shows the question word as split, before toResourceKey changes it.
        wordText.setText(RoughimageKey);
        // audioKey is taken before the response is appended, so question sounds are named from the
        // question word alone while the image name also carries the first response.
        imageKey = toResourceKey(imageKey);
        audioKey = imageKey.split("/")[0].replace("/", "_");
        imageKey = imageKey.replace("/", "_");

        // "casa" plus response "hogar" gives "casa_hogar" here.
        imageKey += "_" + toResourceKey(StringUtils.removeAccents(resWordOne.split("/")[0]));

        // substring(0,3) throws for a category shorter than three characters; "lugares" gives the
        // prefix "lug".
        int resourceGlossaryImage = getResources().getIdentifier(category.substring(0,3) + "_" + imageKey, "drawable", getPackageName());
        wordImage.setImageResource(resourceGlossaryImage);

        //soundA
        int resourceGlossarySound = getResources().getIdentifier("raw/" + category.substring(0,3) + "_" + audioKey + "_usi", null, getPackageName());
        // Each call to showQuestion creates new players for every button, including on each
        // language switch; the earlier ones were released at its start.
        MediaPlayer questionSoundA = MediaPlayer.create(this, resourceGlossarySound);
        players.add(questionSoundA);
        // Both question sounds are created and wired on every call, even though the other
        // language's play button is hidden.
        usiAudioButton.setOnClickListener(new WordQuestionSoundListener(questionSoundA));

        //soundB
        int resourceGlossarySound2 = getResources().getIdentifier("raw/" + category.substring(0,3) + "_" + audioKey + "_oji", null, getPackageName());
        MediaPlayer questionSoundB = MediaPlayer.create(this, resourceGlossarySound2);
        players.add(questionSoundB);
        ojiAudioButton.setOnClickListener(new WordQuestionSoundListener(questionSoundB));
    }

    /**
     * Releases every stored player and empties the list, so a repeated call has nothing left to
     * release.
     */
    public void releasePlayers() {
        for (MediaPlayer player : players) {
            // MediaPlayer.create returns null when it cannot build a player, so stored entries may
            // be null.
            if (player != null) player.release();
        }
        players.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the players made by the last showQuestion call, which no later call will release.
        releasePlayers();
    }
}
