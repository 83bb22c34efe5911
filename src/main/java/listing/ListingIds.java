/*
 * Copies view ids of the app's R.id class into constants of the listing package, so its code can
 * name them without importing R; each field holds the same int as the R.id entry of the same name.
 */
package listing;

import com.calnovex.patient.R;

/**
 * View ids of the listing screens and their bindings.
 */
public final class ListingIds {
    public static final int button = R.id.button;
    public static final int buttonBar = R.id.buttonBar;
    public static final int progress = R.id.progress;
    public static final int list = R.id.list;
    public static final int loadingIcon = R.id.loadingIcon;
    public static final int title = R.id.title;
    public static final int subtitle = R.id.subtitle;
    public static final int icon = R.id.icon;
    public static final int detail = R.id.detail;
    public static final int leftLabel = R.id.leftLabel;
    public static final int rightLabel = R.id.rightLabel;
    public static final int text = R.id.text;
    public static final int image = R.id.image;
    public static final int caption = R.id.caption;

    /**
     * The private constructor keeps the class from being instantiated; it only holds ids.
     */
    private ListingIds() {
    }
}
