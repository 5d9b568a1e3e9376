/*
 * Opens the detail screen for a tapped glossary entry: "Preguntas" entries go to
 * WordQuestionActivity and all others to WordActivity. The extras carry the adapter's category and
 * the full, uncut entry string.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentavo.aprendechinanteco.WordActivity;
import com.zentavo.aprendechinanteco.WordQuestionActivity;

public class GlossaryItemClickListener implements View.OnClickListener {
    public final GlossaryAdapter adapter;
    public final String word;

    public GlossaryItemClickListener(GlossaryAdapter adapter, String word) {
        this.adapter = adapter;
        this.word = word;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("category", adapter.category);
        bundle.putString("word", word);

        Intent intent;

        if (adapter.category.equals("Preguntas"))
            intent = new Intent(adapter.context, WordQuestionActivity.class);
        else
            intent = new Intent(adapter.context, WordActivity.class);

        intent.putExtras(bundle);
        // The adapter's context starts the activity, since the listener holds no context of its
        // own.
        adapter.context.startActivity(intent);
    }
}
