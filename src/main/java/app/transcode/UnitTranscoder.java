/*
 * Identity transcoder that returns its input resource unchanged. One shared instance is cast to
 * any type parameter, which works because transcode never reads the resource.
 */
package app.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public class UnitTranscoder<Z> implements ResourceTranscoder<Z,Z> {
    private static final UnitTranscoder<?> instance = new UnitTranscoder<>();

    public static <Z>ResourceTranscoder<Z,Z> get(){
        return (ResourceTranscoder<Z,Z>) instance;
    }

    @Override
    public Resource<Z> transcode(Resource<Z> resource, Options options) {
        return resource;
    }
}
