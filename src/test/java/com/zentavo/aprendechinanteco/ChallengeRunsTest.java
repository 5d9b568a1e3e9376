/*
 * Drives whole challenge runs the way a user would: starting at HomeActivity, tapping the
 * evaluation button, a variant and a category card, then answering and tapping next. Each hop
 * reads the Intent the current screen started from Robolectric's record and builds the next screen
 * from it, so the extras each screen passes on are what gets tested. step builds one screen twice
 * from the same intent, to check a wrong and a right answer from identical starting counts.
 * ChallengeRulesTest reuses the static helpers.
 */
package com.zentavo.aprendechinanteco;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.Option;
import app.ui.TypeTwoSoundListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Challenge runs from EvaluationActivity, each screen built from the intent the one before started. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class ChallengeRunsTest {

    @Before
    public void media() {
        // Same media setup as ChallengeRulesTest, needed because the screens create players in
        // onCreate.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** The intent `from` started: checks its screen and builds it. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call sees
        // the following start or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        // Compared by class name because the intent's component names the screen that was started.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** HomeActivity, its evaluation button, then the category card labelled `category`. */
    static EvaluationActivity evaluation(boolean ojitlan, String category) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnEvaluation).performClick();
        EvaluationActivity ev = open(home, EvaluationActivity.class);
        // Usila is already the default, so its tap only exercises the button.
        ev.findViewById(ojitlan ? R.id.btnOjitlan : R.id.btnUsila).performClick();
        if (category != null) card(ev.categoryRecyclerView, R.id.txtCategory, category, true).performClick();
        return ev;
    }

    /** Lays the list out and gives the first row whose label equals `label` (or differs, if !match). */
    static View card(RecyclerView rv, int textId, String label, boolean match) {
        // An exact 1000×2000 pixel measure and layout makes the RecyclerView create row views,
        // which it has none of before layout. Only rows that fit within those 2000 pixels are
        // searched.
        rv.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(2000, EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // With match false, the first row whose label differs is returned; this is how a wrong
            // option is picked.
            if (((TextView) row.findViewById(textId)).getText().toString().equals(label) == match) return row;
        }
        throw new AssertionError("no option " + (match ? "" : "other than ") + label);
    }

    static RecyclerView options(Activity a) throws Exception {
        // Reflection lets one helper read the public optionsRecyclerView of any screen class.
        return (RecyclerView) a.getClass().getField("optionsRecyclerView").get(a);
    }

    static int completed(Activity a) throws Exception {
        return a.getClass().getField("totalCompleted").getInt(a);
    }

    /** The label of the right option, read from the screen's answer field. */
    static String right(Activity a) {
        if (a instanceof ChallengeTypeOneActivity) return ((ChallengeTypeOneActivity) a).correctOption;
        if (a instanceof ChallengeTypeTwoActivity) return ((ChallengeTypeTwoActivity) a).correctOption;
        if (a instanceof ChallengeTypeThreeActivity) return ((ChallengeTypeThreeActivity) a).correctAnswer;
        if (a instanceof ChallengeTypeFourActivity) return ((ChallengeTypeFourActivity) a).answer;
        // The stored answers separate their parts with "/" or "_", while the option rows show a
        // newline and a dash, so both are rewritten to match the row text.
        if (a instanceof ChallengeTypeFiveActivity) return ((ChallengeTypeFiveActivity) a).answer.replace("/", "\n- ");
        return ((ChallengeTypeSixActivity) a).correctSentence.replace("_", "\n- ");
    }

    /** Taps the right (or a wrong) option card, then verify; gives the result text. */
    static String answer(Activity a, boolean rightOne) throws Exception {
        // The option is tapped first and verify second, so the verify tap grades whatever the row
        // tap selected.
        card(options(a), R.id.txtOption, right(a), rightOne).performClick();
        a.findViewById(R.id.btnVerify).performClick();
        return ((TextView) a.findViewById(R.id.txtResult)).getText().toString();
    }

    /** Builds the screen `from` started twice: a wrong answer says so and is not counted, the right one is. */
    static <T extends Activity> T step(Activity from, Class<T> screen) throws Exception {
        // peek leaves the intent queued, so it is kept for a second build after open has consumed
        // it.
        Intent next = shadowOf(from).peekNextStartedActivity();
        T wrong = open(from, screen);
        int before = completed(wrong);
        assertTrue(answer(wrong, false).startsWith("Incorrecto"));
        // The wrong instance keeps its count; the right one, built from the same intent, gains
        // exactly one.
        assertEquals(before, completed(wrong));
        T right = Robolectric.buildActivity(screen, next).setup().get();
        assertTrue(answer(right, true).startsWith("¡Correcto!"));
        assertEquals(before + 1, completed(right));
        // The returned screen has already been graded, so its verify button now acts as next.
        return right;
    }

    /** Verify, now "next". */
    static <T extends Activity> T next(Activity a, Class<T> screen) {
        // Assumes verify was already tapped once, so this tap goes to the next screen.
        a.findViewById(R.id.btnVerify).performClick();
        return open(a, screen);
    }

    static boolean plays(MediaPlayer p, Activity a, String clip) {
        int id = a.getResources().getIdentifier("raw/" + clip, null, a.getPackageName());
        // An id of 0 means no such raw resource exists. The player must also be playing and must
        // have been created from that exact resource.
        return id != 0 && p.isPlaying() && shadowOf(p).getSourceResId() == id;
    }

    @Test
    public void evaluationStartsEachCategory() {
        EvaluationActivity ev = evaluation(true, null);
        String[][] runs = {{"Animales", "ChallengeTypeOneActivity"}, {"Números", "ChallengeTypeOneActivity"},
                {"Frases", "ChallengeTypeThreeActivity"}, {"Preguntas", "ChallengeTypeFiveActivity"}};
        for (String[] run : runs) {
            // Each card tap starts one intent, which getNextStartedActivity consumes before the
            // next card is tapped.
            card(ev.categoryRecyclerView, R.id.txtCategory, run[0], true).performClick();
            Intent started = shadowOf(ev).getNextStartedActivity();
            // Short class names are relative to the package, hence the leading dot.
            assertEquals(run[0], "." + run[1], started.getComponent().getShortClassName());
            assertEquals("oji", started.getStringExtra("variant"));
            assertEquals(0, started.getIntExtra("totalCompleted", -1));
            // Runs started from EvaluationActivity begin at 0 of 10.
            assertEquals(10, started.getIntExtra("totalChallenges", -1));
        }
        // Switching back to Usila must change the variant of later starts.
        ev.findViewById(R.id.btnUsila).performClick();
        card(ev.categoryRecyclerView, R.id.txtCategory, "Animales", true).performClick();
        assertEquals("usi", shadowOf(ev).getNextStartedActivity().getStringExtra("variant"));
    }

    @Test
    public void typeOne() throws Exception {
        ChallengeTypeOneActivity one = step(evaluation(false, "Animales"), ChallengeTypeOneActivity.class);
        // Four rows, each showing an image.
        assertEquals(4, one.optionsRecyclerView.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertNotNull(((ImageView) one.optionsRecyclerView.getChildAt(i).findViewById(R.id.imgOption)).getDrawable());
        }
        for (Option o : one.optionsAdapter.items) {
            // The right option's own player must be playing the clip named ani_ plus its image
            // name with á replaced by a, plus _usi.
            if (o.textName.equals(one.correctOption)) assertTrue(plays(o.player, one, "ani_" + o.imageName.replace("á", "a") + "_usi"));
        }
        ChallengeTypeTwoActivity two = next(one, ChallengeTypeTwoActivity.class);
        // One right answer is carried over, and the total of ten is passed along.
        assertEquals(1, two.totalCompleted);
        assertEquals(10, two.totalChallenges);
    }

    @Test
    public void typeTwo() throws Exception {
        ChallengeTypeOneActivity one = step(evaluation(false, "Animales"), ChallengeTypeOneActivity.class);
        // This second tap on verify starts type two, which step then opens.
        one.findViewById(R.id.btnVerify).performClick();
        ChallengeTypeTwoActivity two = step(one, ChallengeTypeTwoActivity.class);
        int image = two.getResources().getIdentifier("ani_" + two.imageName, "drawable", two.getPackageName());
        // The image shown must be the ani_ drawable of the chosen answer, compared by resource id.
        assertEquals(image, shadowOf(two.challengeImage.getDrawable()).getCreatedFromResId());
        two.audioButton.performClick();
        // The player is taken from the audio button's listener, so this checks the clip that the
        // tap actually started.
        assertTrue(plays(((TypeTwoSoundListener) shadowOf(two.audioButton).getOnClickListener()).player, two, "ani_" + two.imageName + "_usi"));
        for (int i = 0; i < two.optionsRecyclerView.getChildCount(); i++) {
            // Usila runs show the Usila variant text on every option row.
            assertTrue(((TextView) two.optionsRecyclerView.getChildAt(i).findViewById(R.id.txtOption)).getText().toString().startsWith("Usila"));
        }
        ChallengeTypeOneActivity again = next(two, ChallengeTypeOneActivity.class);
        assertEquals(2, again.totalCompleted);
    }

    @Test
    public void typesThreeAndFour() throws Exception {
        ChallengeTypeThreeActivity three = step(evaluation(true, "Frases"), ChallengeTypeThreeActivity.class);
        three.findViewById(R.id.btnVerify).performClick();
        ChallengeTypeFourActivity four = step(three, ChallengeTypeFourActivity.class);
        // After two right answers the run is back at type three with 2 done.
        assertEquals(2, next(four, ChallengeTypeThreeActivity.class).totalCompleted);
    }

    @Test
    public void typesFiveAndSix() throws Exception {
        ChallengeTypeFiveActivity five = step(evaluation(false, "Preguntas"), ChallengeTypeFiveActivity.class);
        five.findViewById(R.id.btnVerify).performClick();
        ChallengeTypeSixActivity six = step(five, ChallengeTypeSixActivity.class);
        assertEquals(2, next(six, ChallengeTypeFiveActivity.class).totalCompleted);

        // Leaving a type five screen releases its question and answer players.
        List<MediaPlayer> made = new ArrayList<>();
        // Records every player created from here on, so only the fresh type five screen's players
        // are counted.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(player));
        ActivityController<ChallengeTypeFiveActivity> left =
                Robolectric.buildActivity(ChallengeTypeFiveActivity.class, five.getIntent()).setup();
        assertEquals(2, made.size());
        left.destroy();
        // END is the state a shadow player reaches once released.
        for (MediaPlayer p : made) assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
    }

    /** Close button: "no" keeps the challenge as it was, "yes" opens EvaluationActivity. */
    static void leave(Activity a) throws Exception {
        String before = right(a);
        a.findViewById(R.id.imgClose).performClick();
        // The confirmation dialog is the latest dialog shown after the close tap.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs posted main-thread work, such as the dialog's dismissal, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        // The answer is unchanged, so "no" neither rebuilt nor reshuffled the screen.
        assertEquals(before, right(a));
        a.findViewById(R.id.imgClose).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        open(a, EvaluationActivity.class);
    }

    @Test
    public void leaveEachType() throws Exception {
        String[] categories = {"Animales", "Frases", "Preguntas"};
        Class<?>[][] pairs = {{ChallengeTypeOneActivity.class, ChallengeTypeTwoActivity.class},
                {ChallengeTypeThreeActivity.class, ChallengeTypeFourActivity.class},
                {ChallengeTypeFiveActivity.class, ChallengeTypeSixActivity.class}};
        for (int i = 0; i < 3; i++) {
            leave(open(evaluation(false, categories[i]), (Class<Activity>) pairs[i][0]));
            Activity first = open(evaluation(false, categories[i]), (Class<Activity>) pairs[i][0]);
            answer(first, true);
            // A right answer followed by next reaches the pair's second screen, which is then left
            // as well.
            leave(next(first, (Class<Activity>) pairs[i][1]));
        }
    }

    @Test
    public void completed() throws Exception {
        Activity a = open(evaluation(true, "Animales"), ChallengeTypeOneActivity.class);
        for (int i = 0; i < 10; i++) {
            answer(a, true);
            // The first answer (i = 0) is given on type one. Even i leads to type two and odd i
            // back to type one, and the tenth right answer (i = 9) completes the run.
            Class<?> screen = i == 9 ? ChallengeCompletedActivity.class : i % 2 == 0 ? ChallengeTypeTwoActivity.class : ChallengeTypeOneActivity.class;
            a = next(a, (Class<Activity>) screen);
        }
        ChallengeCompletedActivity done = (ChallengeCompletedActivity) a;
        String message = done.messageView.getText().toString();
        // Ojitlán and animales in the message show that the variant code and the category reached
        // the completed screen.
        assertTrue(message, message.contains("Ojitlán") && message.contains("animales"));
        done.exitButton.performClick();
        // open consumed the exit intent, so the retry check below sees only the intent that retry
        // started.
        open(done, EvaluationActivity.class);
        done.retryButton.performClick();
        ChallengeTypeOneActivity retry = open(done, ChallengeTypeOneActivity.class);
        // Retry keeps the variant but starts a run of three challenges.
        assertEquals(3, retry.totalChallenges);
        assertEquals(0, retry.totalCompleted);
        assertEquals("oji", retry.variant);
    }
}
