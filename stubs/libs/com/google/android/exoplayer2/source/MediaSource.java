/*
 * Stand-in for ExoPlayer's MediaSource (the ExoPlayer 2.10 API is not served by Maven): the source a
 * player is prepared with.
 */
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
