package bowel;

import com.calnovex.patient.R;

/**
 * Menu resource ids of the bowel screens.
 */
public final class MenuIds {
    /**
     * A menu resource id, inflated with a MenuInflater.
     */
    public static final int menu_bowel_home = R.menu.menu_bowel_home;

    private MenuIds() {
    }
}
