/*
 * Exposes the LogVitalHeader styleable: the attribute array and the index of each attribute in it.
 */
package app.res;

import com.calnovex.patient.R;

/**
 * Styleable resource ids of the app.res screens.
 */
public final class StyleableIds {
    /**
     * Pass this array to obtainStyledAttributes. The int fields below are indexes into the
     * returned TypedArray, not resource ids.
     */
    public static final int[] LogVitalHeader = R.styleable.LogVitalHeader;
    public static final int LogVitalHeader_animation = R.styleable.LogVitalHeader_animation;
    public static final int LogVitalHeader_icon = R.styleable.LogVitalHeader_icon;
    public static final int LogVitalHeader_title = R.styleable.LogVitalHeader_title;
    public static final int LogVitalHeader_subtitle = R.styleable.LogVitalHeader_subtitle;
    public static final int LogVitalHeader_disableTime = R.styleable.LogVitalHeader_disableTime;

    private StyleableIds() {
    }
}
