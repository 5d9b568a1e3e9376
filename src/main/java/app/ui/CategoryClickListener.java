/*
 * Turns a tap on a category card into the launch of a challenge screen. The card's label,
 * lower-cased, chooses which activity opens, and it is passed on with the adapter's variant and
 * challenge count as intent extras. The adapter builds one listener per bound holder, and the
 * label is read when the card is tapped, not when it is bound.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentavo.aprendechinanteco.ChallengeTypeFiveActivity;
import com.zentavo.aprendechinanteco.ChallengeTypeOneActivity;
import com.zentavo.aprendechinanteco.ChallengeTypeThreeActivity;

public class CategoryClickListener implements View.OnClickListener {
    public final ChallengeCategoryAdapter adapter;
    public final ChallengeCategoryAdapter.CategoryViewHolder holder;

    public CategoryClickListener(ChallengeCategoryAdapter c, ChallengeCategoryAdapter.CategoryViewHolder h) {
        adapter = c;
        holder = h;
    }

    @Override
    public void onClick(View view) {

        // Lower-casing lets the substring checks below match whatever case the label uses; a label
        // containing both "frases" and "preguntas" goes to the phrase screen because that check
        // runs first.
        String category = holder.label.getText().toString().toLowerCase();

        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("variant", adapter.variant);
        bundle.putInt("totalCompleted", 0);
        bundle.putInt("totalChallenges", adapter.challengeCount);

        Intent intent = new Intent(adapter.context, ChallengeTypeOneActivity.class);
        // phrase categories open ChallengeTypeThreeActivity
        if (category.contains("frases")) {
            intent = new Intent(adapter.context, ChallengeTypeThreeActivity.class);
        }
        // question categories open ChallengeTypeFiveActivity
        else if (category.contains("preguntas")) {
            intent = new Intent(adapter.context, ChallengeTypeFiveActivity.class);
        }
        intent.putExtras(bundle);

        adapter.context.startActivity(intent);
    }
}
