/*
 * Asks for confirmation when the close button of ChallengeTypeThreeActivity is pressed. Confirming
 * runs ChallengeThreeEvaluationListener to open the evaluation screen. Declining uses the shared
 * ChallengeThreeNoOpListener, whose empty handler lets the dialog close and leaves the challenge
 * untouched.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zentavo.aprendechinanteco.ChallengeTypeThreeActivity;
import com.zentavo.aprendechinanteco.R;

public final class ChallengeThreeCloseListener implements View.OnClickListener {
    public final ChallengeTypeThreeActivity activity;

    public ChallengeThreeCloseListener(ChallengeTypeThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // confirmation dialog before leaving the challenge
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.close_message);
        builder.setTitle(R.string.close_title);
        builder.setPositiveButton(R.string.close_positive, new ChallengeThreeEvaluationListener(activity));
        builder.setNegativeButton(R.string.close_negative, ChallengeThreeNoOpListener.instance);

        builder.create().show();
    }
}
