/*
 * Holds the numeric id of the root layout resource as a constant.
 */
package flavor;

public final class LayoutIds {
  public static final int layoutRoot =
      2131231248;
}
