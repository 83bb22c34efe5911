/*
 * Holds one constant, resId, copied from the shop_icon view id.
 */
package app.res.ids;

public final class IconIds {
    public static final int resId = app.ui.fragment.R.id.shop_icon;
}
