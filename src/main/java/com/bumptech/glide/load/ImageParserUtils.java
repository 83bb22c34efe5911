/*
 * Asks each image header parser in a list, in order, for an image's EXIF orientation or its
 * format, and returns the first answer that is not the "unknown" value (-1 or ImageType.UNKNOWN).
 * The public getOrientation and getType overloads wrap one source (a ByteBuffer, an InputStream or
 * a rewindable parcel file descriptor) in a small callback. The private runIntParsers and
 * runTypeParsers loops then pass every parser through that callback. Because a parser may consume
 * bytes, each callback puts the source back at its start after use: streams through mark and
 * reset, descriptors through rewindAndGet, so later parsers see the same header.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageParserUtils {

    /**
     * Returns -1 for a null stream or when no parser finds an orientation. A stream without mark
     * support is wrapped in a buffered stream whose buffer comes from byteArrayPool, so that reset
     * can work.
     */
    public static int getOrientation(List<ImageHeaderParser> imageHeaderParsers, InputStream inputStream, final ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // Marks the start with a 5 MiB read limit (5242880 = 5 * 1024 * 1024). If a parser reads
        // past this limit, the InputStream mark contract allows reset to throw.
        inputStream.mark(5242880);
        // A final copy is needed because inputStream may have been reassigned, and the anonymous
        // class can only capture final or effectively final variables.
        final InputStream markableInputStream = inputStream;
        return runIntParsers(imageHeaderParsers, new IntParserCall() {
            @Override
            public int parseOrientation(final ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markableInputStream, byteArrayPool);
                } finally {
                    // Runs whether the parser returns or throws, so the stream is left at its
                    // marked start for the next parser.
                    markableInputStream.reset();
                }
            }
        });
    }

    /**
     * Each parser gets a fresh FileInputStream over the rewound descriptor, wrapped in a pooled
     * buffered stream and closed afterwards.
     */
    public static int getOrientation(List<ImageHeaderParser> imageHeaderParsers, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return runIntParsers(imageHeaderParsers, new IntParserCall() {
            @Override
            public int parseOrientation(final ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream stream = null;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return imageHeaderParser.getOrientation(stream, byteArrayPool);
                } finally {
                    if (stream != null) {
                        try {
                            // Close errors are swallowed so they don't replace the parser's result
                            // or its exception.
                            stream.close();
                        } catch (IOException ex) {
                        }
                    }
                    // Rewind so the next parser reads the descriptor from the start.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Stops at the first parser whose result is not -1, and an empty list gives -1. For example,
     * if the parsers return -1 and then 6, the method returns 6 and never calls a third parser. An
     * exception from any parser propagates and ends the search.
     */
    private static int runIntParsers(final List<ImageHeaderParser> list, final IntParserCall intParserCall) throws IOException {
        for (int size = list.size(), i = 0; i < size; ++i) {
            final int parseOrientation = intParserCall.parseOrientation(list.get(i));
            if (parseOrientation != -1) {
                return parseOrientation;
            }
        }
        return -1;
    }

    /**
     * The same first-match loop as runIntParsers, with ImageType.UNKNOWN as the "no answer" value.
     */
    private static ImageType runTypeParsers(final List<ImageHeaderParser> list, final TypeParserCall typeParserCall) throws IOException {
        for (int size = list.size(), i = 0; i < size; ++i) {
            final ImageType parseType = typeParserCall.parseType(list.get(i));
            if (parseType != ImageType.UNKNOWN) {
                return parseType;
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * A null buffer gives UNKNOWN. No mark or rewind happens between parsers here: each one is
     * handed the same buffer object.
     */
    public static ImageType getType(final List<ImageHeaderParser> imageHeaderParsers, final ByteBuffer buf) throws IOException {
        if (buf == null) {
            return ImageType.UNKNOWN;
        }
        return runTypeParsers(imageHeaderParsers, new TypeParserCall() {
            @Override
            public ImageType parseType(final ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getType(buf);
            }
        });
    }

    /**
     * Mirrors the InputStream getOrientation overload: null gives UNKNOWN, streams that can't be
     * marked are wrapped, and the 5 MiB mark is reset after each parser.
     */
    public static ImageType getType(final List<ImageHeaderParser> imageHeaderParsers, InputStream inputStream, final ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        inputStream.mark(5242880);
        final InputStream markableInputStream = inputStream;
        return runTypeParsers(imageHeaderParsers, new TypeParserCall() {
            @Override
            public ImageType parseType(final ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markableInputStream);
                } finally {
                    markableInputStream.reset();
                }
            }
        });
    }

    /**
     * Mirrors the descriptor getOrientation overload, opening and closing a new buffered stream
     * for each parser and rewinding afterwards.
     */
    public static ImageType getType(final List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return runTypeParsers(list, new TypeParserCall() {
            @Override
            public ImageType parseType(final ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream stream = null;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return imageHeaderParser.getType(stream);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ex) {
                        }
                    }
                    // Rewind so the next parser reads the descriptor from the start.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * These callbacks let the two loops stay independent of where the bytes come from.
     */
    private interface IntParserCall {
        int parseOrientation(ImageHeaderParser p0) throws IOException;
    }

    private interface TypeParserCall {
        ImageType parseType(ImageHeaderParser p0) throws IOException;
    }
}
