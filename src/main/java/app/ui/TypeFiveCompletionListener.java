/*
 * Leaves the type-five challenge once its result has been handled. When the completed count equals
 * the total, it opens ChallengeCompletedActivity with type "c". Otherwise it continues to
 * ChallengeTypeSixActivity with the progress counters. In both cases it finishes the current
 * activity.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentavo.aprendechinanteco.ChallengeCompletedActivity;
import com.zentavo.aprendechinanteco.ChallengeTypeFiveActivity;
import com.zentavo.aprendechinanteco.ChallengeTypeSixActivity;

final public class TypeFiveCompletionListener implements View.OnClickListener {

    public final ChallengeTypeFiveActivity.ResultHandler handler;

    public TypeFiveCompletionListener(ChallengeTypeFiveActivity.ResultHandler instance) {
        handler = instance;
    }

    @Override
    public final void onClick(View v) {
        // Exact equality decides the branch: 5 of 5 completes, while 3 of 5 goes on to the next
        // challenge type with both counts.
        boolean completed = handler.activity.totalChallenges == handler.activity.totalCompleted;
        Intent intent;
        Bundle alsoData;

        if (completed) {
            alsoData = new Bundle();
            alsoData.putString("category", handler.activity.category);
            alsoData.putString("variant", handler.activity.variant);
            alsoData.putString("type", "c");
            intent = new Intent(handler.activity, ChallengeCompletedActivity.class);
        } else {
            alsoData = new Bundle();
            alsoData.putString("category", handler.activity.category);
            alsoData.putString("variant", handler.activity.variant);
            alsoData.putInt("totalCompleted", handler.activity.totalCompleted);
            alsoData.putInt("totalChallenges", handler.activity.totalChallenges);
            intent = new Intent(handler.activity, ChallengeTypeSixActivity.class);
        }

        intent.putExtras(alsoData);

        // Starting the next screen before finishing lets it replace this one, so Back does not
        // return here.
        handler.activity.startActivity(intent);
        handler.activity.finish();
    }
}
