package app.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.zentavo.aprendechinanteco.WordActivity;

/**
 * Starts the given player on each click; the activity argument is not kept.
 */
public class WordPlayAltClickListener implements View.OnClickListener {
    public final MediaPlayer player;

    public WordPlayAltClickListener(WordActivity context, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.start();
    }
}
