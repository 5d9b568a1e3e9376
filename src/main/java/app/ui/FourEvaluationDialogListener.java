/*
 * Opens EvaluationActivity from the type-four challenge screen when a dialog button is pressed,
 * whichever button it was.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.zentavo.aprendechinanteco.ChallengeTypeFourActivity;
import com.zentavo.aprendechinanteco.EvaluationActivity;

public final class FourEvaluationDialogListener implements DialogInterface.OnClickListener {
    public final ChallengeTypeFourActivity activity;

    public FourEvaluationDialogListener(ChallengeTypeFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The challenge activity is not finished here, so it stays beneath the evaluation screen.
        activity.startActivity(new Intent(activity, EvaluationActivity.class));
    }
}
