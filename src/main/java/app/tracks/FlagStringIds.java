/*
 * Holds three named int constants, inlined into callers at compile time.
 */
package app.tracks;

public final class FlagStringIds {
  public static final int flagFirstRes = 2131558501;
  public static final int flagSecondRes = 2131558502;
  public static final int flagThirdRes = 2131558503;
}
