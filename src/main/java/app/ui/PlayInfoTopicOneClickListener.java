/*
 * Starts the InfoTopicActivity's audioPlayerOne on each click. The field is read at click time, so
 * a player assigned after construction is used.
 */
package app.ui;

import android.view.View;

import com.zentavo.aprendechinanteco.InfoTopicActivity;

public final class PlayInfoTopicOneClickListener implements View.OnClickListener {
    public final InfoTopicActivity activity;

    public PlayInfoTopicOneClickListener(InfoTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.audioPlayerOne.start();
    }
}
