package resources;

import com.calnovex.patient.R;

/**
 * Layout resource ids of the resources screens.
 */
public final class LayoutIds {
    public static final int TOOL_TIP = R.layout.tool_tip;

    private LayoutIds() {
    }
}
