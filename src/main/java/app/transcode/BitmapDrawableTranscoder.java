package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import s2.v_2;

/**
 * Every call uses the Resources given to the constructor. options are ignored.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<android.graphics.Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapDrawableTranscoder(Resources resources){
        this.resources = m3.j_2.d(resources);
    }
    @Override
    public v_2<BitmapDrawable> transcode(v_2<Bitmap> resource, q2.e_2 options) {
        return z2.v_2.f(resources,resource);
    }
}
