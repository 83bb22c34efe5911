/*
 * Holds dimension resource ids as int constants: four literals and four reads of R.dimen, where
 * rowMargin and rowPadding take the entries named vitalRowMargin and vitalRowPadding.
 */
package app.res;

import com.calnovex.patient.R;

/** Dimension resource IDs. */
public final class DimenIds {
  public static final int dimenA = 2131165607;
  public static final int dimenB = 2131165622;
  public static final int dimenC = 2131165626;
  public static final int dimenD = 2131165660;
  public static final int vitalItemHeight = R.dimen.vitalItemHeight;
  public static final int vitalItemMargin = R.dimen.vitalItemMargin;
  public static final int rowMargin = R.dimen.vitalRowMargin;
  public static final int rowPadding = R.dimen.vitalRowPadding;
}
