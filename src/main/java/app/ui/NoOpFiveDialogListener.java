/*
 * Dialog button listener that does nothing, so its button only dismisses the dialog; INSTANCE is
 * shared.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpFiveDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpFiveDialogListener INSTANCE = new NoOpFiveDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
