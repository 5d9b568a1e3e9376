/*
 * Round-trips an ExtendableSavedState that holds two named bundles through a Parcel, and checks
 * that each bundle comes back with exactly its one entry.
 */
package app.savedstate;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Named bundles survive writeToParcel and CREATOR.createFromParcel. */
@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    @Test
    public void namedBundlesSurviveTheParcel() {
        // The class has no public constructor: an empty state comes from CREATOR, read from a
        // parcel laid out as writeToParcel writes it.
        Parcel empty = Parcel.obtain();
        // The empty state is written by hand in this order: a null parcelable, a zero int, no keys
        // and no bundles.
        empty.writeParcelable(null, 0);
        empty.writeInt(0);
        empty.writeStringArray(new String[0]);
        empty.writeTypedArray(new Bundle[0], 0);
        // Rewinds so that createFromParcel reads from the first write; without this, reading would
        // start at the end of the data.
        empty.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(empty);

        Bundle first = new Bundle();
        first.putString("word", "perro");
        Bundle second = new Bundle();
        second.putInt("position", 3);
        state.states.put("glossary", first);
        state.states.put("challenge", second);

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ExtendableSavedState back = ExtendableSavedState.CREATOR.createFromParcel(parcel);

        // Two names go in and two come out, so keys and bundles stay paired.
        assertEquals(2, back.states.size());
        assertEquals("perro", back.states.get("glossary").getString("word"));
        // These size checks show that no key from one bundle leaks into the other.
        assertEquals(1, back.states.get("glossary").size());
        assertEquals(3, back.states.get("challenge").getInt("position"));
        assertEquals(1, back.states.get("challenge").size());
    }
}
