/*
 * Stand-in for ExoPlayer's DefaultHttpDataSourceFactory (the ExoPlayer 2.10 API is not served by
 * Maven): it keeps the user agent the media is fetched with.
 */
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory {
    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }
}
