/*
 * Chooses a transition for each loaded drawable based on where it came from: memory-cache hits get
 * the shared no-op transition, so they appear at once. Every other source shares one lazily
 * created CrossFadeTransition per factory.
 */
package app.transition;

import android.graphics.drawable.Drawable;

public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {
    private final int duration;
    private final boolean crossFadeEnabled;
    private CrossFadeTransition transition;

    protected DrawableCrossFadeFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    private Transition<Drawable> getTransition() {
        // Created on first use and reused afterwards, since the transition holds only the two
        // settings.
        if (this.transition == null) {
            this.transition = new CrossFadeTransition(duration, crossFadeEnabled);
        }
        return this.transition;
    }

    @Override
    public Transition<Drawable> build(com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // Only DataSource.MEMORY_CACHE skips the fade; results from other sources fade in for
        // duration milliseconds.
        return dataSource == com.bumptech.glide.load.DataSource.MEMORY_CACHE ? NoTransition.getNoTransition() : getTransition();
    }

    public static class Builder {
        private final int duration;
        private boolean crossFadeEnabled;
        public Builder() {
            // Defaults to a 300 ms fade. crossFadeEnabled starts as false unless
            // setCrossFadeEnabled is called.
            this(300);
        }

        public Builder(int duration) {
            this.duration = duration;
        }

        public DrawableCrossFadeFactory build() {
            return new DrawableCrossFadeFactory(duration, crossFadeEnabled);
        }

        public Builder setCrossFadeEnabled(boolean enabled) {
            this.crossFadeEnabled = enabled;
            return this;
        }
    }
}
