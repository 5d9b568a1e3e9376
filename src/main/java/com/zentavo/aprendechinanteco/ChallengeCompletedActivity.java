/*
 * Ends a round of challenges. It shows a message built from the variant label and the category
 * read from the launching intent's extras. Exit opens EvaluationActivity. Retry reopens the
 * challenge screen matching the "type" extra, with the same category and variant and the progress
 * reset to zero.
 */
package com.zentavo.aprendechinanteco;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ChallengeCompletedActivity extends AppCompatActivity {

    public Intent intent;
    public String type;
    public String category;
    public String variant;
    public String variantLabel;
    public String message;
    public TextView messageView;
    public Button exitButton;
    public Button retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenged_completed);
        getSupportActionBar().hide();

        //Se cargan los valores proporcionados por la activity anterior
        intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            category = extras.getString("category");
            variant = extras.getString("variant");
            type = extras.getString("type");
            // Only "usi" gives "Usila"; any other variant code shows "Ojitlán". If there are no
            // extras, the label stays null.
            variantLabel = variant.equals("usi") ? "Usila" : "Ojitlán";
        }

        messageView = findViewById(R.id.txtMessage);
        exitButton = findViewById(R.id.btnExit);
        retryButton = findViewById(R.id.btnRetry);
        // The label and the category fill the string's two placeholders in that order.
        message = getString(R.string.message_textview_challenges_completed, variantLabel, category);
        messageView.setText(message);

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Intent a evaluación
                Intent achievementsIntent = new Intent(ChallengeCompletedActivity.this, EvaluationActivity.class);
                startActivity(achievementsIntent);
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Paquete para transferir
                Bundle bundleRetry = new Bundle();
                bundleRetry.putString("category", category);
                bundleRetry.putString("variant", variant);
                // The retry starts a new round at 0 of 3; the challenge screens scale this by 10,
                // so the progress bar gets a maximum of 30 and starts at 0.
                bundleRetry.putInt("totalCompleted", 0);
                bundleRetry.putInt("totalChallenges", 3);

                //Intent a desafio
                Intent retryIntent;

                // "a", "b" and "c" open the type one, type three and type five challenges; any
                // other value leaves no activity to open.
                switch (type) {
                    //Desafío tipo A
                    case "a":
                        retryIntent = new Intent(ChallengeCompletedActivity.this, ChallengeTypeOneActivity.class);
                        break;
                    //Desafío tipo B
                    case "b":
                        retryIntent = new Intent(ChallengeCompletedActivity.this, ChallengeTypeThreeActivity.class);
                        break;
                    //Desafío tipo C
                    case "c":
                        retryIntent = new Intent(ChallengeCompletedActivity.this, ChallengeTypeFiveActivity.class);
                        break;
                    default:
                        retryIntent = null;
                }

                retryIntent.putExtras(bundleRetry);
                startActivity(retryIntent);
                // Finishing this screen means going back from the retried challenge does not
                // return to it.
                finish();
            }
        });
    }
}
