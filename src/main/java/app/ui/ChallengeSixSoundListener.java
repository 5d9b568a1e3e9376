/*
 * Starts the supplied MediaPlayer on each click; it never prepares, stops or releases the player,
 * so the creator owns its lifecycle.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;

public final class ChallengeSixSoundListener implements View.OnClickListener {
    public final MediaPlayer player;

    public ChallengeSixSoundListener(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        player.start();
    }
}
