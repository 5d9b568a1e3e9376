/*
 * Starts the InfoTopicActivity's audioPlayerFive on each click. The field is read at click time,
 * so a player assigned after construction is used.
 */
package app.ui;

import android.view.View;

import com.zentavo.aprendechinanteco.InfoTopicActivity;

public final class PlayInfoTopicFiveClickListener implements View.OnClickListener {
    public final InfoTopicActivity activity;

    public PlayInfoTopicFiveClickListener(InfoTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.audioPlayerFive.start();
    }
}
