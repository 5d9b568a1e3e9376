/*
 * Builds the same confirmation dialog for the close button of ChallengeTypeSixActivity. Confirming
 * runs ChallengeSixEvaluationListener to open the evaluation screen. Declining uses the shared
 * ChallengeSixNoOpListener, whose empty handler lets the dialog dismiss itself and leaves the
 * challenge as it was.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zentavo.aprendechinanteco.ChallengeTypeSixActivity;
import com.zentavo.aprendechinanteco.R;

public final class ChallengeSixCloseListener implements View.OnClickListener {
    public final ChallengeTypeSixActivity activity;

    public ChallengeSixCloseListener(ChallengeTypeSixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // confirmation dialog before leaving the challenge
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.close_message);
        builder.setTitle(R.string.close_title);
        builder.setPositiveButton(R.string.close_positive, new ChallengeSixEvaluationListener(activity));
        builder.setNegativeButton(R.string.close_negative, ChallengeSixNoOpListener.instance);

        builder.create().show();
    }
}
