package app.ui;

import android.view.View;

import com.zentavo.aprendechinanteco.InfoTopicActivity;

/**
 * Plays the second audio clip of InfoTopicActivity on each click.
 */
public final class InfoTopicPlayAltListener implements View.OnClickListener {
    public final InfoTopicActivity activity;

    public InfoTopicPlayAltListener(InfoTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.audioPlayerTwo.start();
    }
}
