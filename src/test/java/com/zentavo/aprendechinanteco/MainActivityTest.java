/*
 * Checks that the launcher shows content, then starts HomeActivity on its own and finishes itself.
 * The test polls for the started intent and builds the home screen from that intent to confirm it
 * shows its buttons.
 */
package com.zentavo.aprendechinanteco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The launcher shows the splash, then opens HomeActivity and finishes. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashOpensHome() throws Exception {
        ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(splash.get().findViewById(android.R.id.content));
        Intent next = null;
        // Polls up to 100 times, 50 ms apart, about five seconds in all, because the intent is
        // started only after a delay.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("the splash started nothing", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The splash must also finish, so going back from home does not return to it.
        assertTrue(splash.get().isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        System.out.println("Screen reached: " + home.getClass().getSimpleName());
        assertNotNull(home.findViewById(R.id.btnGlossary));
    }
}
