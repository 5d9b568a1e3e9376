/*
 * A shared, stateless dialog listener that does nothing, so the button it serves only dismisses
 * the dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class ChallengeSixNoOpListener implements DialogInterface.OnClickListener {
    public static final ChallengeSixNoOpListener instance = new ChallengeSixNoOpListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        // no action
    }
}
