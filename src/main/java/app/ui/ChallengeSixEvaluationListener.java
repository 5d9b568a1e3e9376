/*
 * Handles the positive button of the type-six close dialog by starting EvaluationActivity, with no
 * extras, on top of the challenge activity, which stays on the back stack.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.zentavo.aprendechinanteco.ChallengeTypeSixActivity;
import com.zentavo.aprendechinanteco.EvaluationActivity;

public final class ChallengeSixEvaluationListener implements DialogInterface.OnClickListener {
    public final ChallengeTypeSixActivity activity;

    public ChallengeSixEvaluationListener(ChallengeTypeSixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        Intent intent = new Intent(activity, EvaluationActivity.class);
        activity.startActivity(intent);
    }
}
