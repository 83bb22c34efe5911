/*
 * Gathers the dimension resources of the core widgets as constants. Each value is a resource id;
 * the size in pixels comes from resolving it against the current Resources, so it follows screen
 * density.
 */
package app.ui.controls;

import com.calnovex.patient.R;

/**
 * Default sizes of the core widgets.
 */
public final class DimenRes {
    public static final int contentMargin = R.dimen.controls_content_margin;
    public static final int dataPaddingBottom = R.dimen.controls_data_padding_bottom;
    public static final int dataPaddingHorizontal = R.dimen.controls_data_padding_horizontal;
    public static final int dataPaddingTop = R.dimen.controls_data_padding_top;
    public static final int dataTextSize = R.dimen.controls_data_text_size;
    /**
     * The only entry whose resource name lacks the controls_ prefix.
     */
    public static final int defaultTextSize = R.dimen.defaultTextSize;
    public static final int starSize = R.dimen.controls_star_size;
    public static final int strokeWidth = R.dimen.controls_stroke_width;
    public static final int switchTextSize = R.dimen.controls_switch_text_size;
}
