/*
 * Callback that receives a view together with its new layout bounds.
 */
package app.swipe;

import android.view.View;

public interface ViewLayoutListener {
    void onViewLayout(View v, int left, int top, int right, int bottom);
}
