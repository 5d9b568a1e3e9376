/*
 * Moves on from the type-two challenge after its result. If all challenges are done, it opens
 * ChallengeCompletedActivity tagged type "a". Otherwise it opens ChallengeTypeOneActivity with the
 * category, variant and both counters. Either way it then finishes the current activity.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentavo.aprendechinanteco.ChallengeCompletedActivity;
import com.zentavo.aprendechinanteco.ChallengeTypeOneActivity;
import com.zentavo.aprendechinanteco.ChallengeTypeTwoActivity;

final public class TypeTwoNextClickListener implements View.OnClickListener {

    public final ChallengeTypeTwoActivity.ResultHandler handler;

    public TypeTwoNextClickListener(ChallengeTypeTwoActivity.ResultHandler instance) {
        handler = instance;
    }

    @Override
    public final void onClick(View v) {
        // Only exact equality ends the sequence; totalCompleted 2 with totalChallenges 4 continues
        // to the type-one challenge.
        boolean completed = handler.activity.totalChallenges == handler.activity.totalCompleted;
        Intent intent;
        Bundle sendData;

        if (completed) {
            sendData = new Bundle();
            sendData.putString("category", handler.activity.category);
            sendData.putString("variant", handler.activity.variant);
            // The completion screen receives a type marker instead of the counters; the type-five
            // path sends "c".
            sendData.putString("type", "a");
            intent = new Intent(handler.activity, ChallengeCompletedActivity.class);
            intent.putExtras(sendData);
            handler.activity.startActivity(intent);
        } else {
            intent = new Intent(handler.activity, ChallengeTypeOneActivity.class);
            sendData = new Bundle();
            sendData.putString("category", handler.activity.category);
            sendData.putString("variant", handler.activity.variant);
            sendData.putInt("totalCompleted", handler.activity.totalCompleted);
            sendData.putInt("totalChallenges", handler.activity.totalChallenges);
            intent.putExtras(sendData);
            handler.activity.startActivity(intent);
        }

        // Runs for both branches, after the new activity has been started.
        handler.activity.finish();
    }
}
