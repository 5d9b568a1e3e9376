/*
 * Opens a confirmation dialog over the type-five challenge activity. Its positive button hands off
 * to CloseDialogPositiveListener, and its negative button uses NoOpFiveDialogListener.INSTANCE.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zentavo.aprendechinanteco.ChallengeTypeFiveActivity;
import com.zentavo.aprendechinanteco.R;

final public class CloseDialogClickListener implements View.OnClickListener {

    public final ChallengeTypeFiveActivity activity;

    public CloseDialogClickListener(ChallengeTypeFiveActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(View v) {
        // The activity is the dialog's context, so the dialog is tied to that activity's window.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.close_message)
                .setTitle(R.string.close_title)
                .setPositiveButton(R.string.close_positive, new CloseDialogPositiveListener(activity))
                .setNegativeButton(R.string.close_negative, NoOpFiveDialogListener.INSTANCE)
                .create()
                .show();
    }
}
