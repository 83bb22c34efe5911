/*
 * Names the app's colour resources that the core widgets use, one constant per colour. Each holds
 * a resource id, not a colour, so callers resolve it through a Context or Resources before
 * drawing.
 */
package app.ui.controls;

import com.calnovex.patient.R;

/**
 * Default colours of the core widgets.
 */
public final class ColorRes {
    public static final int dataIcon = R.color.controls_data_icon;
    public static final int dataText = R.color.controls_data_text;
    public static final int loaderProgress = R.color.controls_loader_progress;
    public static final int switchText = R.color.controls_switch_text;
    public static final int tileSelectedBackground = R.color.controls_tile_selected_background;
    public static final int tileUnselectedBackground = R.color.controls_tile_unselected_background;
}
