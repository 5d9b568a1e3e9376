/*
 * Advances from a type-three challenge using progress fields read through the AnswerListener's
 * outer activity. If the completed count has reached the total, it opens
 * ChallengeCompletedActivity with the category, the variant and the type tag "b". Otherwise it
 * forwards both counts to ChallengeTypeFourActivity, the next screen in the sequence. The current
 * activity then finishes, so Back does not return to an answered challenge.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentavo.aprendechinanteco.ChallengeCompletedActivity;
import com.zentavo.aprendechinanteco.ChallengeTypeFourActivity;
import com.zentavo.aprendechinanteco.ChallengeTypeThreeActivity;

public final class ChallengeThreeNavigateListener implements View.OnClickListener {
    public final ChallengeTypeThreeActivity.AnswerListener host;

    public ChallengeThreeNavigateListener(ChallengeTypeThreeActivity.AnswerListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle;
        Intent intent;
        // For example, with totalChallenges 10, a totalCompleted of 10 opens the completion
        // screen, and 7 continues to ChallengeTypeFourActivity.
        boolean finished = this.host.outer.totalChallenges == this.host.outer.totalCompleted;
        if (finished) {
            bundle = new Bundle();
            bundle.putString("category", this.host.outer.category);
            bundle.putString("variant", this.host.outer.variant);
            bundle.putString("type", "b");
            intent = new Intent(this.host.outer, ChallengeCompletedActivity.class);
        } else {
            bundle = new Bundle();
            bundle.putString("category", this.host.outer.category);
            bundle.putString("variant", this.host.outer.variant);
            bundle.putInt("totalCompleted", this.host.outer.totalCompleted);
            bundle.putInt("totalChallenges", this.host.outer.totalChallenges);
            intent = new Intent(this.host.outer, ChallengeTypeFourActivity.class);
        }

        intent.putExtras(bundle);
        this.host.outer.startActivity(intent);
        this.host.outer.finish();
    }
}
