/*
 * Carries a set of named Bundles inside a view's saved state so they survive parceling.
 * writeToParcel writes the parent state, then a count, then a key array, then a Bundle array. The
 * private parcel constructor, reached through CREATOR, reads them back in exactly that order and
 * rebuilds the map.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    /**
     * Assigned only in the parcel constructor; each key and its Bundle share an index when written
     * and read.
     */
    public final SimpleArrayMap<String, Bundle> states;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The count is written first so the reader can size its key and Bundle arrays before
        // reading them.
        int size = states.size();
        dest.writeInt(size);
        String[] keys = new String[size];
        Bundle[] bundles = new Bundle[size];
        for (int i = 0; i < size; i++) {
            keys[i] = states.keyAt(i);
            bundles[i] = states.valueAt(i);
        }

        dest.writeStringArray(keys);
        dest.writeTypedArray(bundles, 0);
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states
                + "}";
    }

    public static final Creator<ExtendableSavedState> CREATOR;

    static {
        // A ClassLoaderCreator lets the framework pass a class loader through to the parent's
        // state reading; the plain overload passes null instead.
        CREATOR         = new ClassLoaderCreator<ExtendableSavedState>() {
            @Override
            public ExtendableSavedState createFromParcel(Parcel parcel) {
                return new ExtendableSavedState(parcel, null);
            }

            @Override
            public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
                return new ExtendableSavedState(parcel, loader);
            }

            @Override
            public ExtendableSavedState[] newArray(int size) {
                return new ExtendableSavedState[size];
            }
        };
    }

    private ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        int size = source.readInt();
        String[] keys = new String[size];
        // keys is sized from the stored count, so its length matches the array that writeToParcel
        // wrote.
        source.readStringArray(keys);
        Bundle[] bundles = new Bundle[size];
        source.readTypedArray(bundles, Bundle.CREATOR);
        states = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            states.put(keys[i], bundles[i]);
        }
    }
}
