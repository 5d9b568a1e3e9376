/*
 * Drives the app's screens under Robolectric, starting from the splash launcher and following each
 * started intent by building the target activity from it, so every step checks both the intent and
 * the screen it opens. The players list is the shared state: the create listener set in media()
 * adds every MediaPlayer the screens make, play() searches it for the one player a click started,
 * and released() checks that a given set has reached END. Screens are reached through the helper
 * chain home(), click(), next() and started(). The glossary tests also use lay(), row() and
 * expand() to give the category RecyclerView a fixed layout before its rows are read or clicked.
 */
package com.zentavo.aprendechinanteco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.CategoryAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The learning screens, each reached from the launcher through the intents the app starts. */
@RunWith(RobolectricTestRunner.class)
public class LearningScreensTest {
    /**
     * Every MediaPlayer created during one test, in creation order. JUnit builds a new test
     * instance per test method, so the list starts empty for each test and is never cleared within
     * one.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void media() {
        // Gives every data source a 300 ms duration and no preparation delay, so any clip a screen
        // loads has media info in the shadow instead of being unknown to it.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Records each new player so play() and released() can inspect it later.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Test
    public void homeOpensItsScreens() throws Exception {
        HomeActivity home = home();
        // started() consumes each intent it checks, so every click is checked against its own
        // intent and not against an earlier one.
        home.findViewById(R.id.btnInfo).performClick();
        started(home, InfoActivity.class);
        home.findViewById(R.id.btnGlossary).performClick();
        started(home, GlossaryActivity.class);
        home.findViewById(R.id.btnEvaluation).performClick();
        started(home, EvaluationActivity.class);
        // The about screen is reached by selecting a bottom-navigation item, not by clicking a
        // button.
        home.bottomNavigation.setSelectedItemId(R.id.aboutItem);
        started(home, AboutActivity.class);
    }

    @Test
    public void aboutOpensHome() throws Exception {
        HomeActivity home = home();
        home.bottomNavigation.setSelectedItemId(R.id.aboutItem);
        AboutActivity about = next(home, AboutActivity.class);
        about.bottomNavigation.setSelectedItemId(R.id.mainItem);
        started(about, HomeActivity.class);
    }

    @Test
    public void infoListOpensEachTopic() throws Exception {
        InfoActivity info = click(home(), R.id.btnInfo, InfoActivity.class);
        int[] buttons = {R.id.btnTones, R.id.btnCombinations, R.id.btnDash, R.id.btnVariants};
        String[] topics = {"tones", "combinations", "dash", "variants"};
        for (int i = 0; i < buttons.length; i++) {
            info.findViewById(buttons[i]).performClick();
            // The first three buttons open InfoTopicActivity and the fourth opens
            // InfoTopicSimpleActivity; for example, i = 3 expects the simple screen with topic
            // "variants".
            Intent intent = started(info, i < 3 ? InfoTopicActivity.class : InfoTopicSimpleActivity.class);
            assertEquals(topics[i], intent.getStringExtra("topic"));
        }
    }

    @Test
    public void infoTopicShowsItsViewAndPlaysItsClips() throws Exception {
        InfoActivity info = click(home(), R.id.btnInfo, InfoActivity.class);
        int[] topicButtons = {R.id.btnTones, R.id.btnCombinations, R.id.btnDash};
        int[] views = {R.id.scrollViewTones, R.id.scrollViewCombinations, R.id.scrollViewDash};
        int[][] audio = {
                {R.id.imgAudioToneOne, R.id.imgAudioToneTwo, R.id.imgAudioToneThree, R.id.imgAudioToneFour, R.id.imgAudioToneFive},
                {R.id.imgAudioCombinationOne, R.id.imgAudioCombinationTwo, R.id.imgAudioCombinationThree, R.id.imgAudioCombinationFour},
                {R.id.imgAudioDashOne, R.id.imgAudioDashTwo}};
        int[][] clips = {
                {R.raw.info_nosotros, R.raw.info_estar_sembrando, R.raw.info_amanecer, R.raw.info_yo_y_ver, R.raw.info_aparecer},
                {R.raw.info_va, R.raw.info_ira, R.raw.info_enfermedad, R.raw.info_recto},
                {R.raw.info_estudiaremos, R.raw.info_si}};
        for (int t = 0; t < topicButtons.length; t++) {
            InfoTopicActivity topic = click(info, topicButtons[t], InfoTopicActivity.class);
            for (int v = 0; v < views.length; v++) {
                // Exactly one scroll view is visible, the one whose index matches the topic; for t
                // = 1, only scrollViewCombinations.
                assertEquals(v == t, topic.findViewById(views[v]).getVisibility() == View.VISIBLE);
            }
            for (int a = 0; a < audio[t].length; a++) {
                // The audio and clips rows run in parallel, so button a of topic t must start clip
                // a of the same row.
                assertEquals(raw(clips[t][a]), play(topic.findViewById(audio[t][a])));
            }
            // The back arrow must start InfoActivity again, and the loop opens the next topic from
            // that new instance.
            info = click(topic, R.id.imgBack, InfoActivity.class);
        }
    }

    @Test
    public void textTopicShowsTitleAndExplanation() throws Exception {
        InfoActivity info = click(home(), R.id.btnInfo, InfoActivity.class);
        InfoTopicSimpleActivity topic = click(info, R.id.btnVariants, InfoTopicSimpleActivity.class);
        assertEquals(topic.getString(R.string.variants_title), topic.titleText.getText().toString());
        assertEquals(topic.getString(R.string.variants_explanation), topic.contentText.getText().toString());
        click(topic, R.id.imgBack, InfoActivity.class);
    }

    @Test
    public void glossaryArrowShowsWordsThatOpenTheirScreens() throws Exception {
        GlossaryActivity glossary = click(home(), R.id.btnGlossary, GlossaryActivity.class);
        String[] names = glossary.getResources().getStringArray(R.array.category_names);
        // Lays the list out first so row() finds view holders; findViewHolderForAdapterPosition
        // returns null for rows that have not been laid out.
        lay(glossary.categoryRecyclerView);
        assertEquals(names.length, glossary.categoryRecyclerView.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            // The titles must follow the order of category_names, position by position.
            assertEquals(names[i], row(glossary, i).titleView.getText().toString());
        }

        // Position 0 is expected to be the "Animales" category.
        CategoryAdapter.CategoryViewHolder animals = expand(glossary, 0);
        assertEquals(View.VISIBLE, animals.wordList.getVisibility());
        // Expanding a row must swap its arrow to ic_arrow_up.
        assertEquals(R.drawable.ic_arrow_up, shadowOf(animals.arrowView.getDrawable()).getCreatedFromResId());
        // Child 1 of the expanded list must pass element 1 of animales_array as the "word" extra.
        animals.wordList.getChildAt(1).findViewById(R.id.txtWord).performClick();
        Intent word = started(glossary, WordActivity.class);
        assertEquals("Animales", word.getStringExtra("category"));
        assertEquals(glossary.getResources().getStringArray(R.array.animales_array)[1], word.getStringExtra("word"));

        // Position 3, "Preguntas", opens WordQuestionActivity instead of WordActivity.
        CategoryAdapter.CategoryViewHolder questions = expand(glossary, 3);
        assertEquals(View.VISIBLE, questions.wordList.getVisibility());
        questions.wordList.getChildAt(0).findViewById(R.id.txtWord).performClick();
        Intent question = started(glossary, WordQuestionActivity.class);
        assertEquals("Preguntas", question.getStringExtra("category"));
        assertEquals(glossary.getResources().getStringArray(R.array.preguntas_array)[0], question.getStringExtra("word"));
    }

    @Test
    public void wordShowsTextsImageAndClips() throws Exception {
        GlossaryActivity glossary = click(home(), R.id.btnGlossary, GlossaryActivity.class);
        // Category 0, word 2 is expected to be "pájaro".
        WordActivity word = openWord(glossary, 0, 2, WordActivity.class);
        shows(word, "pájaro", "Usila muestra 3", "Ojitlán muestra 3", R.drawable.ani_pajaro);
        assertEquals(raw(R.raw.ani_pajaro_usi), play(word.usiAudioButton));
        assertEquals(raw(R.raw.ani_pajaro_oji), play(word.ojiAudioButton));

        // Going back yields a new GlossaryActivity, so the category has to be expanded again
        // before another word is opened.
        word = openWord(click(word, R.id.imgBack, GlossaryActivity.class), 2, 2, WordActivity.class);
        shows(word, "hasta mañana", "Usila frase muestra 3", "Ojitlán frase muestra 3", R.drawable.fra_hasta_manana);
        assertEquals(raw(R.raw.fra_hasta_manana_usi), play(word.usiAudioButton));
        assertEquals(raw(R.raw.fra_hasta_manana_oji), play(word.ojiAudioButton));

        word = openWord(click(word, R.id.imgBack, GlossaryActivity.class), 1, 1, WordActivity.class);
        shows(word, "dos", "Usila muestra 2 animado", "Ojitlán muestra 2 animado", R.drawable.num_dos_an);
        // For this word the inanimate button swaps all three texts and the image, and the clips
        // must follow the inanimate variant.
        word.inanimatedButton.performClick();
        shows(word, "dos", "Usila muestra 2 inanimado", "Ojitlán muestra 2 inanimado", R.drawable.num_dos_in);
        assertEquals(raw(R.raw.num_dos_in_usi), play(word.usiAudioButton));
        assertEquals(raw(R.raw.num_dos_in_oji), play(word.ojiAudioButton));
        word.animatedButton.performClick();
        shows(word, "dos", "Usila muestra 2 animado", "Ojitlán muestra 2 animado", R.drawable.num_dos_an);
        click(word, R.id.imgBack, GlossaryActivity.class);
    }

    @Test
    public void questionSwitchesVariantAndShowsSecondAnswer() throws Exception {
        GlossaryActivity glossary = click(home(), R.id.btnGlossary, GlossaryActivity.class);
        expand(glossary, 3).wordList.getChildAt(1).findViewById(R.id.txtWord).performClick();
        // Keeps the controller, not only the activity, so the test can destroy the screen at the
        // end.
        ActivityController<WordQuestionActivity> screen =
                Robolectric.buildActivity(WordQuestionActivity.class, started(glossary, WordQuestionActivity.class)).setup();
        WordQuestionActivity q = screen.get();
        assertEquals("¿de dónde eres?", q.wordText.getText().toString());
        assertEquals("de lejos", q.resTwoText.getText().toString());
        assertTrue(q.resTwoText.isShown());
        usila(q);
        assertEquals(raw(R.raw.pre_de_donde_eres_usi), play(q.usiAudioButton));
        assertEquals(raw(R.raw.res_de_aqui_usi), play(q.resOneUsiAudio));
        assertEquals(raw(R.raw.res_de_lejos_usi), play(q.resTwoUsiAudio));

        // Snapshot of the players made so far, which switching to the other variant must release.
        List<MediaPlayer> usilaPlayers = new ArrayList<>(players);
        q.ojitlanButton.performClick();
        released(usilaPlayers);
        assertShown(q.ojiWordText, "Ojitlán pregunta muestra 2", q.usiWordText);
        assertShown(q.resOneOjiText, "Ojitlán respuesta muestra 2a", q.resOneUsiText);
        assertShown(q.resTwoOjiText, "Ojitlán respuesta muestra 2b", q.resTwoUsiText);
        assertEquals(raw(R.raw.pre_de_donde_eres_oji), play(q.ojiAudioButton));
        assertEquals(raw(R.raw.res_de_aqui_oji), play(q.resOneOjiAudio));
        assertEquals(raw(R.raw.res_de_lejos_oji), play(q.resTwoOjiAudio));

        q.usilaButton.performClick();
        usila(q);
        // Destroying the screen must end every player it created, including the ones made after
        // the switch.
        screen.destroy();
        released(players);
    }

    @Test
    public void accentedOneWordAnswerShowsItsImage() throws Exception {
        GlossaryActivity glossary = click(home(), R.id.btnGlossary, GlossaryActivity.class);
        // Category 3, word 2 is expected to have the one-word answer "sí" and an image.
        WordQuestionActivity q = openWord(glossary, 3, 2, WordQuestionActivity.class);
        assertEquals("sí", q.resOneText.getText().toString());
        assertNotNull("no image", q.wordImage.getDrawable());
        assertEquals(R.drawable.pre_tienes_hambre_si, shadowOf(q.wordImage.getDrawable()).getCreatedFromResId());
    }

    private static void released(List<MediaPlayer> made) {
        // Fails on an empty list, so a check with no players cannot pass without checking
        // anything.
        assertFalse(made.isEmpty());
        for (MediaPlayer p : made) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
        }
    }

    private static void usila(WordQuestionActivity q) {
        assertShown(q.usiWordText, "Usila pregunta muestra 2", q.ojiWordText);
        assertShown(q.resOneUsiText, "Usila respuesta muestra 2a", q.resOneOjiText);
        assertShown(q.resTwoUsiText, "Usila respuesta muestra 2b", q.resTwoOjiText);
    }

    private static void assertShown(TextView shown, String text, View hidden) {
        // isShown also requires every ancestor to be visible, not only the view itself.
        assertTrue(shown.isShown());
        assertEquals(text, shown.getText().toString());
        assertFalse(hidden.isShown());
    }

    private static void shows(WordActivity w, String word, String usi, String oji, int image) {
        assertEquals(word, w.wordText.getText().toString());
        assertEquals(usi, w.usiText.getText().toString());
        assertEquals(oji, w.ojiText.getText().toString());
        assertEquals(image, shadowOf(w.wordImage.getDrawable()).getCreatedFromResId());
    }

    /** Clicks the button and returns the clip of the one player the click started. */
    private DataSource play(View button) {
        // Only players that exist and are not playing before the click are candidates. A player
        // already playing is excluded, and a player created during the click is not in this list.
        List<MediaPlayer> idle = new ArrayList<>();
        for (MediaPlayer p : players) {
            if (!p.isPlaying()) idle.add(p);
        }
        button.performClick();
        DataSource clip = null;
        for (MediaPlayer p : idle) {
            if (p.isPlaying()) {
                // A second player starting from one click fails the test.
                assertNull("more than one clip started", clip);
                clip = shadowOf(p).getDataSource();
            }
        }
        assertNotNull("no clip started", clip);
        return clip;
    }

    private static DataSource raw(int id) {
        // Builds the android.resource URI from the package and the numeric id, in the form the
        // shadow's DataSource is compared against.
        return DataSource.toDataSource("android.resource://com.zentavo.aprendechinanteco/" + id);
    }

    private static <T extends Activity> T openWord(GlossaryActivity g, int category, int word, Class<T> cls) {
        // The word index is the child position inside the expanded word list.
        expand(g, category).wordList.getChildAt(word).findViewById(R.id.txtWord).performClick();
        return next(g, cls);
    }

    private static CategoryAdapter.CategoryViewHolder expand(GlossaryActivity g, int category) {
        // Lays out before reading the holder, then clicks the arrow and lays out again so the
        // expanded word list has child views to click.
        lay(g.categoryRecyclerView);
        CategoryAdapter.CategoryViewHolder holder = row(g, category);
        holder.arrowView.performClick();
        lay(g.categoryRecyclerView);
        return holder;
    }

    private static CategoryAdapter.CategoryViewHolder row(GlossaryActivity g, int i) {
        return (CategoryAdapter.CategoryViewHolder) g.categoryRecyclerView.findViewHolderForAdapterPosition(i);
    }

    private static void lay(RecyclerView rv) {
        // Uses a fixed exact size of 480 by 4000 pixels so the rows under test are measured and
        // laid out without a real window.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
    }

    private static HomeActivity home() throws Exception {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The splash starts HomeActivity after a delay. peek leaves the intent queued, and polling
        // stops after 100 tries of 50 ms, about five seconds, after which next() fails the test.
        for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
        }
        return next(splash, HomeActivity.class);
    }

    private static <T extends Activity> T click(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        return next(from, cls);
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // setup() runs the activity through create, start and resume with the started intent.
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    private static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the intent it returns, so each started intent can be
        // checked only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
