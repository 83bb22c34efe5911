package app.options;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

/**
 * A FileEncoder for Resource types that also provides an
 * encoding strategy.
 *
 * @param <T> The type of data that will be written to disk.
 */
public interface ResourceFileEncoder<T> extends FileEncoder<Resource<T>> {
    /**
     * Returns the {@link EncodeStrategy} for the given options.
     */
    EncodeStrategy getEncodeStrategy(Options options);
}
