/*
 * Glide decoder that accepts every Drawable source and wraps it in a SimpleDrawableResource,
 * ignoring the requested width, height and options.
 */
package drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

/** Wraps a {@link Drawable} as a {@link Resource}. */
public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public boolean handles(Drawable source, Options options) {
        // Returns true for every source and option set, so this decoder rejects no input.
        return true;
    }

    @Override
    public Resource<Drawable> decode(Drawable source, int width, int height, Options options) {
        // A null source yields a null resource through wrap.
        return SimpleDrawableResource.wrap(source);
    }
}
