package drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import frames.FrameDrawable;
import util.ByteArrays;
import resource.Preparable;
import resource.Resource;

/** Base wrapping resource for {@link Drawable}s. */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Preparable {
    protected final T drawable;

    public DrawableResource(T drawable) {
        // The wrapped drawable is set once here and never replaced.
        this.drawable = ByteArrays.checkNotNull(drawable);
    }

    /**
     * Only BitmapDrawable and FrameDrawable have a bitmap to warm. Any other drawable returns
     * without doing anything.
     */
    @Override
    public void prepare() {
        Bitmap bitmap;
        Drawable current = drawable;
        if (current instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else if (current instanceof FrameDrawable) {
            bitmap = ((FrameDrawable) current).getFrame();
        } else {
            return;
        }
        bitmap.prepareToDraw();
    }

    @Override
    public final T get() {
        // Each call gets a new drawable from the constant state, so callers do not share one
        // instance. Without a constant state, the same instance is returned every time.
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        }
        return (T) constantState.newDrawable();
    }
}
