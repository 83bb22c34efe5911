/*
 * Stand-in for ExoPlayer's DefaultRenderersFactory (the ExoPlayer 2.10 API is not served by Maven):
 * FullScreenVideoActivity only builds it and hands it to ExoPlayerFactory.
 */
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    /**
     * The context is dropped; ExoPlayer builds its renderers with it.
     */
    public DefaultRenderersFactory(Context context) {
    }
}
