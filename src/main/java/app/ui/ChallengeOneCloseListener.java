package app.ui;

import android.view.View;

import com.zentavo.aprendechinanteco.ChallengeTypeOneActivity;
import com.zentavo.aprendechinanteco.R;

/**
 * Asks for confirmation before leaving a type one challenge.
 */
public final class ChallengeOneCloseListener implements View.OnClickListener {
    public final ChallengeTypeOneActivity activity;

    public ChallengeOneCloseListener(ChallengeTypeOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChallengeTypeOneActivity activity = this.activity;

        // confirmation dialog before leaving the challenge
        a.b.c.g.a_2 builder = new a.b.c.g.a_2(activity);
        builder.b(R.string.close_message);
        builder.e(R.string.close_title);
        // Confirming opens EvaluationActivity and finishes this activity.
        builder.d(R.string.close_positive, new ChallengeOneEvaluationListener(activity));
        // Declining only dismisses the dialog, so the challenge stays open with its progress.
        builder.c(R.string.close_negative, NoOpOneDialogListener.INSTANCE);

        builder.a().show();
    }
}
