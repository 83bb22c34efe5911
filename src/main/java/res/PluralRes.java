/*
 * Holds the plural string id for OtherOptionView's character count.
 */
package res;

import com.calnovex.patient.R;

/**
 * Plurals of OtherOptionView.
 */
public final class PluralRes {
    public static final int characterCount = R.plurals.characterCount;
}
