package app.transition;

import android.graphics.drawable.Drawable;

public interface Transition<R> {

    /**
     * Moves the adapter's view to the given resource.
     *
     * @param current The new resource that should be displayed.
     * @param adapter The view in the current state
     * @return {@code true} if the view was updated here.
     */
    boolean transition(R current, ViewAdapter adapter);

    /**
     * Gives a transition the drawable shown now and a way to replace it.
     */
    interface ViewAdapter {
        Drawable getCurrentDrawable();

        void setDrawable(Drawable drawable);
    }
}
