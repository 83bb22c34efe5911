package foodlist;

import com.calnovex.patient.R;

/**
 * Style resource ids of the foodlist screens.
 */
public final class TextStyles {
    /**
     * Style ids, not colour ids; pass them where a style resource is expected.
     */
    public static final int unchecked = R.style.unchecked;
    public static final int checked = R.style.checked;

    private TextStyles() {
    }
}
