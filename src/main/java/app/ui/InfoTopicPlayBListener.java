package app.ui;

import android.view.View;

import com.zentavo.aprendechinanteco.InfoTopicActivity;

/**
 * Plays the first audio clip of InfoTopicActivity, the same player used by InfoTopicPlayListener.
 */
public final class InfoTopicPlayBListener implements View.OnClickListener {
    public final InfoTopicActivity activity;

    public InfoTopicPlayBListener(InfoTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.audioPlayerOne.start();
    }
}
