/*
 * Binds a list of category names to expandable cards, each holding a nested grid of words. For
 * each bound category it derives a resource name from the category, loads that string array and
 * hands it to a fresh GlossaryAdapter. It uses one or two grid columns depending on the category.
 * Arrow clicks go to CategoryExpandListener, which receives this adapter and the holder.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.StringUtils;

import com.zentavo.aprendechinanteco.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public ArrayList<String> categories;
    /**
     * Scratch list that onBindViewHolder fills and hands to the new GlossaryAdapter, then replaces
     * with an empty list so the next bind starts fresh.
     */
    public ArrayList<String> words;
    public Context context;
    /**
     * Holds the adapter created by the most recent bind and is replaced on every bind.
     */
    public GlossaryAdapter wordAdapter;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public CardView cardParent;
        public RecyclerView wordList;
        public ImageView arrowView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            cardParent = itemView.findViewById(R.id.parent);
            titleView = itemView.findViewById(R.id.txtCategory);
            wordList = itemView.findViewById(R.id.wordRecView);
            arrowView = itemView.findViewById(R.id.arrow);
        }
    }

    public CategoryAdapter(Context context) {
        categories = new ArrayList<>();
        words = new ArrayList<>();
        this.context = context;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View propertyView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_category_glossary, parent, false);

        return new CategoryViewHolder(propertyView);
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, int position) {
        String str = categories.get(position);
        holder.titleView.setText(str);

        // Only the exact names "Frases" and "Preguntas" get a single column; every other name,
        // including case variants, gets two.
        int columns = (str.equals("Frases") || str.equals("Preguntas"))
                ? 1
                : 2;

        // The suffix changes both the name given to GlossaryAdapter and the array looked up below:
        // a category whose normalized lowercase name is "numeros" looks up
        // "numeros_animados_array".
        if (StringUtils.removeAccents(str).toLowerCase().contains("numeros")) {
            str += "_animados";
        }

        wordAdapter = new GlossaryAdapter(context, str);

        // The word list is looked up as an array resource named after the category.
        int wordListResourceId = context.getResources().getIdentifier(
                StringUtils.removeAccents(str).toLowerCase() + "_array",
                "array",
                context.getPackageName()
        );

        // If no array has that name, getIdentifier yields 0 and getStringArray throws
        // Resources.NotFoundException.
        List<String> wordArray = Arrays.asList(context.getResources().getStringArray(wordListResourceId));

        for (int i = 0; i < wordArray.size(); ++i) {
            words.add(wordArray.get(i));
        }

        holder.wordList.setAdapter(wordAdapter);
        holder.wordList.setLayoutManager(new GridLayoutManager(context, columns));

        wordAdapter.items = words;

        words = new ArrayList<>();

        holder.arrowView.setOnClickListener(new CategoryExpandListener(this, holder));
    }

    @Override
    public int getItemCount() { return categories.size(); }
}
