/*
 * Wires three buttons to fixed screen intents and sets up the shared bottom bar; nothing else runs
 * here.
 */
package com.zentavo.aprendechinanteco;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;

import app.ui.BottomNavigationListener;
import app.ui.OpenScreenListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Main menu: opens the info topics, the glossary and the evaluation.
 */
public class HomeActivity extends AppCompatActivity {
    public BottomNavigationView bottomNavigation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_home);

        // Each Intent is built once here and reused on every tap; none of them carries extras.
        findViewById(R.id.btnInfo).setOnClickListener(new OpenScreenListener(this, new Intent(this, InfoActivity.class)));
        findViewById(R.id.btnGlossary).setOnClickListener(new OpenScreenListener(this, new Intent(this, GlossaryActivity.class)));
        findViewById(R.id.btnEvaluation).setOnClickListener(new OpenScreenListener(this, new Intent(this, EvaluationActivity.class)));

        bottomNavigation = findViewById(R.id.bottom_navigation);
        // The home item is checked so the bar reflects this screen.
        bottomNavigation.getMenu().findItem(R.id.mainItem).setChecked(true);
        // Tapping home from here starts HomeActivity again, since BottomNavigationListener sets no
        // intent flags.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationListener(this));
    }
}
