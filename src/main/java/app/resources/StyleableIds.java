/*
 * Holds two attribute id arrays and index constants for reading their entries.
 */
package app.resources;

public final class StyleableIds {
   public static final int[] stateAttrs;
   public static final int[] Copilot;
   /**
    * The two state constants match the two entries of stateAttrs in count.
    */
   public static final int stateZero = 0;
   public static final int stateOne = 1;
   public static final int modeZero = 0;
   /**
    * The seven mode constants, zero through six, match the seven entries of Copilot in count.
    */
   public static final int modeOne = 1;
   public static final int modeTwo = 2;
   public static final int modeThree = 3;
   public static final int modeFour = 4;
   public static final int modeFive = 5;
   public static final int modeSix = 6;

   static {
      stateAttrs = new int[]{2130969124, 2130969586};
      Copilot = new int[]{16842931, 2130969137, 2130969138, 2130969139, 2130969188, 2130969198, 2130969199};
   }
}
