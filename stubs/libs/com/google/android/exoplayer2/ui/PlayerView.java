/*
 * Stand-in for ExoPlayer's PlayerView (the ExoPlayer 2.10 UI is not served by Maven): a plain frame
 * that holds the player it shows and the artwork it would show for audio; it renders no video.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;
    private Drawable defaultArtwork;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        // Player attributes in attrs go unread here, unlike ExoPlayer's view.
        super(context, attrs);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Drawable getDefaultArtwork() {
        return defaultArtwork;
    }

    public void setDefaultArtwork(Drawable defaultArtwork) {
        this.defaultArtwork = defaultArtwork;
    }
}
