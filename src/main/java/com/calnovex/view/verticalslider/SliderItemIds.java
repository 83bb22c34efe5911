/*
 * Holds three int ids set once in a static initializer.
 */
package com.calnovex.view.verticalslider;

public final class SliderItemIds {
    public static final int ITEM_BACKGROUND;
    public static final int ITEM_SELECTED;
    public static final int ITEM_DIVIDER;

    static {
        ITEM_BACKGROUND = 2131296257;
        ITEM_SELECTED = 2131296259;
        ITEM_DIVIDER = 2131296260;
    }
}
