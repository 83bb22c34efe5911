/*
 * Copies the R.layout ids of the bowel screens into named static constants, so other code can pass
 * them to inflation calls under these names. Each value equals its R.layout field, and the private
 * constructor blocks instances.
 */
package app.bowel;

import com.calnovex.patient.R;

/**
 * Layout ids of the app.bowel screens and their bindings.
 */
public final class LayoutIds {
    public static final int activityBowelHome = R.layout.activity_bowel_home;
    public static final int history = R.layout.history;
    public static final int recordBowel = R.layout.record_bowel;
    public static final int BOWEL_HISTORY_ITEM = R.layout.bowel_history_item;
    public static final int fragment_bowel_graph = R.layout.fragment_bowel_graph;
    public static final int fragment_bowel_home = R.layout.fragment_bowel_home;
    public static final int item_bowel_category = R.layout.item_bowel_category;
    public static final int CHIP = R.layout.bowel_chip;

    private LayoutIds() {
    }
}
