package app.ui;

import android.view.View;

import com.zentavo.aprendechinanteco.ChallengeTypeThreeActivity;
import com.zentavo.aprendechinanteco.R;

/**
 * Asks for confirmation before leaving a type three challenge.
 */
public final class ChallengeThreeCloseListener implements View.OnClickListener {
    public final ChallengeTypeThreeActivity activity;

    public ChallengeThreeCloseListener(ChallengeTypeThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChallengeTypeThreeActivity activity = this.activity;

        // confirmation dialog before leaving the challenge
        a.b.c.g.a_2 builder = new a.b.c.g.a_2(activity);
        builder.b(R.string.close_message);
        builder.e(R.string.close_title);
        // Confirming opens EvaluationActivity without finishing this activity.
        builder.d(R.string.close_positive, new ChallengeThreeEvaluationListener(activity));
        // Declining only dismisses the dialog and keeps the challenge open.
        builder.c(R.string.close_negative, ChallengeThreeNoOpListener.instance);

        builder.a().show();
    }
}
