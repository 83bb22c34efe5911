package app.options;

import java.io.File;

/**
 * Writes data of a given type to a file.
 *
 * @param <T> The type of the data that will be written to disk.
 */
public interface FileEncoder<T> {
    /**
     * Writes the given data to the given file.
     *
     * @param data    The data to write.
     * @param file    The File to write the data to
     * @param options Options that may be used to configure the encoding.
     * @return True if encoding was successful, False otherwise.
     */
    boolean encode(T data, File file, Options options);
}
