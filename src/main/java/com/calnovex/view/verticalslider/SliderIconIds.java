/*
 * Holds two int ids set in a static initializer, so they are not compile-time constants.
 */
package com.calnovex.view.verticalslider;

public final class SliderIconIds {
    public static final int ICON_START;
    public static final int ICON_END;

    static {
        ICON_START = 2131231547;
        ICON_END = 2131231549;
    }
}
