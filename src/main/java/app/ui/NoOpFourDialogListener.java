/*
 * Shared dialog button listener with an empty body, so pressing its button just dismisses the
 * dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpFourDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpFourDialogListener INSTANCE = new NoOpFourDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
