/*
 * Shows a text-only topic: the "topic" extra from the Intent names a pair of string resources,
 * whose values fill the title and content views. The resources are found by name at run time, so a
 * topic needs only its two strings and an Intent carrying the matching key. The back button
 * returns to the info screen and finishes this one, while the home and about items start new
 * screens on top of it.
 */
package com.zentavo.aprendechinanteco;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class InfoTopicSimpleActivity extends AppCompatActivity {
    public BottomNavigationView bottomNavigation;
    public String topic;
    public TextView titleText;
    public TextView contentText;
    public String explanation;
    public ImageView backButton;
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_info_topic_simple);
        topic = getIntent().getStringExtra("topic");
        titleText = findViewById(R.id.txtHeaderTopic);
        contentText = findViewById(R.id.txtContentTopic);
        String titleName = "string";
        String contentName = "string";

        Log.d("DIOS", topic);

        // The names are built from the topic, e.g. "tones" looks up the string resources
        // "tones_title" and "tones_explanation"; getIdentifier returns 0 when no such resource
        // exists.
        int titleId = getResources().getIdentifier(topic + "_title", titleName, getPackageName());
        int contentId = getResources().getIdentifier(topic + "_explanation", contentName, getPackageName());

        // getString needs a nonzero id from the lookups above, so both strings must exist for the
        // given topic.
        title = getResources().getString(titleId);
        explanation = getResources().getString(contentId);

        titleText.setText(title);
        contentText.setText(explanation);

        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InfoTopicSimpleActivity.this, InfoActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        bottomNavigation = findViewById(R.id.bottom_navigation);
        MenuItem homeItem = bottomNavigation.getMenu().findItem(R.id.mainItem);
        homeItem.setChecked(true);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Intent intent;
                switch (item.getItemId()) {
                    case R.id.mainItem:
                        intent = new Intent(InfoTopicSimpleActivity.this, HomeActivity.class);
                        break;
                    case R.id.aboutItem:
                        intent = new Intent(InfoTopicSimpleActivity.this, AboutActivity.class);
                        break;
                    default:
                        return false;
                }
                startActivity(intent);
                overridePendingTransition(0,0);
                // False keeps the tapped item from being shown as selected.
                return false;
            }
        });
    }
}
