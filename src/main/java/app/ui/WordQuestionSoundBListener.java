package app.ui;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Plays the MediaPlayer given at construction each time the view is clicked.
 */
public final class WordQuestionSoundBListener implements View.OnClickListener {
    public final MediaPlayer player;

    public WordQuestionSoundBListener(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        this.player.start();
    }
}
