/*
 * Glide ResourceDecoder that passes a File through as a FileResource without reading it. handles
 * accepts every file, and decode ignores the requested width, height and options.
 */
package decoding;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

public class FileDecoder implements ResourceDecoder<File, File> {
    @Override
    public boolean handles(final File file, final Options options) {
        return true;
    }

    @Override
    public Resource<File> decode(final File file, final int width, final int height, final Options options) {
        return new FileResource(file);
    }
}
