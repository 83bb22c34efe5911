/*
 * Static constants re-export five drawable ids under package-local names; the private constructor
 * blocks instances.
 */
package food.list;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the food.list screens.
 */
public final class DrawableRes {
    /**
     * Upper-case unlike its siblings, though it maps to the lower-case resource placeholder.
     */
    public static final int PLACEHOLDER = R.drawable.placeholder;
    public static final int breakfast = R.drawable.breakfast;
    public static final int lunch = R.drawable.lunch;
    public static final int dinner = R.drawable.dinner;
    public static final int snack = R.drawable.snack;

    private DrawableRes() {
    }
}
