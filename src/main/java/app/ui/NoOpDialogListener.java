/*
 * Stateless dialog button handler shared through the single instance field, since it holds no
 * per-dialog data.
 */
package app.ui;

import android.content.DialogInterface;

final public class NoOpDialogListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogListener instance = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Do nothing, just close the dialog.
    }
}
