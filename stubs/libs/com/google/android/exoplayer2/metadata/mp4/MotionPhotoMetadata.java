/*
 * Stand-in for ExoPlayer's motion-photo metadata (not served in the ExoPlayer 2.10 API this build
 * stands in for): where the still photo and the video lie in a motion-photo file, as
 * media.motionphoto.MotionPhotoInfo works them out.
 */
package com.google.android.exoplayer2.metadata.mp4;

public final class MotionPhotoMetadata {
    public final long photoStartPosition;
    public final long photoSize;
    public final long photoPresentationTimestampUs;
    public final long videoStartPosition;
    public final long videoSize;

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs,
                               long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }
}
