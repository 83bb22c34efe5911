package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import s2.v_2;

/**
 * Encodes a drawable to bytes by its concrete type. Bitmap drawables use bitmapEncoder and d3.c_2
 * uses gifEncoder.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable,byte[]> {
    private final t2.e_2 bitmapPool;
    private final ResourceTranscoder<Bitmap,byte[]> bitmapEncoder;
    private final ResourceTranscoder<d3.c_2,byte[]> gifEncoder;

    public DrawableBytesTranscoder(t2.e_2 bitmapPool,ResourceTranscoder<android.graphics.Bitmap,byte[]> bitmapEncoder,ResourceTranscoder<d3.c_2,byte[]> gifEncoder){
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Override
    public v_2<byte[]> transcode(v_2<Drawable> resource, q2.e_2 options) {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable){
            // The bitmap is given a new resource built with bitmapPool, not the incoming drawable
            // resource.
            return bitmapEncoder.transcode(z2.e_2.f(((BitmapDrawable)drawable).getBitmap(),bitmapPool),options);
        }
        if (drawable instanceof d3.c_2){
            return gifEncoder.transcode(asGifResource(resource),options);
        }
        // A drawable of any other type yields null, so callers must check the result.
        return null;
    }


    /**
     * This unchecked cast is valid only because the caller first tested instanceof d3.c_2.
     */
    private static v_2<d3.c_2> asGifResource(v_2<Drawable> drawable){
        return (v_2<d3.c_2>)(v_2)drawable;
    }
}
