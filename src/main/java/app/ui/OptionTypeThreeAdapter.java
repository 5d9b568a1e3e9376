/*
 * Shows the options of a type-three challenge as text cards labelled with each Option's imageName.
 * A tap clears all selections, selects the tapped option, enables confirmButton and stores the
 * label in selectedText; no audio is played. Taps are ignored while enabled is false.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zentavo.aprendechinanteco.R;

import java.util.ArrayList;

public class OptionTypeThreeAdapter extends RecyclerView.Adapter {
    /**
     * Holds the tapped card's label, which here is the option's imageName rather than its
     * textName.
     */
    public String selectedText;
    public boolean enabled;
    public Button confirmButton;
    /**
     * Filled by the caller; each Option's selected flag decides its card's highlight on binding.
     */
    public ArrayList<Option> items;

    public OptionTypeThreeAdapter(Context context, String resourcePrefix, Button confirmButton, String variant) {
        items = new ArrayList<>();
        this.confirmButton = confirmButton;
        enabled = true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_option_type_three, parent, false);

        return new OptionTypeThreeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionTypeThreeViewHolder viewHolder = (OptionTypeThreeViewHolder) holder;

        viewHolder.label.setText(items.get(position).imageName);

        // Setting the state on every bind keeps recycled cards from showing a stale highlight.
        if (items.get(position).selected)
            viewHolder.card.setSelected(true);
        else
            viewHolder.card.setSelected(false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OptionTypeThreeViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView label;

        public OptionTypeThreeViewHolder(View itemView) {
            super(itemView);

            card = itemView.findViewById(R.id.parent);
            label = itemView.findViewById(R.id.txtOption);

            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder with NO_POSITION is detached from its item, so the tap is dropped.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && enabled) {
                        for (Option item : items) {
                            item.selected = false;
                        }

                        confirmButton.setEnabled(true);

                        getAdapter().selectedText = label.getText().toString();
                        final Option option = getAdapter().items.get(getAdapterPosition());
                        // Because every flag was just cleared, the toggle always selects the
                        // tapped option, leaving exactly one selection.
                        option.selected = !option.selected;
                        getAdapter().notifyItemChanged(getAdapterPosition());
                        // The full refresh rebinds the other rows so the previous selection loses
                        // its highlight.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        final OptionTypeThreeAdapter getAdapter() {
            return OptionTypeThreeAdapter.this;
        }
    }
}
