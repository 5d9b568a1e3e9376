/*
 * Moves on from a type-six challenge, reading progress from the activity reached through the
 * AnswerListener's outer field. When the completed count equals the total, it opens
 * ChallengeCompletedActivity with the category, the variant and the type tag "c". Otherwise it
 * opens ChallengeTypeFiveActivity and passes both counts, so that screen continues the same run.
 * In both cases the current activity finishes, so it does not stay on the back stack.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentavo.aprendechinanteco.ChallengeCompletedActivity;
import com.zentavo.aprendechinanteco.ChallengeTypeFiveActivity;
import com.zentavo.aprendechinanteco.ChallengeTypeSixActivity;

public final class ChallengeSixNavigateListener implements View.OnClickListener {
    public final ChallengeTypeSixActivity.AnswerListener host;

    public ChallengeSixNavigateListener(ChallengeTypeSixActivity.AnswerListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle;
        Intent intent;
        // With totalChallenges 10, a totalCompleted of 10 ends the run, while 9 opens the next
        // challenge screen.
        boolean finished = this.host.outer.totalChallenges == this.host.outer.totalCompleted;
        if (finished) {
            bundle = new Bundle();
            bundle.putString("category", this.host.outer.category);
            bundle.putString("variant", this.host.outer.variant);
            bundle.putString("type", "c");
            intent = new Intent(this.host.outer, ChallengeCompletedActivity.class);
        } else {
            bundle = new Bundle();
            bundle.putString("category", this.host.outer.category);
            bundle.putString("variant", this.host.outer.variant);
            bundle.putInt("totalCompleted", this.host.outer.totalCompleted);
            bundle.putInt("totalChallenges", this.host.outer.totalChallenges);
            intent = new Intent(this.host.outer, ChallengeTypeFiveActivity.class);
        }

        intent.putExtras(bundle);
        this.host.outer.startActivity(intent);
        this.host.outer.finish();
    }
}
