/*
 * Holds numeric string resource ids for a title, a hint and an error message.
 */
package flavor;

public final class StringIds {
  public static final int stringTitle =
      2131951761;

  public static final int stringHint =
      2131951835;

  public static final int stringError =
      2131952584;
}
