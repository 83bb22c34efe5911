/*
 * Four int constants, each copied from an R.id field and given a different name here.
 */
package resourceids;

public final class ViewIds {
    public static final int bottomBarId = R.id.bottom_bar;
    public static final int toolbarId = R.id.toolbar;
    public static final int headerId = R.id.header;
    public static final int footerId = R.id.footer;
}
