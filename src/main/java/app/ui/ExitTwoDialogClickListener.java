/*
 * Confirms leaving a type-two challenge. Each click builds and shows a new AlertDialog whose
 * positive button runs an EvaluationDialogListener for the same activity, and whose negative
 * button uses the shared NoOpDialogListener.instance.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zentavo.aprendechinanteco.ChallengeTypeTwoActivity;
import com.zentavo.aprendechinanteco.R;

public final class ExitTwoDialogClickListener implements View.OnClickListener {
    public final ChallengeTypeTwoActivity activity;

    public ExitTwoDialogClickListener(ChallengeTypeTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The activity is the dialog's context, so the dialog belongs to that screen's window.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setMessage(R.string.close_message);
        dialog.setTitle(R.string.close_title);
        dialog.setPositiveButton(R.string.close_positive, new EvaluationDialogListener(activity));
        dialog.setNegativeButton(R.string.close_negative, NoOpDialogListener.instance);
        dialog.create().show();
    }
}
