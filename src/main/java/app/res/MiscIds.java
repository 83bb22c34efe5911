/*
 * Holds int resource ids: three literal values and two text style ids read from R.style under the
 * same names.
 */
package app.res;

import com.calnovex.patient.R;

/** Miscellaneous resource IDs. */
public final class MiscIds {
  public static final int miscA = 2131296257;
  public static final int miscB = 2131296260;
  public static final int miscC = 2131296261;
  public static final int Text_12sp_600_semibold = R.style.Text_12sp_600_semibold;
  public static final int Text_12sp_400_regular = R.style.Text_12sp_400_regular;
}
