/*
 * Stand-in for ExoPlayer's Player (the ExoPlayer 2.10 API is not served by Maven): the playback
 * state that FullScreenVideoActivity reads and sets.
 */
package com.google.android.exoplayer2;

public interface Player {
    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    void seekTo(int windowIndex, long positionMs);

    long getCurrentPosition();

    int getCurrentWindowIndex();

    void release();
}
