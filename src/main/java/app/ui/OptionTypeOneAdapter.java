/*
 * Shows the options of a type-one challenge as picture cards, each row binding an Option's
 * textName and a drawable found by name. A tap clears all selections, marks the tapped option,
 * enables confirmButton, stores the shown label in selectedText and plays that option's audio.
 * While enabled is false, taps do nothing.
 */
package app.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.StringUtils;
import com.zentavo.aprendechinanteco.R;

import java.util.ArrayList;

public class OptionTypeOneAdapter extends RecyclerView.Adapter {
    /**
     * Label text of the last tapped card; it stays null until the first tap.
     */
    public String selectedText;
    /**
     * Only its first three characters are used, as the prefix of image and audio resource names. A
     * prefix shorter than three characters throws StringIndexOutOfBoundsException when a row is
     * bound.
     */
    public final String resourcePrefix;
    public final Context context;
    public boolean enabled;
    /**
     * Appended last to each audio resource name.
     */
    public String variant;
    public Button confirmButton;
    public ArrayList<Option> items;

    public OptionTypeOneAdapter(Context context, String resourcePrefix, Button confirmButton, String variant) {
        items = new ArrayList<>();
        this.context = context;
        this.resourcePrefix = resourcePrefix;
        this.confirmButton = confirmButton;
        enabled = true;
        this.variant = variant;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_option_type_one, parent, false);

        return new OptionTypeOneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionTypeOneViewHolder viewHolder = (OptionTypeOneViewHolder) holder;

        viewHolder.label.setText(items.get(position).textName);

        final String cleanImageName = StringUtils.removeAccents(items.get(position).imageName);

        // The drawable name is the prefix's first three characters, then "_", then imageName after
        // StringUtils.removeAccents. For example, prefix "animales" with a result of "perro" looks
        // up "ani_perro".
        int imageId = context.getResources().getIdentifier(
                resourcePrefix.substring(0, 3) + "_" + cleanImageName,
                "drawable",
                context.getPackageName()
        );

        viewHolder.image.setImageResource(imageId);

        // Binding always sets the card state from Option.selected, so a recycled card never keeps
        // another row's highlight.
        if (items.get(position).selected)
            viewHolder.card.setSelected(true);
        else
            viewHolder.card.setSelected(false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OptionTypeOneViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ImageView image;
        public TextView label;

        public OptionTypeOneViewHolder(View itemView) {
            super(itemView);

            card = itemView.findViewById(R.id.parent);
            image = itemView.findViewById(R.id.imgOption);
            label = itemView.findViewById(R.id.txtOption);

            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder is no longer tied to an item, so that tap is
                    // dropped, as are all taps while enabled is false.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && enabled) {
                        // Clearing every item first keeps a single selection; releasing earlier
                        // players keeps two words from sounding together.
                        for (Option item : items) {
                            item.selected = false;

                            if (item.player != null)
                                item.player.release();
                        }

                        confirmButton.setEnabled(true);

                        // The text comes from the tapped label, so it equals the option's
                        // textName.
                        getAdapter().selectedText = label.getText().toString();

                        // Play selected word
                        final Option option = getAdapter().items.get(getAdapterPosition());
                        final String cleanImageName = StringUtils.removeAccents(option.imageName);

                        // The name carries its type as "raw/", so defType is null. With prefix
                        // "animales", cleaned name "perro" and variant "v1", it is
                        // "raw/ani_perro_v1".
                        final int audioId = context.getResources().getIdentifier(
                                new StringBuilder().append("raw/").append(resourcePrefix.substring(0, 3)).append("_").append(cleanImageName).append("_").append(variant).toString(),
                                null,
                                context.getPackageName()
                        );

                        // MediaPlayer.create returns a prepared player, so playback starts at once.
                        option.player = MediaPlayer.create(context, audioId);
                        option.player.start();

                        // Every item was cleared above, so this toggle always leaves the tapped
                        // option selected.
                        option.selected = !option.selected;
                        getAdapter().notifyItemChanged(getAdapterPosition());
                        // Rebinding all rows is what clears the highlight on the previously
                        // selected card.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        final OptionTypeOneAdapter getAdapter() {
            return OptionTypeOneAdapter.this;
        }
    }
}
