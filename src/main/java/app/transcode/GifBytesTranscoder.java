package app.transcode;

import java.nio.ByteBuffer;

import s2.v_2;

public class GifBytesTranscoder implements ResourceTranscoder<d3.c_2,byte[]> {
    @Override
    public v_2<byte[]> transcode(v_2<d3.c_2> resource, q2.e_2 options) {
        // options are ignored. The bytes come only from the drawable's buffer.
        d3.c_2 gifDrawable = resource.get();
        ByteBuffer byteBuffer = gifDrawable.c();
        return new a3.b_2(m3.a_2.d(byteBuffer));
    }
}
