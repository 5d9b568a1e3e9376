/*
 * Shows answer choices as selectable cards and tracks a single selection. Callers fill options. A
 * card click, accepted only while enabled is true, clears every option's selection, stops any
 * audio, selects the clicked option, records its displayed text in selectedText and enables the
 * confirm button. It then refreshes the list so each bind reflects the selected flags.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zentavo.aprendechinanteco.R;

import java.util.ArrayList;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public CardView cardParent;

        public OptionViewHolder(View itemView) {
            super(itemView);
            cardParent = itemView.findViewById(R.id.parent);
            textView = itemView.findViewById(R.id.txtOption);

            // Selecting an option clears the others, stops their audio and enables the confirm button.
            cardParent.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // NO_POSITION means the holder is no longer bound to a position, so
                            // the click is ignored.
                            int i = getAdapterPosition();
                            if (i != RecyclerView.NO_POSITION) {
                                // Setting enabled to false makes cards ignore clicks while the
                                // list still renders.
                                if (enabled) {
                                    for (Option opt : options) {
                                        opt.selected = false;
                                        if (opt.player != null)
                                        opt.player.stop();
                                    }
                                    confirmButton.setEnabled(true);

                                    // The text is read from the view, so it carries the display
                                    // form: imageName "a/b" gives "a\n- b", not the raw name.
                                    selectedText = textView.getText().toString();
                                    Option o = options.get(getAdapterPosition());
                                    // Every option was just cleared, so the toggle always leaves
                                    // the clicked option selected, even when it is clicked a
                                    // second time.
                                    o.selected = !o.selected;
                                    notifyItemChanged(getAdapterPosition());
                                    // The full refresh is what redraws the options that were
                                    // deselected in the loop above.
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    });
        }
    }

    public ArrayList<Option> options;
    public String selectedText;
    public Button confirmButton;
    public boolean enabled;

    /**
     * The context, prefix and variant are not stored, and selectedText starts as null.
     */
    public OptionAdapter(Context context, String resourcePrefix, Button confirmButton, String variant) {
        this.options = new ArrayList<>();
        this.confirmButton = confirmButton;
        this.enabled = true;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_option_type_three, parent, false);
        return new OptionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final OptionViewHolder holder, int position) {
        Log.d("bookrecviewadaptar","onBindViewHolder: Called");

        // Each "/" in the name starts a new dash-prefixed line, so "uno/dos" shows as "uno"
        // followed by "- dos".
        holder.textView.setText(options.get(position).imageName.replace("/", "\n- "));

        // Both branches are needed because holders are reused; a holder last bound to a selected
        // option must be reset.
        if (options.get(position).selected) {
            holder.cardParent.setSelected(true);
        } else {
            holder.cardParent.setSelected(false);
        }
    }

    @Override
    public int getItemCount() { return options.size(); }
}
