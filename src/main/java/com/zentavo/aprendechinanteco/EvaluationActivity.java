/*
 * Sets up a challenge run. A vertical list shows the categories from category_names, and two
 * buttons toggle the variant code, "usi" or "oji", which is stored in the adapter. The button for
 * the current variant is disabled, so only the other one can be tapped. A category tap uses the
 * adapter's variant field, as the run tests check through the started intent.
 */
package com.zentavo.aprendechinanteco;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.StringUtils;
import app.ui.BottomNavigationListener;
import app.ui.CategoryItem;
import app.ui.ChallengeCategoryAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Chooses the variant (Usila or Ojitlán) and the category of a challenge run.
 */
public class EvaluationActivity extends AppCompatActivity {
    public RecyclerView categoryRecyclerView;
    public ChallengeCategoryAdapter categoryAdapter;
    public Button usilaButton;
    public Button ojitlanButton;
    public BottomNavigationView bottomNavigation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_evaluation);

        // Usila is chosen first; its button starts disabled in the layout.
        categoryAdapter = new ChallengeCategoryAdapter(this, "usi");
        // The "cat_" drawable of each category is its name without accents, in lower case.
        for (String name : getResources().getStringArray(R.array.category_names)) {
            // The first argument is the accent-free lowercase key and the second keeps the accents
            // for display: "Números" gives key "numeros".
            categoryAdapter.items.add(new CategoryItem(StringUtils.removeAccents(name).toLowerCase(), name));
        }
        categoryRecyclerView = findViewById(R.id.categoryRecView);
        categoryRecyclerView.setAdapter(categoryAdapter);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        usilaButton = findViewById(R.id.btnUsila);
        ojitlanButton = findViewById(R.id.btnOjitlan);
        usilaButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                usilaButton.setEnabled(false);
                ojitlanButton.setEnabled(true);
                // Only the adapter's field changes and nothing is rebuilt, so later category taps
                // pick up the new variant.
                categoryAdapter.variant = "usi";
            }
        });
        ojitlanButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                usilaButton.setEnabled(true);
                ojitlanButton.setEnabled(false);
                categoryAdapter.variant = "oji";
            }
        });

        bottomNavigation = findViewById(R.id.bottom_navigation);
        // Marks the home item as checked, as the other main screens do.
        bottomNavigation.getMenu().findItem(R.id.mainItem).setChecked(true);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationListener(this));
    }
}
