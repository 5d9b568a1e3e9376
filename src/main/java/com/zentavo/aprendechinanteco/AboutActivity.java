/*
 * Shows the about screen with a bottom navigation bar in which the about item is marked as
 * current; choosing the home item opens HomeActivity with no transition animation.
 */
package com.zentavo.aprendechinanteco;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class AboutActivity extends AppCompatActivity {

    public BottomNavigationView bottomNavigation;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_about);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        // This makes the bar show this screen's item as the current one when the screen opens.
        bottomNavigation.getMenu().findItem(R.id.aboutItem).setChecked(true);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.mainItem:
                        //Activity del menu principal
                        Intent homeIntent = new Intent(AboutActivity.this, HomeActivity.class);
                        startActivity(homeIntent);
                        //Sin animación al cambiar de pantalla
                        overridePendingTransition(0, 0);
                }
                // Returning false tells the bar not to select the tapped item, so the about item
                // stays highlighted; items other than home do nothing.
                return false;
            }
        });
    }

}
