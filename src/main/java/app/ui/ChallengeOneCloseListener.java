/*
 * Handles the close button of ChallengeTypeOneActivity by asking for confirmation first. The
 * positive button hands off to ChallengeOneEvaluationListener, which opens the evaluation screen.
 * The negative button uses the shared NoOpOneDialogListener instance.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zentavo.aprendechinanteco.ChallengeTypeOneActivity;
import com.zentavo.aprendechinanteco.R;

public final class ChallengeOneCloseListener implements View.OnClickListener {
    public final ChallengeTypeOneActivity activity;

    public ChallengeOneCloseListener(ChallengeTypeOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // confirmation dialog before leaving the challenge
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.close_message);
        builder.setTitle(R.string.close_title);
        builder.setPositiveButton(R.string.close_positive, new ChallengeOneEvaluationListener(activity));
        builder.setNegativeButton(R.string.close_negative, NoOpOneDialogListener.INSTANCE);

        builder.create().show();
    }
}
