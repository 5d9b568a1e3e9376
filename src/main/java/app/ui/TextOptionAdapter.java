/*
 * Shows text options in a RecyclerView whose row layout comes from layoutType and resourcePrefix,
 * with items filled by the caller. A tap clears every selection, selects the tapped Option,
 * enables confirmButton and copies the label's displayed text to selectedText. Taps do nothing
 * while enabled is false.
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

/**
 * Text option list whose row layout depends on the layout type and prefix.
 */
public class TextOptionAdapter extends RecyclerView.Adapter {
    /**
     * Copied from the label as shown, so with layout type "four" an option "a/b" is stored as
     * "a\n- b", not as its textName.
     */
    public String selectedText;
    /**
     * Compared only with "numeros", to pick the row layout for layout type "two".
     */
    public final String resourcePrefix;
    public boolean enabled;
    /**
     * Read each time rows are created and bound; only "two" and "four" are handled.
     */
    public String layoutType;
    public Button confirmButton;
    /**
     * Each Option's selected flag decides its card's highlight on every bind.
     */
    public ArrayList<Option> items;

    public TextOptionAdapter(Context context, String resourcePrefix, Button confirmButton, String layoutType) {
        items = new ArrayList<>();
        this.resourcePrefix = resourcePrefix;
        this.confirmButton = confirmButton;
        enabled = true;
        this.layoutType = layoutType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the layout types "two" and "four" inflate a layout; any other type leaves view null
        // and the holder constructor fails.
        View view = null;

        if (layoutType.equals("two")) {
            // With layout type "two", the prefix "numeros" uses the type-three layout and every other
            // prefix uses type two.
            if (resourcePrefix.equals("numeros")) {
                view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_option_type_three, parent, false);
            }
            else {
                view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_option_type_two, parent, false);
            }
        }
        else if (layoutType.equals("four")) {
            view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_option_type_three, parent, false);
        }

        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder viewHolder = (OptionViewHolder) holder;

        // For layout type "four", each slash starts a new dashed line, for example "a/b" shows as "a",
        // then "- b".
        if (layoutType.equals("four"))
            viewHolder.label.setText(items.get(position).textName.replace("/", "\n- "));
        else
            viewHolder.label.setText(items.get(position).textName);

        // Setting the state on each bind keeps recycled cards from carrying a stale highlight.
        if (items.get(position).selected)
            viewHolder.card.setSelected(true);
        else
            viewHolder.card.setSelected(false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView label;

        public OptionViewHolder(View itemView) {
            super(itemView);

            card = itemView.findViewById(R.id.parent);
            label = itemView.findViewById(R.id.txtOption);

            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is dropped when the holder is detached from its item (NO_POSITION)
                    // or when the adapter is disabled.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && enabled) {
                        for (Option item : items) {
                            item.selected = false;
                        }

                        // Any tap enables confirming, and nothing in this adapter disables the
                        // button again.
                        confirmButton.setEnabled(true);

                        getAdapter().selectedText = label.getText().toString();
                        final Option option = getAdapter().items.get(getAdapterPosition());
                        // With every flag cleared just above, the toggle always leaves the tapped
                        // option selected.
                        option.selected = !option.selected;
                        getAdapter().notifyItemChanged(getAdapterPosition());
                        // The full refresh rebinds the other rows so the earlier selection loses
                        // its highlight.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Lets the listener inside the holder reach the enclosing adapter's fields and notify
         * methods.
         */
        final TextOptionAdapter getAdapter() {
            return TextOptionAdapter.this;
        }
    }
}
