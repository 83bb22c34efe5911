/*
 * Stand-in for ExoPlayer's DefaultTrackSelector (the ExoPlayer 2.10 API is not served by Maven):
 * FullScreenVideoActivity only builds it and hands it to ExoPlayerFactory.
 */
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
