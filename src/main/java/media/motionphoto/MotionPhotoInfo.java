/*
 * Holds a parsed motion photo description, a presentation time and an ordered item list, and turns
 * them into byte positions and sizes for the still image and the video, given the file length.
 */
package media.motionphoto;

import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;

import java.util.List;

final class MotionPhotoInfo {
    public final long presentationTimeUs;
    public final List<TrackInfo> tracks;

    public static final class TrackInfo {
        public final String mimeType;
        public final long sampleTimeUs;
        public final long endTimeUs;

        public TrackInfo(String mimeType, String itemType, long sampleTimeUs, long endTimeUs) {
            this.mimeType = mimeType;
            this.sampleTimeUs = sampleTimeUs;
            this.endTimeUs = endTimeUs;
        }
    }

    public MotionPhotoInfo(long presentationTimeUs, List<TrackInfo> tracks) {
        this.presentationTimeUs = presentationTimeUs;
        this.tracks = tracks;
    }

    /**
     * Walks the items from last to first. Each non-first item takes sampleTimeUs bytes ending at
     * the running offset; the first item starts at 0 and ends endTimeUs bytes before it. The first
     * nonempty range at or before a video/mp4 item becomes the video. For example, length 1000, an
     * image with endTimeUs 0 and a video with sampleTimeUs 300 give MotionPhotoMetadata(0, 700,
     * presentationTimeUs, 700, 300). Returns null with fewer than two items or when either range
     * is not found.
     */
    public MotionPhotoMetadata buildSeekMap(long inputLength) {
        if (this.tracks.size() < 2) {
            return null;
        }
        long offset = inputLength;
        long videoStartOffset = -1;
        long videoEndOffset = -1;
        long videoStartPosition = -1;
        long videoEndPosition = -1;
        boolean isMotionPhotoTrack = false;
        // Walk the items backwards from the end of the file
        for (int i = this.tracks.size() - 1; i >= 0; i--) {
            TrackInfo track = this.tracks.get(i);
            isMotionPhotoTrack |= "video/mp4".equals(track.mimeType);
            long videoEndOffsetMotionPhotoTrack;
            long startOffset;
            if (i == 0) {
                videoEndOffsetMotionPhotoTrack = offset - track.endTimeUs;
                startOffset = 0;
            } else {
                videoEndOffsetMotionPhotoTrack = offset;
                startOffset = offset - track.sampleTimeUs;
            }
            offset = startOffset;
            if (isMotionPhotoTrack && startOffset != videoEndOffsetMotionPhotoTrack) {
                videoStartOffset = startOffset;
                videoEndPosition = videoEndOffsetMotionPhotoTrack - startOffset;
                isMotionPhotoTrack = false;
            }
            if (i == 0) {
                videoEndOffset = videoEndOffsetMotionPhotoTrack;
                videoStartPosition = startOffset;
            }
        }
        if (videoStartPosition == -1 || videoEndPosition == -1 || videoStartOffset == -1 || videoEndOffset == -1) {
            return null;
        }
        return new MotionPhotoMetadata(videoStartPosition, videoEndOffset, this.presentationTimeUs, videoStartOffset, videoEndPosition);
    }
}
