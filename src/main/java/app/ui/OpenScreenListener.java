/*
 * Holds an activity and an Intent built once by the caller, so every click reuses that same Intent
 * object, extras included.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Starts the given intent on each click.
 */
public final class OpenScreenListener implements View.OnClickListener {
    public final Activity activity;
    public final Intent intent;

    public OpenScreenListener(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(intent);
    }
}
