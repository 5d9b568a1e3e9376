/*
 * Wires four topic buttons to screens keyed by a "topic" string extra, and sets up the shared
 * bottom bar.
 */
package com.zentavo.aprendechinanteco;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;

import app.ui.BottomNavigationListener;
import app.ui.OpenScreenListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Lists the info topics: "tones", "combinations" and "dash" have audio and open
 * InfoTopicActivity; the text topics open InfoTopicSimpleActivity.
 */
public class InfoActivity extends AppCompatActivity {
    public BottomNavigationView bottomNavigation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_info);

        // Only the "topic" extra tells the three InfoTopicActivity buttons apart, so its value is
        // what the receiving screen has to recognise.
        findViewById(R.id.btnTones).setOnClickListener(new OpenScreenListener(this,
                new Intent(this, InfoTopicActivity.class).putExtra("topic", "tones")));
        findViewById(R.id.btnCombinations).setOnClickListener(new OpenScreenListener(this,
                new Intent(this, InfoTopicActivity.class).putExtra("topic", "combinations")));
        findViewById(R.id.btnDash).setOnClickListener(new OpenScreenListener(this,
                new Intent(this, InfoTopicActivity.class).putExtra("topic", "dash")));
        // Variants is the only topic routed to InfoTopicSimpleActivity.
        findViewById(R.id.btnVariants).setOnClickListener(new OpenScreenListener(this,
                new Intent(this, InfoTopicSimpleActivity.class).putExtra("topic", "variants")));

        bottomNavigation = findViewById(R.id.bottom_navigation);
        // Home is checked here as on the other main screens, because the listener never checks
        // items.
        bottomNavigation.getMenu().findItem(R.id.mainItem).setChecked(true);
        // Tapping about starts AboutActivity with no transition.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationListener(this));
    }
}
