/*
 * Maps the core widgets' font roles to font resource ids.
 */
package app.ui.controls;

import com.calnovex.patient.R;

/**
 * Fonts of the core widgets.
 */
public final class FontRes {
    public static final int dataFont = R.font.text_input_font;
    public static final int defaultFont = R.font.app_font;
    /**
     * hint points at the unselected font, and text at the selected value font.
     */
    public static final int hint = R.font.unselected;
    public static final int text = R.font.selected_value_font;
    public static final int selectedFont = R.font.selected;
}
