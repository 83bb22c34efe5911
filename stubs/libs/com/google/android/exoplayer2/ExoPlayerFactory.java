/*
 * Stand-in for ExoPlayer 2.10's ExoPlayerFactory (com.google.android.exoplayer:exoplayer-core 2.10/2.11
 * is not served by Maven). Only what FullScreenVideoActivity calls: it builds a SimpleExoPlayer.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultRenderersFactory renderersFactory,
                                                    DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        // All arguments are ignored here; ExoPlayer builds the player from them.
        return new SimpleExoPlayer();
    }
}
