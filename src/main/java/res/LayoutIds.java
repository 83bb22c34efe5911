package res;

import com.calnovex.patient.R;

/**
 * Layouts of the body map's front and back (app.ui.binding2).
 */
public final class LayoutIds {
    public static final int compact_item = R.layout.body_map_front;
    public static final int card_item = R.layout.body_map_back;
}
