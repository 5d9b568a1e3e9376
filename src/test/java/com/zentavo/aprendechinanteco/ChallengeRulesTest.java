/*
 * Builds challenge screens straight from hand-made intents, skipping the menus, and checks rules
 * that span screens: when a run ends and with which type letter, how números options are mixed and
 * labelled, how the two-answer preguntas entry is split, and where retry leads. It reuses the
 * answer, next and open helpers of ChallengeRunsTest. Checks that depend on shuffles repeat
 * builds, up to a cap, until every expected outcome has appeared.
 */
package com.zentavo.aprendechinanteco;

import static com.zentavo.aprendechinanteco.ChallengeRunsTest.answer;
import static com.zentavo.aprendechinanteco.ChallengeRunsTest.next;
import static com.zentavo.aprendechinanteco.ChallengeRunsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.ui.Option;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The rules the challenge runs rest on, each checked on every screen it applies to. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class ChallengeRulesTest {

    @Before
    public void media() {
        // Gives every MediaPlayer data source a 300 ms duration and no preparation delay;
        // otherwise Robolectric's shadow player has no info for the clips the screens create.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    static <T extends Activity> T build(Class<T> screen, String category, String variant, int done, int total) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("category", category).putExtra("variant", variant)
                .putExtra("totalCompleted", done).putExtra("totalChallenges", total);
        // setup() runs create, start and resume, so the returned screen is fully wired.
        return Robolectric.buildActivity(screen, in).setup().get();
    }

    /** Last challenge of a run: a right answer completes it (type a, b or c), a wrong one goes on. */
    @Test
    public void completionWhenCompletedEqualsTotal() throws Exception {
        Object[][] rules = {
                {ChallengeTypeOneActivity.class, "animales", "a", ChallengeTypeTwoActivity.class},
                {ChallengeTypeTwoActivity.class, "animales", "a", ChallengeTypeOneActivity.class},
                {ChallengeTypeThreeActivity.class, "frases", "b", ChallengeTypeFourActivity.class},
                {ChallengeTypeFourActivity.class, "frases", "b", ChallengeTypeThreeActivity.class},
                {ChallengeTypeFiveActivity.class, "preguntas", "c", ChallengeTypeSixActivity.class},
                {ChallengeTypeSixActivity.class, "preguntas", "c", ChallengeTypeFiveActivity.class}};
        for (Object[] rule : rules) {
            // With 2 of 3 done, a right answer brings totalCompleted to 3, equal to
            // totalChallenges. Next must then open ChallengeCompletedActivity with the pair's type
            // letter, the variant and the category.
            Activity last = build((Class<Activity>) rule[0], (String) rule[1], "oji", 2, 3);
            answer(last, true);
            ChallengeCompletedActivity done = next(last, ChallengeCompletedActivity.class);
            assertEquals(rule[0] + " type", rule[2], done.type);
            assertEquals("oji", done.variant);
            assertEquals(rule[1], done.category);

            // A fresh screen with the same counts, answered wrongly, stays at 2 of 3 and must go
            // on to the partner type with both counts unchanged.
            Activity wrong = build((Class<Activity>) rule[0], (String) rule[1], "oji", 2, 3);
            answer(wrong, false);
            Activity goesOn = next(wrong, (Class<Activity>) rule[3]);
            // Reflection lets one loop read these public fields from all six screen classes.
            assertEquals(2, goesOn.getClass().getField("totalCompleted").getInt(goesOn));
            assertEquals(3, goesOn.getClass().getField("totalChallenges").getInt(goesOn));
        }
    }

    /** Números: two animate and two inanimate options; the question labels the answer "(animado)"/"(inanimado)". */
    @Test
    public void numbersMixAndLabels() {
        Set<String> labels = new HashSet<>();
        // Up to 40 builds, stopping once answers from both halves have been seen, since which half
        // supplies the answer is random.
        for (int i = 0; i < 40 && labels.size() < 2; i++) {
            ChallengeTypeOneActivity one = build(ChallengeTypeOneActivity.class, "números", "usi", 0, 10);
            int animate = 0, inanimate = 0;
            String label = null;
            for (Option o : one.optionsAdapter.items) {
                if (o.imageName.endsWith("_an")) animate++;
                if (o.imageName.endsWith("_in")) inanimate++;
                if (o.textName.equals(one.correctOption)) {
                    // The label is the text before the first underscore of the image name plus its
                    // half: image name dos_an gives "dos (animado)".
                    label = o.imageName.split("_")[0] + (o.imageName.endsWith("_an") ? " (animado)" : " (inanimado)");
                }
            }
            assertEquals(2, animate);
            assertEquals(2, inanimate);
            assertEquals("Elige: " + label, one.questionText.getText().toString());
            labels.add(label.split(" ")[1]);
        }
        assertEquals(2, labels.size());
    }

    /** Preguntas' two-answer entry gives the question with one of its answers, the same one in Spanish and variant text. */
    @Test
    public void twoAnswerSplit() throws Exception {
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 60 && seen.size() < 4; i++) {
            // Even attempts build type five and odd ones type six, so both screens share the 60
            // attempts.
            boolean five = i % 2 == 0;
            Class<?> screen = five ? ChallengeTypeFiveActivity.class : ChallengeTypeSixActivity.class;
            Activity a = build((Class<Activity>) screen, "preguntas", "usi", 0, 10);
            ArrayList<Option> options = five ? ((ChallengeTypeFiveActivity) a).optionsAdapter.options
                    : ((ChallengeTypeSixActivity) a).optionsAdapter.items;
            for (Option o : options) {
                // Only the two-answer entry matters; its image name is the question followed by
                // one of its answers after "/".
                if (!o.imageName.startsWith("¿de dónde eres?")) continue;
                String end = o.imageName.endsWith("/de aquí") ? "2a" : "2b";
                // The image name must end in one of the two answers, and 2a or 2b must be the
                // answer it ends in.
                assertEquals(o.imageName, o.imageName.endsWith("/de lejos") ? "2b" : "2a", end);
                // Type five joins question and answer with a newline and a dash, type six with a
                // slash.
                String sep = five ? "\n- " : "/";
                assertEquals("Usila pregunta muestra 2" + sep + "Usila respuesta muestra " + end, o.textName);
                seen.add((five ? "five " : "six ") + end);
            }
            if (five) assertNotNull(((ChallengeTypeFiveActivity) a).challengeImage.getDrawable());
            // Each build must also accept its right answer, so the split answer is what the screen
            // grades against.
            assertTrue(answer(a, true).startsWith("¡Correcto!"));
        }
        // All four combinations of five or six with 2a or 2b must appear; the failure message
        // lists what was seen.
        assertEquals(seen.toString(), 4, seen.size());
    }

    /** Retry starts type one, three or five for "a", "b", "c", with 3 challenges. */
    @Test
    public void retryRouting() throws Exception {
        Object[][] routes = {{"a", "animales", ChallengeTypeOneActivity.class}, {"b", "frases", ChallengeTypeThreeActivity.class},
                {"c", "preguntas", ChallengeTypeFiveActivity.class}};
        for (Object[] route : routes) {
            // The completed screen is built directly from a category, a variant and a type letter,
            // without finishing a run first.
            Intent in = new Intent(RuntimeEnvironment.getApplication(), ChallengeCompletedActivity.class)
                    .putExtra("category", (String) route[1]).putExtra("variant", "usi").putExtra("type", (String) route[0]);
            ChallengeCompletedActivity done = Robolectric.buildActivity(ChallengeCompletedActivity.class, in).setup().get();
            done.retryButton.performClick();
            Activity retry = open(done, (Class<Activity>) route[2]);
            // A retry run is three challenges long and starts at zero, unlike the ten-challenge
            // runs that EvaluationActivity starts.
            assertEquals(3, retry.getClass().getField("totalChallenges").getInt(retry));
            assertEquals(0, retry.getClass().getField("totalCompleted").getInt(retry));
        }
    }
}
