/*
 * Base Glide resource that holds a non-null drawable, prepares its bitmap on initialize, and on
 * each get hands out a fresh drawable from the constant state when there is one.
 */
package drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

/** Base wrapping resource for {@link Drawable}s. */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    protected final T drawable;

    public DrawableResource(T drawable) {
        // A null drawable fails here, in Preconditions.checkNotNull, so every later method can
        // rely on the field being set.
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    @Override
    public void initialize() {
        Bitmap bitmap;
        Drawable current = drawable;
        if (current instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else if (current instanceof GifDrawable) {
            bitmap = ((GifDrawable) current).getFirstFrame();
        } else {
            // Other drawable types have no bitmap to prepare, so initialize does nothing for them.
            return;
        }
        // Readies the bitmap for drawing ahead of its first use.
        bitmap.prepareToDraw();
    }

    @Override
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            // Without a constant state, every caller shares this one instance; otherwise each call
            // gets a new drawable built from the shared state.
            return drawable;
        }
        return (T) constantState.newDrawable();
    }
}
