/*
 * Holds attribute resource ids as int constants: four literal values, plus fade, which reads an
 * animation resource from R.anim rather than an attribute.
 */
package app.res;

import com.calnovex.patient.R;

/** Attribute resource IDs. */
public final class AttrIds {
  public static final int attrA = 2130771997;
  public static final int attrB = 2130771999;
  public static final int attrC = 2130772002;
  public static final int attrD = 2130772003;
  public static final int fade = R.anim.fade;
}
