package app.transcode;

import s2.v_2;

public class UnitTranscoder<Z> implements ResourceTranscoder<Z,Z> {
    /**
     * One shared instance serves every Z. The cast is harmless because transcode returns its
     * input.
     */
    private static final UnitTranscoder<?> instance = new UnitTranscoder<>();

    public static <Z>ResourceTranscoder<Z,Z> get(){
        return (ResourceTranscoder<Z,Z>) instance;
    }

    @Override
    public v_2<Z> transcode(v_2<Z> resource, q2.e_2 options) {
        return resource;
    }
}
