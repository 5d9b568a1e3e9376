/*
 * Click handler that starts the supplied MediaPlayer and keeps no other state.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;

final public class TypeTwoSoundListener implements View.OnClickListener {

    public final MediaPlayer player;

    public TypeTwoSoundListener(MediaPlayer instance) {
        player = instance;
    }

    @Override
    public final void onClick(View v) {
        player.start();
    }
}
