/*
 * Data holder for one answer choice: its names, whether it is selected, and an optional audio
 * player.
 */
package app.ui;

import android.media.MediaPlayer;

public class Option {
    public String imageName;
    public String textName;
    public boolean selected;
    /**
     * Null until a caller assigns it; OptionAdapter checks for null before stopping it.
     */
    public MediaPlayer player;

    public Option(String imageName, String textName) {
        this.imageName = imageName;
        this.textName = textName;

        this.selected = false;
    }

    @Override
    public String toString() {
        return "Option{" +
                "imgName='" + imageName + '\'' +
                ", textName='" + textName + '\'' +
                ", isSelected=" + selected +
                '}';
    }
}
