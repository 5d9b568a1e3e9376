package app.ui;

import android.view.View;

import com.zentavo.aprendechinanteco.InfoTopicActivity;

/**
 * Plays the first audio clip of InfoTopicActivity on each click.
 */
public final class InfoTopicPlayListener implements View.OnClickListener {
    public final InfoTopicActivity activity;

    public InfoTopicPlayListener(InfoTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Calling start on a player that is already playing does not restart it from the
        // beginning.
        this.activity.audioPlayerOne.start();
    }
}
