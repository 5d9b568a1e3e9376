/*
 * Lists glossary entries for one category in a RecyclerView. The caller fills items with raw entry
 * strings, and each row shows a label cut from its entry. Tapping the label opens the entry's
 * detail screen through GlossaryItemClickListener, which gets the full string.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentavo.aprendechinanteco.R;

import java.util.ArrayList;

public class GlossaryAdapter extends RecyclerView.Adapter {
    public boolean expanded;
    public Context context;
    public String category;
    /**
     * Starts empty and is read directly by binding and getItemCount, so the caller must notify the
     * adapter after changing it.
     */
    public ArrayList<String> items;

    public GlossaryAdapter(Context context, String category) {
        items = new ArrayList<>();
        this.context = context;
        this.category = category;
        this.expanded = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // "Frases" and "Preguntas" rows use the phrase layout; every other category uses the word
        // layout.
        if (category.equals("Frases") || category.equals("Preguntas"))
            view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_phrase_glossary, parent, false);
        else
            view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_word_glossary, parent, false);

        return new GlossaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GlossaryViewHolder viewHolder = (GlossaryViewHolder) holder;

        String item = items.get(position);

        // The label is the text before the first "_", and for "Preguntas" also before the first
        // "/": "a/b_c" shows "a" there, but "a/b" in other categories.
        if (category.equals("Preguntas"))
            viewHolder.label.setText(item.split("_")[0].split("/")[0]);
        else
            viewHolder.label.setText(item.split("_")[0]);

        viewHolder.label.setOnClickListener(new GlossaryItemClickListener(GlossaryAdapter.this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GlossaryViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public GlossaryViewHolder(View itemView) {
            super(itemView);

            label = itemView.findViewById(R.id.txtWord);
        }
    }
}
