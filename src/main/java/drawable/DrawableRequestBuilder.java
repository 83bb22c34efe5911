/*
 * Glide transition options for drawable loads that cross-fade the result. Every path ends in
 * transition with a DrawableCrossFadeFactory. createDefault builds that factory from a fresh
 * DrawableCrossFadeFactory.Builder with its default settings, while createWithOptions and
 * applyOptions take a factory that is already built. applyOptionsBuilder builds the factory from a
 * caller-supplied builder first.
 */
package drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.TransitionOptions;

public final class DrawableRequestBuilder extends TransitionOptions<DrawableRequestBuilder, Drawable> {

    public static DrawableRequestBuilder createDefault() {
        return new DrawableRequestBuilder().withDefaultOptions();
    }

    public static DrawableRequestBuilder createWithOptions(DrawableCrossFadeFactory options) {
        return new DrawableRequestBuilder().applyOptions(options);
    }

    public DrawableRequestBuilder withDefaultOptions() {
        return applyOptionsBuilder(new DrawableCrossFadeFactory.Builder());
    }

    public DrawableRequestBuilder applyOptionsBuilder(DrawableCrossFadeFactory.Builder options) {
        return applyOptions(options.build());
    }

    public DrawableRequestBuilder applyOptions(DrawableCrossFadeFactory options) {
        return transition(options);
    }
}
