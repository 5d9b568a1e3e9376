/*
 * Decides where the type-four challenge goes next on a click. When the activity's completed count
 * equals its total, it opens ChallengeCompletedActivity with type "b"; otherwise it opens
 * ChallengeTypeThreeActivity carrying both counters. In each case it then finishes the current
 * activity.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentavo.aprendechinanteco.ChallengeCompletedActivity;
import com.zentavo.aprendechinanteco.ChallengeTypeFourActivity;
import com.zentavo.aprendechinanteco.ChallengeTypeThreeActivity;

public final class FourResultClickListener implements View.OnClickListener {
    public final ChallengeTypeFourActivity activity;

    public FourResultClickListener(ChallengeTypeFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle;
        Intent intent;

        // Exact equality picks the branch: totalChallenges 5 with totalCompleted 5 goes to the
        // completed screen, while 3 of 5 continues with a type-three challenge.
        if (activity.totalChallenges == activity.totalCompleted) {
            bundle = new Bundle();
            bundle.putString("category", activity.category);
            bundle.putString("variant", activity.variant);
            bundle.putString("type", "b");

            intent = new Intent(activity, ChallengeCompletedActivity.class);
        }
        else {
            bundle = new Bundle();
            bundle.putString("category", activity.category);
            bundle.putString("variant", activity.variant);
            bundle.putInt("totalCompleted", activity.totalCompleted);
            bundle.putInt("totalChallenges", activity.totalChallenges);

            intent = new Intent(activity, ChallengeTypeThreeActivity.class);
        }

        intent.putExtras(bundle);
        activity.startActivity(intent);
        // Finishing after the start keeps this challenge off the back stack, so Back does not
        // return to it.
        activity.finish();
    }
}
