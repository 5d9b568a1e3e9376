/*
 * Empty dialog button listener; pressing its button only dismisses the dialog, and INSTANCE is
 * shared.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpOneDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpOneDialogListener INSTANCE = new NoOpOneDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
