/*
 * Handles the positive button of the type-three close dialog by starting EvaluationActivity, with
 * no extras, on top of the challenge activity, which is not finished.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.zentavo.aprendechinanteco.ChallengeTypeThreeActivity;
import com.zentavo.aprendechinanteco.EvaluationActivity;

public final class ChallengeThreeEvaluationListener implements DialogInterface.OnClickListener {
    public final ChallengeTypeThreeActivity activity;

    public ChallengeThreeEvaluationListener(ChallengeTypeThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        Intent intent = new Intent(activity, EvaluationActivity.class);
        activity.startActivity(intent);
    }
}
