/*
 * Two item id constants, fixed once when the class initializes.
 */
package app.resources2;

public final class IdIds {
    public static final int idItemOne;
    public static final int idItemTwo;

    static {
        idItemOne = 2131296260;
        idItemTwo = 2131296261;
    }

}
