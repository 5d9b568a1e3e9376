package app.ui;

import android.view.View;

import com.zentavo.aprendechinanteco.InfoTopicActivity;

/**
 * Plays the activity's third audio player on click.
 */
public final class PlayInfoTopicThreeAltClickListener implements View.OnClickListener {
    public final InfoTopicActivity activity;

    public PlayInfoTopicThreeAltClickListener(InfoTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.audioPlayerThree.start();
    }
}
