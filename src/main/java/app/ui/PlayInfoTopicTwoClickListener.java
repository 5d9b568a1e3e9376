/*
 * Starts the InfoTopicActivity's audioPlayerTwo on each click. The field is read at click time, so
 * a player assigned after construction is used.
 */
package app.ui;

import android.view.View;

import com.zentavo.aprendechinanteco.InfoTopicActivity;

public final class PlayInfoTopicTwoClickListener implements View.OnClickListener {
    public final InfoTopicActivity activity;

    public PlayInfoTopicTwoClickListener(InfoTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.audioPlayerTwo.start();
    }
}
