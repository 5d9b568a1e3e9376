package app.swipe;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Configures the fading distances and the swipe direction of a SwipeDismissBehavior.
 */
public class SwipeDismissConfigurator {

    /**
     * The start distance must stay below the end distance, so the view fades between 10% and 60%
     * of its width.
     */
    public SwipeDismissConfigurator(SwipeDismissBehavior<?> behavior) {
        behavior.setStartAlphaSwipeDistance(0.1f);
        behavior.setEndAlphaSwipeDistance(0.6f);
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }
}
