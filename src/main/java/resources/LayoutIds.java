package resources;

import com.calnovex.patient.R;

/**
 * Layouts of the body map.
 */
public final class LayoutIds {
    /**
     * Layout resource id of the tooltip shown over the body map.
     */
    public static final int TOOL_TIP = R.layout.body_map_tool_tip;
}
