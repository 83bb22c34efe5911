/*
 * Compresses a decoded bitmap into a byte array with a fixed format and quality. The no-argument
 * constructor uses JPEG at quality 100.
 */
package app.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public class BitmapBytesEncoder implements ResourceTranscoder<android.graphics.Bitmap,byte[]> {
    private final Bitmap.CompressFormat format;
    private final int quality;
    public BitmapBytesEncoder(){
        this(Bitmap.CompressFormat.JPEG,100);
    }

    public BitmapBytesEncoder(Bitmap.CompressFormat format,int quality){
        this.format = format;
        this.quality = quality;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = resource.get();
        bitmap.compress(format,quality,os);

        // The input resource is recycled right after compression, so callers must not use it after
        // transcode returns. The encoded bytes live on in the new BytesResource.
        resource.recycle();
        return new BytesResource(os.toByteArray());
    }
}
