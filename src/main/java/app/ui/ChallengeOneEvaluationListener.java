/*
 * Runs when the close dialog's positive button is pressed. It starts EvaluationActivity with no
 * extras and then finishes the challenge activity, so Back from the evaluation screen does not
 * return to it.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.zentavo.aprendechinanteco.ChallengeTypeOneActivity;
import com.zentavo.aprendechinanteco.EvaluationActivity;

public final class ChallengeOneEvaluationListener implements DialogInterface.OnClickListener {
    public final ChallengeTypeOneActivity activity;

    public ChallengeOneEvaluationListener(ChallengeTypeOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        Intent intent = new Intent(activity, EvaluationActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
