/*
 * Lists every name in category_names in a vertical RecyclerView, with the bottom bar showing its
 * home item as checked.
 */
package com.zentavo.aprendechinanteco;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BottomNavigationListener;
import app.ui.CategoryAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Arrays;

/**
 * Lists the glossary categories, each with its grid of words.
 */
public class GlossaryActivity extends AppCompatActivity {
    public RecyclerView categoryRecyclerView;
    public CategoryAdapter categoryAdapter;
    public BottomNavigationView bottomNavigation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_glossary);

        categoryAdapter = new CategoryAdapter(this);
        // Names go in as written, accents included, whereas EvaluationActivity also hands its
        // adapter an accent-free lowercase form.
        categoryAdapter.categories.addAll(Arrays.asList(getResources().getStringArray(R.array.category_names)));
        categoryRecyclerView = findViewById(R.id.categoryRecView);
        categoryRecyclerView.setAdapter(categoryAdapter);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        bottomNavigation = findViewById(R.id.bottom_navigation);
        // The item is checked by hand because BottomNavigationListener returns false and never
        // marks items itself.
        bottomNavigation.getMenu().findItem(R.id.mainItem).setChecked(true);
        // Taps on the bar start the tapped item's screen from this activity.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationListener(this));
    }
}
