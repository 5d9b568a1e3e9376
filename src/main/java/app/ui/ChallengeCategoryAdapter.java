/*
 * Feeds a RecyclerView of category cards from the public items list. Each row inflates
 * list_item_category, shows the item's text and a drawable found by name, and gets a new
 * CategoryClickListener. That listener reads this adapter's context, variant and challengeCount
 * when the card is tapped.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zentavo.aprendechinanteco.R;

import java.util.ArrayList;

public class ChallengeCategoryAdapter extends RecyclerView.Adapter {
    public Context context;

    public ArrayList<CategoryItem> items = new ArrayList<>();
    public String variant;
    /**
     * Sent as totalChallenges to every challenge screen launched from this list; it stays 10
     * unless a caller overwrites the public field.
     */
    public int challengeCount = 10;

    public ChallengeCategoryAdapter(Context c, String v) {
        context = c;
        variant = v;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        String catName = items.get(position).textName;
        String catFile = items.get(position).imgName;

        categoryHolder.label.setText(catName);

        // An item whose imgName is "a" resolves to the drawable cat_a; if no such drawable exists,
        // getIdentifier returns 0.
        int imgResource = context.getResources().getIdentifier("cat_" + catFile, "drawable", context.getPackageName());
        categoryHolder.image.setImageResource(imgResource);

        // The listener is reset on every bind because recycled holders show different items, and
        // the listener reads whatever label the holder shows now.
        categoryHolder.parent.setOnClickListener(new CategoryClickListener(this, categoryHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CardView parent;
        public ImageView image;
        public TextView label;

        public CategoryViewHolder(View v) {
            super(v);

            parent = v.findViewById(R.id.parent);
            image = v.findViewById(R.id.imgCategory);
            label = v.findViewById(R.id.txtCategory);
        }
    }

}
