/*
 * Names five string resources of the bowel screens by their resource names; callers pass these ids
 * to getString or to views that accept string ids.
 */
package bowel;

import com.calnovex.patient.R;

/**
 * String resource ids of the bowel screens.
 */
public final class StringIds {
    public static final int bowel_movement = R.string.bowel_movement;
    public static final int analysis = R.string.analysis;
    public static final int graphs = R.string.graphs;
    public static final int weekly = R.string.weekly;
    public static final int successfully_logged = R.string.successfully_logged;

    private StringIds() {
    }
}
