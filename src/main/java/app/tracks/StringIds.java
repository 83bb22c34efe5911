/*
 * Holds one named int constant, inlined into callers at compile time.
 */
package app.tracks;

public final class StringIds {
  public static final int unknownLabelRes = 2131099790;

}
