/*
 * Holds int identifiers for a player container and a player, set in a static initializer.
 */
package app.video;

public final class PlayerIds {
    public static final int playerContainerId;
    public static final int playerId;

    static {
        playerContainerId = 2131099810;
        playerId = 2131099976;
    }
}
