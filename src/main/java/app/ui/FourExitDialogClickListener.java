/*
 * Confirms leaving a type-four challenge. Each click shows a fresh AlertDialog whose positive
 * button opens evaluation through FourEvaluationDialogListener, and whose negative button uses the
 * shared NoOpFourDialogListener.INSTANCE, which only lets the dialog close.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zentavo.aprendechinanteco.ChallengeTypeFourActivity;
import com.zentavo.aprendechinanteco.R;

public final class FourExitDialogClickListener implements View.OnClickListener {
    public final ChallengeTypeFourActivity activity;

    public FourExitDialogClickListener(ChallengeTypeFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Passing the activity as context ties the dialog to that screen.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setMessage(R.string.close_message);
        dialog.setTitle(R.string.close_title);
        dialog.setPositiveButton(R.string.close_positive, new FourEvaluationDialogListener(activity));
        dialog.setNegativeButton(R.string.close_negative, NoOpFourDialogListener.INSTANCE);
        dialog.create().show();
    }
}
