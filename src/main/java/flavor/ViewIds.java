/*
 * Holds numeric view ids for a title view and a content view.
 */
package flavor;

public final class ViewIds {
  public static final int viewTitle =
      2131362157;

  public static final int viewContent =
      2131362955;
}
