/*
 * Holds two named int constants, inlined into callers at compile time.
 */
package app.tracks;

public final class RoleStringIds {
  public static final int roleFirstRes = 2131427337;
  public static final int roleSecondRes = 2131427338;
}
