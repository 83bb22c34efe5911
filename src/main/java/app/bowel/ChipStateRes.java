package app.bowel;

import com.calnovex.patient.R;

/**
 * Background colours of a symptom chip, checked or not (see ChipStates.kt).
 */
public final class ChipStateRes {
    /**
     * Pass these to applyChipState. They are colour resource ids, not colour values.
     */
    public static final int CHECKED = R.color.chip_checked;
    public static final int UNCHECKED = R.color.chip_unchecked;

    private ChipStateRes() {
    }
}
