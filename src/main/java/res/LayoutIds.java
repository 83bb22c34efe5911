package res;

import com.calnovex.patient.R;

/**
 * Layout ids of the res screens and their bindings.
 */
public final class LayoutIds {
    /**
     * These fields keep the layout file names, unlike LayoutRes's camel-case fields.
     */
    public static final int card_item = R.layout.card_item;
    public static final int compact_item = R.layout.compact_item;

    private LayoutIds() {
    }
}
