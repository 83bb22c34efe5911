/*
 * Holds four int identifiers for menu entries one to four, assigned once in a static initializer
 * when the class is initialized.
 */
package app.checklist.state;

public final class MenuIds {
    public static final int menuOneId;
    public static final int menuTwoId;
    public static final int menuThreeId;
    public static final int menuFourId;

    static {
        menuOneId = 2131820544;
        menuTwoId = 2131820560;
        menuThreeId = 2131820561;
        menuFourId = 2131820564;
    }
}
