/*
 * Concrete drawable resource that reports the drawable's runtime class, estimates its size in
 * bytes, and releases nothing when recycled.
 */
package drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

/** Minimal {@link DrawableResource} used by {@link DrawableDecoder}. */
final class SimpleDrawableResource extends DrawableResource<Drawable> {
    private SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    static Resource<Drawable> wrap(Drawable drawable) {
        // Null in gives null out, because the constructor would reject null.
        return drawable != null ? new SimpleDrawableResource(drawable) : null;
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Estimates 4 bytes per pixel from the intrinsic size; for example, 100x50 gives 20000. A
        // negative product, such as one side -1 and the other 50, is raised to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
