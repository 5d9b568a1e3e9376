/*
 * Starts the InfoTopicActivity's audioPlayerFour on each click. The field is read when clicked, so
 * a later reassignment on the activity takes effect.
 */
package app.ui;

import android.view.View;

import com.zentavo.aprendechinanteco.InfoTopicActivity;

public final class PlayInfoTopicFourClickListener implements View.OnClickListener {
    public final InfoTopicActivity activity;

    public PlayInfoTopicFourClickListener(InfoTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.audioPlayerFour.start();
    }
}
