/*
 * Stand-in for ExoPlayer's SimpleExoPlayer (the ExoPlayer 2.10 API is not served by Maven). A player
 * is a renderer and is not rebuilt: this one holds the prepared source, the window and position it
 * is sent to and whether it should play; it decodes nothing, so the position only moves on seekTo.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer implements Player {
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int windowIndex;
    private long positionMs;

    /**
     * resetState is ignored; in ExoPlayer it also drops the old timeline and tracks.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        if (resetPosition) {
            windowIndex = 0;
            positionMs = 0;
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public void release() {
        mediaSource = null;
    }
}
