/*
 * Holds one style resource id as a constant assigned in a static initializer.
 */
package app.resources;

public final class StyleIds {
   public static final int styleId;

   static {
      styleId = 2130968843;
   }
}
