/*
 * Holds one layout resource id as a constant assigned in a static initializer.
 */
package app.resources;

public final class LayoutIds {
   public static final int layoutId;

   static {
      layoutId = 2132017947;
   }
}
