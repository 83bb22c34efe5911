package bowel;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the bowel screens.
 */
public final class DrawableIds {
    /**
     * Drawable resource ids for the bowel screens' toolbar.
     */
    public static final int toolbar_background = R.drawable.toolbar_background;
    public static final int ic_navigation = R.drawable.ic_navigation;

    private DrawableIds() {
    }
}
