/*
 * Holds numeric color resource ids for the primary, accent and divider colors.
 */
package flow.permissions;

public final class ColorIds {
  public static final int colorPrimary =
      2131099964;

  public static final int colorAccent =
      2131099977;

  public static final int colorDivider =
      2131099981;
}
