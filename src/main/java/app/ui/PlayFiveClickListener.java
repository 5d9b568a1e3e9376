/*
 * Starts the MediaPlayer it was given on each click; the player must already be prepared, and this
 * class never releases it.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;

public final class PlayFiveClickListener implements View.OnClickListener {
    public final MediaPlayer player;

    public PlayFiveClickListener(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        player.start();
    }
}
