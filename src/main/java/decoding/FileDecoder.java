package decoding;

import java.io.File;

import q2.e_2;
import q2.f_2;

import s2.v_2;

/**
 * Decoder that hands the source File back unchanged, wrapped as a resource.
 */
public class FileDecoder implements f_2<File, File> {
    @Override
    public boolean b(final File file, final e_2 options) {
        // Accepts every file whatever the options.
        return true;
    }

    @Override
    public v_2<File> a(final File file, final int width, final int height, final e_2 options) {
        // Width, height and options are ignored; the file is wrapped as it is.
        return new FileResource(file);
    }
}
