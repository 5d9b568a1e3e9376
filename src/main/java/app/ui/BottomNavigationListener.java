/*
 * Handles taps on the bottom navigation bar by starting the tapped item's screen from the activity
 * that owns the bar, with no transition animation.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zentavo.aprendechinanteco.AboutActivity;
import com.zentavo.aprendechinanteco.HomeActivity;
import com.zentavo.aprendechinanteco.R;

/**
 * Bottom bar of the main screens: mainItem opens HomeActivity and aboutItem AboutActivity.
 */
public final class BottomNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final Activity activity;

    public BottomNavigationListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.mainItem:
                intent = new Intent(activity, HomeActivity.class);
                break;
            case R.id.aboutItem:
                intent = new Intent(activity, AboutActivity.class);
                break;
            default:
                // Unknown item ids start nothing.
                return false;
        }
        activity.startActivity(intent);
        // Zero for both animations makes the switch between bar screens appear instant.
        activity.overridePendingTransition(0, 0);
        // Returning false tells BottomNavigationView not to mark the tapped item as selected;
        // HomeActivity, InfoActivity, GlossaryActivity and EvaluationActivity check mainItem
        // themselves in onCreate.
        return false;
    }
}
