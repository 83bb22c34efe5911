/*
 * Holds int resource ids: four literal color values, plus two fields that read drawable resources
 * from R.drawable rather than colors.
 */
package app.res;

import com.calnovex.patient.R;

/** Color resource IDs. */
public final class ColorIds {
  public static final int colorA = 2131099727;
  public static final int colorB = 2131099804;
  public static final int colorC = 2131099977;
  public static final int colorD = 2131099985;
  public static final int defaultIcon = R.drawable.default_icon;
  public static final int iconPlaceholder = R.drawable.placeholder;
}
