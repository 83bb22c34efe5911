/*
 * Reads a JPEG marker by marker to find an XMP block describing an embedded video, then hands the
 * bytes after the image to an MP4 extractor. The state field drives h: states 0 to 2 read a
 * marker, its length and its body, state 4 moves to the video start, state 5 delegates to the
 * video extractor, and state 6 reports the end. The video start taken from XMP is kept in
 * motionPhotoTimeUs. OffsetExtractorInput and OffsetExtractorOutput use it as a byte offset, so
 * the MP4 extractor sees a stream starting at zero.
 */
package media.motionphoto;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import hd.s0_2;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;

import nd.i_2;
import nd.j_2;
import nd.k_2;
import nd.x_2;

import we.c0_2;
import we.g_2;
import we.w_2;

import xe.v_2;

public final class MotionPhotoExtractor implements i_2 {
    private k_2 output;
    /**
     * Created on the first sniff in state 4; a(0, ...) drops it, so a fresh one is made on the
     * next sniff.
     */
    private ud.k_2 mp4Extractor;
    private fe.b_2 xmpMotionPhotoInfo;
    /**
     * Holds a byte position of the video, not a time. It is -1 until XMP supplies it, and while it
     * is -1 the start-of-scan marker ends the stream instead of seeking.
     */
    private long motionPhotoTimeUs;
    private final v_2 parsableBuffer;
    // 0 marker, 1 segment length, 2 segment body, 4 seek to video, 5 reading video, 6 ended
    private int state;
    private int marker;
    private int segmentLength;
    private OffsetExtractorInput inputWrapper;
    private j_2 input;

    /**
     * Passes the two-byte length, minus the two bytes of the length field itself, to h.
     */
    private void skipSegment(j_2 extractorInput) throws RawResourceDataSource.a_2, EOFException, InterruptedIOException, c0_2.a_2, we.c_2.a_2, g_2.a_2, we.v_2.a_2, w_2.c_2 {
        this.parsableBuffer.L(2);
        extractorInput.p(this.parsableBuffer.d(), 0, 2);
        extractorInput.h(this.parsableBuffer.J() - 2);
    }

    /**
     * Ends the stream after the still image: calls outputMetadata with no entries, calls j, hands
     * q an x_2.b_2 seek map and enters state 6, where h returns -1.
     */
    private void endJpegStream() {
        outputMetadata();
        xe.a_2.e(this.output).j();
        this.output.q(new x_2.b_2(-9223372036854775807L));
        this.state = 6;
    }

    /**
     * Returns null when inputLength is -1, when XmpParser finds nothing, or when buildSeekMap
     * cannot place both the image and the video.
     */
    private static fe.b_2 parseXmpMotionPhoto(String document, long inputLength) throws IOException {
        if (inputLength == -1) {
            return null;
        }
        MotionPhotoInfo motionPhotoInfo = XmpParser.parse(document);
        if (motionPhotoInfo == null) {
            return null;
        }
        return motionPhotoInfo.buildSeekMap(inputLength);
    }

    private void outputMetadata(zd.a_2.b_2... entries) {
        xe.a_2.e(this.output).n(1024, 4).c(new s0_2.b_2().W(new zd.a_2(entries)).E());
    }

    private int readMarker(j_2 extractorInput) throws RawResourceDataSource.a_2, EOFException, InterruptedIOException, c0_2.a_2, we.c_2.a_2, g_2.a_2, we.v_2.a_2, w_2.c_2 {
        this.parsableBuffer.L(2);
        extractorInput.p(this.parsableBuffer.d(), 0, 2);
        return this.parsableBuffer.J();
    }

    /**
     * At start of scan, this either moves on to the video seek or ends the stream. Length-less
     * markers keep state 0, so the next call reads another marker; all other markers go to state
     * 1.
     */
    private void readSegmentMarker(j_2 extractorInput) throws RawResourceDataSource.a_2, EOFException, InterruptedIOException, c0_2.a_2, we.c_2.a_2, g_2.a_2, we.v_2.a_2, w_2.c_2 {
        this.parsableBuffer.L(2);
        extractorInput.readFully(this.parsableBuffer.d(), 0, 2);
        int i = this.parsableBuffer.J();
        this.marker = i;
        // 0xFFDA: start of scan
        if (i == 65498) {
            if (this.motionPhotoTimeUs != -1) {
                this.state = 4;
                return;
            } else {
                endJpegStream();
                return;
            }
        }
        // Markers 0xFFD0..0xFFD9 and 0xFF01 carry no length field
        if ((i < 65488 || i > 65497) && i != 65281) {
            this.state = 1;
        }
    }

    /**
     * Only APP1 bodies are read into memory; other bodies go to m. The first x() value must equal
     * the XMP namespace, and the next one is parsed; only the first match is kept. The state
     * returns to 0 either way.
     */
    private void readXmpSegment(j_2 extractorInput) throws IOException {
        fe.b_2 motionPhotoMetadata;
        // 0xFFE1: APP1 segment
        if (this.marker == 65505) {
            v_2 segmentData = new v_2(this.segmentLength);
            extractorInput.readFully(segmentData.d(), 0, this.segmentLength);
            if (this.xmpMotionPhotoInfo == null && "http://ns.adobe.com/xap/1.0/".equals(segmentData.x())) {
                String string = segmentData.x();
                if (string != null && (motionPhotoMetadata = parseXmpMotionPhoto(string, extractorInput.a())) != null) {
                    this.xmpMotionPhotoInfo = motionPhotoMetadata;
                    this.motionPhotoTimeUs = motionPhotoMetadata.k;
                }
            }
        } else {
            extractorInput.m(this.segmentLength);
        }
        this.state = 0;
    }

    private void readSegmentLength(j_2 extractorInput) throws RawResourceDataSource.a_2, EOFException, InterruptedIOException, c0_2.a_2, we.c_2.a_2, g_2.a_2, we.v_2.a_2, w_2.c_2 {
        this.parsableBuffer.L(2);
        extractorInput.readFully(this.parsableBuffer.d(), 0, 2);
        // The length counts its own two bytes, so a value of 16 leaves 14 body bytes.
        this.segmentLength = this.parsableBuffer.J() - 2;
        this.state = 2;
    }

    private void sniffMotionPhotoVideo(j_2 extractorInput) throws RawResourceDataSource.a_2, EOFException, InterruptedIOException, c0_2.a_2, we.c_2.a_2, g_2.a_2, we.v_2.a_2, w_2.c_2 {
        // A false result from f ends the stream as a still image with no video.
        if (!extractorInput.f(this.parsableBuffer.d(), 0, 1, true)) {
            endJpegStream();
            return;
        }
        extractorInput.l();
        if (this.mp4Extractor == null) {
            this.mp4Extractor = new ud.k_2();
        }
        // State 4 has already matched the input's c() to motionPhotoTimeUs, which the wrapper's
        // constructor compares with its offset. If the MP4 extractor's c returns true, it gets an
        // offset output and state 5 starts; otherwise the stream ends.
        OffsetExtractorInput offsetExtractorInput = new OffsetExtractorInput(extractorInput, this.motionPhotoTimeUs);
        this.inputWrapper = offsetExtractorInput;
        if (this.mp4Extractor.c(offsetExtractorInput)) {
            this.mp4Extractor.d(new OffsetExtractorOutput(this.motionPhotoTimeUs, xe.a_2.e(this.output)));
            outputMotionPhotoFormats();
        } else {
            endJpegStream();
        }
    }

    private void outputMotionPhotoFormats() {
        outputMetadata(xe.a_2.e(this.xmpMotionPhotoInfo));
        this.state = 5;
    }

    @Override
    public void a(long position, long timeUs) {
        // Position 0 restarts JPEG parsing and discards the video extractor; other seeks are
        // forwarded only in state 5.
        if (position == 0) {
            this.state = 0;
            this.mp4Extractor = null;
        } else if (this.state == 5) {
            xe.a_2.e(this.mp4Extractor).a(position, timeUs);
        }
    }

    @Override
    public boolean c(j_2 extractorInput) throws RawResourceDataSource.a_2, EOFException, InterruptedIOException, c0_2.a_2, we.c_2.a_2, g_2.a_2, we.v_2.a_2, w_2.c_2 {
        // 0xFFD8: start of image
        if (readMarker(extractorInput) != 65496) {
            return false;
        }
        int nextMarker = readMarker(extractorInput);
        this.marker = nextMarker;
        // 0xFFE0: APP0 segment
        if (nextMarker == 65504) {
            skipSegment(extractorInput);
            this.marker = readMarker(extractorInput);
        }
        if (this.marker != 65505) {
            return false;
        }
        extractorInput.h(2);
        this.parsableBuffer.L(6);
        extractorInput.p(this.parsableBuffer.d(), 0, 6);
        // "Exif" followed by two zero bytes
        return this.parsableBuffer.F() == 1165519206L && this.parsableBuffer.J() == 0;
    }

    @Override
    public void d(k_2 extractorOutput) {
        this.output = extractorOutput;
    }

    @Override
    public int h(j_2 extractorInput, nd.w_2 positionHolder) throws IOException {
        int i = this.state;
        if (i != 0) {
            switch (i) {
                case 1:
                    readSegmentLength(extractorInput);
                    return 0;
                case 2:
                    readXmpSegment(extractorInput);
                    return 0;
                case 3:
                default:
                    throw new IllegalStateException();
                case 4:
                    long startPosition = this.motionPhotoTimeUs;
                    // Returns 1 with the video start in positionHolder.a and stays in state 4
                    // until c() matches it.
                    if (extractorInput.c() != startPosition) {
                        positionHolder.a = startPosition;
                        return 1;
                    }
                    sniffMotionPhotoVideo(extractorInput);
                    return 0;
                case 5:
                    if (this.inputWrapper == null || extractorInput != this.input) {
                        this.input = extractorInput;
                        this.inputWrapper = new OffsetExtractorInput(extractorInput, this.motionPhotoTimeUs);
                    }
                    int result = xe.a_2.e(this.mp4Extractor).h(this.inputWrapper, positionHolder);
                    if (result == 1) {
                        // Inside the wrapper, positions are reduced by motionPhotoTimeUs, so it is
                        // added back to a returned positionHolder.a; for a video at 700, 40
                        // becomes 740.
                        positionHolder.a += this.motionPhotoTimeUs;
                    }
                    return result;
                case 6:
                    return -1;
            }
        }
        readSegmentMarker(extractorInput);
        return 0;
    }

    @Override
    public void release() {
        ud.k_2 mp4Extractor = this.mp4Extractor;
        if (mp4Extractor != null) {
            mp4Extractor.release();
        }
    }

    public MotionPhotoExtractor() {
        this.parsableBuffer = new v_2(6);
        this.motionPhotoTimeUs = -1L;
    }
}
