/*
 * Dialog handler that opens the evaluation screen from the type-five challenge activity.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.zentavo.aprendechinanteco.ChallengeTypeFiveActivity;
import com.zentavo.aprendechinanteco.EvaluationActivity;

final public class CloseDialogPositiveListener implements DialogInterface.OnClickListener {

    public final ChallengeTypeFiveActivity activity;

    public CloseDialogPositiveListener(ChallengeTypeFiveActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The challenge activity is not finished here, so it stays on the back stack beneath the
        // evaluation screen.
        activity.startActivity(new Intent(activity, EvaluationActivity.class));
    }
}
