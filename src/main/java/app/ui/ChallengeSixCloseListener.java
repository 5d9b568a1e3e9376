package app.ui;

import android.view.View;

import com.zentavo.aprendechinanteco.ChallengeTypeSixActivity;
import com.zentavo.aprendechinanteco.R;

/**
 * Asks for confirmation before leaving a type six challenge.
 */
public final class ChallengeSixCloseListener implements View.OnClickListener {
    public final ChallengeTypeSixActivity activity;

    public ChallengeSixCloseListener(ChallengeTypeSixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChallengeTypeSixActivity activity = this.activity;

        // confirmation dialog before leaving the challenge
        a.b.c.g.a_2 builder = new a.b.c.g.a_2(activity);
        builder.b(R.string.close_message);
        builder.e(R.string.close_title);
        // Confirming opens EvaluationActivity without finishing this activity.
        builder.d(R.string.close_positive, new ChallengeSixEvaluationListener(activity));
        // Declining only dismisses the dialog and keeps the challenge open.
        builder.c(R.string.close_negative, ChallengeSixNoOpListener.instance);

        builder.a().show();
    }
}
