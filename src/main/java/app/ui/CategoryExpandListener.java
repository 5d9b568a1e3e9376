/*
 * Shows or hides a card's word list with a 400 ms fade and swaps the arrow icon to match. The
 * state lives only in the expanded flag of the list's GlossaryAdapter.
 */
package app.ui;

import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;

public class CategoryExpandListener implements View.OnClickListener {
    public final CategoryAdapter owner;
    public final CategoryAdapter.CategoryViewHolder holder;

    public CategoryExpandListener(CategoryAdapter c, CategoryAdapter.CategoryViewHolder h) {
        owner = c;
        holder = h;
    }

    @Override
    public void onClick(View view) {

        Transition transition = new Fade();
        transition.setDuration(400);
        transition.addTarget(holder.wordList);

        // The delayed transition has to begin before the visibility change, so that the framework
        // can animate from the old layout to the new one.
        TransitionManager.beginDelayedTransition(holder.cardParent, transition);
        // The expanded flag belongs to this card's own word adapter, so each card toggles alone.
        GlossaryAdapter wordAdapter = (GlossaryAdapter) holder.wordList.getAdapter();
        // Both values are read before the flag flips: an expanded list becomes GONE with the down
        // arrow, and a collapsed one becomes VISIBLE with the up arrow.
        int revealView = wordAdapter.expanded ? View.GONE : View.VISIBLE;
        int iconResource = wordAdapter.expanded ? owner.context.getResources().getIdentifier("ic_arrow_down", "drawable", owner.context.getPackageName()) :
                owner.context.getResources().getIdentifier("ic_arrow_up", "drawable", owner.context.getPackageName());

        holder.wordList.setVisibility(revealView);
        wordAdapter.expanded = !wordAdapter.expanded;
        holder.arrowView.setImageResource(iconResource);
    }
}
