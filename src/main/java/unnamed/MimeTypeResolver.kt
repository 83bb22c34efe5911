package unnamed

import java.io.File
import java.net.URLConnection

/** Mime type of a file to upload, from its name; the given default when the name tells none. */
object MimeTypeResolver {
    /**
     * Only the name's extension is read, never the file's bytes. For example, photo.jpg gives
     * image/jpeg, and a name with no known extension gives default.
     */
    fun resolve(file: File, default: String): String =
        URLConnection.guessContentTypeFromName(file.name) ?: default
}
