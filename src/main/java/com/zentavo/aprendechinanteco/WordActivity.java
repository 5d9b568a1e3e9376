/*
 * Shows one glossary word with its two translations, a picture and two audio clips. Words travel
 * as underscore-joined strings: the first part is the word and the next two are its usi and oji
 * forms. showWord splits one, builds resource names from the word and category, and loads the
 * drawable and a fresh pair of MediaPlayers. For number categories, two buttons switch between the
 * animated and inanimated lists, using findMatchingWord to find the entry with the same first
 * part.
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
import android.widget.TextView;

import app.text.StringUtils;
import app.ui.WordPlayClickListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class WordActivity extends AppCompatActivity {
    /**
     * Full underscore-joined entry, kept whole so findMatchingWord can compare its first part;
     * showWord's local of the same name holds only that first part.
     */
    public String currentWord;
    public String wordKey;
    public TextView wordText;
    public TextView usiText;
    public TextView ojiText;
    public ImageView wordImage;
    public ImageView usiAudioButton;
    public ImageView ojiAudioButton;
    public ImageView backButton;
    public String category;
    public String audioFileKey;
    public Button animatedButton;
    public Button inanimatedButton;
    public BottomNavigationView bottomNavigation;
    public MediaPlayer usiPlayer;
    public MediaPlayer ojiPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_word);

        Bundle b = getIntent().getExtras();

        if (b != null) {
            // The category is stored without accents and in lower case, so the "numeros" check and
            // the three-letter prefix in showWord work on that form.
            category = StringUtils.removeAccents(b.getString("category")).toLowerCase();
            currentWord = b.getString("word");
        }

        wordText = findViewById(R.id.txtWord);
        usiText = findViewById(R.id.txtWordUsi);
        ojiText = findViewById(R.id.txtWordOji);
        wordImage = findViewById(R.id.imgWord);
        usiAudioButton = findViewById(R.id.imgAudioUsi);
        ojiAudioButton = findViewById(R.id.imgAudioOji);
        animatedButton = findViewById(R.id.btnAnimated);
        inanimatedButton = findViewById(R.id.btnInanimated);

        showWord(category, currentWord);

        animatedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animatedButton.setEnabled(false);
                inanimatedButton.setEnabled(true);
                // Replaces the field with the animated list's entry for the same word, so the next
                // switch compares against it.
                currentWord = findMatchingWord("numeros_animados");
                showWord("numeros_animados", currentWord);
            }
        });

        inanimatedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animatedButton.setEnabled(true);
                inanimatedButton.setEnabled(false);
                currentWord = findMatchingWord("numeros_inanimados");
                showWord("numeros_inanimados", currentWord);
            }
        });

        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WordActivity.this, GlossaryActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        bottomNavigation = findViewById(R.id.bottom_navigation);
        MenuItem homeItem = bottomNavigation.getMenu().findItem(R.id.mainItem);
        homeItem.setChecked(true);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Intent intent;
                switch (item.getItemId()) {
                    case R.id.mainItem:
                        intent = new Intent(WordActivity.this, HomeActivity.class);
                        break;
                    case R.id.aboutItem:
                        intent = new Intent(WordActivity.this, AboutActivity.class);
                        break;
                    default:
                        return false;
                }
                startActivity(intent);
                overridePendingTransition(0,0);
                return false;
            }
        });
    }

    /**
     * Looks up the array resource named after the list, e.g. "numeros_animados" gives
     * "numeros_animados_array", and returns its first entry whose part before the first underscore
     * equals that of currentWord; it returns an empty string when none matches.
     */
    public String findMatchingWord(String listName) {
        String arrayResourceName = StringUtils.removeAccents(listName).toLowerCase();
        int arrayId = getResources().getIdentifier(arrayResourceName + "_array", "array", getPackageName());
        String[] potentialWords = getResources().getStringArray(arrayId);

        for (String word : potentialWords) {
            if (word.split("_")[0].equals(currentWord.split("_")[0])) {
                return word;
            }
        }

        return "";
    }

    /**
     * Turns a word key into a resource name. A key with a parenthesis keeps its first word plus
     * the three letters after the parenthesis, e.g. "uno (animado)" gives "uno_ani", and "planeta
     * tierra" becomes "planeta". Otherwise spaces become underscores and "¿", "?" and commas are
     * dropped, with accents removed whenever either change applies. The result is always lower
     * case.
     */
    public String normalizeResourceName(String resourceName) {
        if (resourceName.contains("(")) {
            resourceName = resourceName.split(" ")[0] + "_" + resourceName.split(" ")[1].substring(1, 4);
        } else if (resourceName.equals("planeta tierra")) {
            resourceName = "planeta";
        } else {
            if (resourceName.contains(" ")) {
                resourceName = StringUtils.removeAccents(resourceName.replace(" ", "_"));
            }

            if (resourceName.contains("¿") || resourceName.contains("?") || resourceName.contains(",")) {
                resourceName = StringUtils.removeAccents(resourceName.replace("?", "").replace("¿", "")).replace(",", "");
            }
        }

        return resourceName.toLowerCase();
    }

    public void showWord(final String category, String word) {
        // Define string values for the XML items.
        String currentWord = word.split("_")[0];
        // Entries need at least three underscore parts; parts 1 and 2 are the usi and oji texts,
        // shown as they are.
        String currentWordUsi = word.split("_")[1];
        String currentWordOji = word.split("_")[2];
        wordKey = StringUtils.removeAccents(currentWord);
        usiText.setText(currentWordUsi);
        ojiText.setText(currentWordOji);
        wordText.setText(currentWord);

        if (category.contains("numeros")) {
            animatedButton.setVisibility(View.VISIBLE);
            inanimatedButton.setVisibility(View.VISIBLE);
            // Number words get a suffix made of the first two letters of the list name after its
            // underscore, e.g. category "numeros_animados" turns "dos" into "dos_an".
            wordKey = wordKey + "_" + category.split("_")[1].substring(0, 2);
        } else {
            animatedButton.setVisibility(View.GONE);
            inanimatedButton.setVisibility(View.GONE);
        }

        audioFileKey = wordKey;
        audioFileKey = normalizeResourceName(audioFileKey);
        wordKey = normalizeResourceName(wordKey);

        // Get ID's for image and audio resources.
        int imageId = getResources().getIdentifier(category.substring(0, 3) + "_" + wordKey, "drawable", getPackageName());
        wordImage.setImageResource(imageId);
        // With a null type, getIdentifier reads the type from the "raw/" prefix in the name,
        // giving for example raw resource "num_dos_an_usi".
        int usiAudioId = getResources().getIdentifier("raw/" + category.substring(0, 3) + "_" + audioFileKey + "_usi", null, getPackageName());
        // A new pair of players is made on every call, and the old listeners are replaced after
        // their players are released.
        releasePlayers();
        usiPlayer = MediaPlayer.create(WordActivity.this, usiAudioId);
        int ojiAudioId = getResources().getIdentifier("raw/" + category.substring(0, 3) + "_" + audioFileKey + "_oji", null, getPackageName());
        ojiPlayer = MediaPlayer.create(WordActivity.this, ojiAudioId);

        // Set button click handlers.
        usiAudioButton.setOnClickListener(new WordPlayClickListener(this, usiPlayer));
        ojiAudioButton.setOnClickListener(new WordPlayClickListener(this, ojiPlayer));
    }

    public void releasePlayers() {
        // Released players stay in the fields until showWord replaces them; the null checks cover
        // the first call, before any player exists.
        if (usiPlayer != null) usiPlayer.release();
        if (ojiPlayer != null) ojiPlayer.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayers();
    }


}
