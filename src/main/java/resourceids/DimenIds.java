/*
 * Holds int constants; dialog_width aliases dimenId, so both always carry one value.
 */
package resourceids;

public final class DimenIds {
    public static final int dimenId = 2131165608;
    public static final int dialog_width = dimenId;
}
