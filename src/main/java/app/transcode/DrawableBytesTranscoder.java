/*
 * Picks an encoder by the drawable's runtime type. A BitmapDrawable's bitmap goes to
 * bitmapEncoder, a GifDrawable resource goes to gifEncoder, and any other drawable yields null.
 * options are passed unchanged to whichever encoder is chosen.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Encodes a drawable to bytes by its concrete type. Bitmap drawables use bitmapEncoder and GifDrawable
 * uses gifEncoder.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable,byte[]> {
    private final BitmapPool bitmapPool;
    private final ResourceTranscoder<Bitmap,byte[]> bitmapEncoder;
    private final ResourceTranscoder<GifDrawable,byte[]> gifEncoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool,ResourceTranscoder<android.graphics.Bitmap,byte[]> bitmapEncoder,ResourceTranscoder<GifDrawable,byte[]> gifEncoder){
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> resource, Options options) {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable){
            // The bitmap is wrapped in a new BitmapResource backed by bitmapPool because
            // bitmapEncoder takes a Resource<Bitmap>, not the drawable resource itself.
            return bitmapEncoder.transcode(BitmapResource.obtain(((BitmapDrawable)drawable).getBitmap(),bitmapPool),options);
        }
        if (drawable instanceof GifDrawable){
            return gifEncoder.transcode(asGifResource(resource),options);
        }
        // Drawables of any other type, such as a ColorDrawable, produce null rather than an
        // exception, so callers must handle a null result.
        return null;
    }


    /**
     * This unchecked cast is valid only because the caller first tested instanceof GifDrawable.
     */
    private static Resource<GifDrawable> asGifResource(Resource<Drawable> drawable){
        return (Resource<GifDrawable>)(Resource)drawable;
    }
}
