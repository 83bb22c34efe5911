/*
 * Holds the drawable ids of the empty and filled star images of the core widgets.
 */
package app.ui.controls;

import com.calnovex.patient.R;

/**
 * Drawables of the core widgets.
 */
public final class DrawableRes {
    public static final int emptyStar = R.drawable.controls_star_empty;
    public static final int filledStar = R.drawable.controls_star_filled;
}
