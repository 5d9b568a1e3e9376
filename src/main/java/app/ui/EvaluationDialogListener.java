/*
 * Dialog handler that leaves the type-two challenge activity for the evaluation screen.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.zentavo.aprendechinanteco.ChallengeTypeTwoActivity;
import com.zentavo.aprendechinanteco.EvaluationActivity;

final public class EvaluationDialogListener implements DialogInterface.OnClickListener {

    public final ChallengeTypeTwoActivity activity;

    public EvaluationDialogListener(ChallengeTypeTwoActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, EvaluationActivity.class));
        // Finishing after starting the new activity removes the challenge from the back stack, so
        // Back does not return to it.
        activity.finish();
    }
}
