/*
 * Holds the view ids used by the image upload screens and their bindings, each taken from the
 * generated R class. Some constants carry names that differ from their resource names, such as
 * imageView for image_preview.
 */
package app.meeting.res;

import com.calnovex.patient.R;

/**
 * View ids of the app.meeting.res screens and their bindings.
 */
public final class ImageUploadViewIds {
    public static final int captionText = R.id.captionText;
    public static final int durationText = R.id.durationText;
    public static final int elapsedText = R.id.elapsedText;
    public static final int detailText = R.id.detailText;
    public static final int muteButton = R.id.muteButton;
    public static final int groupA = R.id.groupA;
    public static final int messageText = R.id.messageText;
    public static final int groupB = R.id.groupB;
    public static final int imageView = R.id.image_preview;
    public static final int progressBar = R.id.progressBar;
    public static final int nameText = R.id.nameText;
    public static final int groupC = R.id.groupC;
    public static final int statusText = R.id.statusText;
    /**
     * addPictureId points at uploadContainer. uploadId, cancelId, retryId and removeId resolve to
     * the same ids as muteButton, durationText, nameText and statusText, so a lookup by either
     * name finds the same view.
     */
    public static final int addPictureId = R.id.uploadContainer;
    public static final int uploadId = R.id.muteButton;
    public static final int cancelId = R.id.durationText;
    public static final int retryId = R.id.nameText;
    public static final int removeId = R.id.statusText;

    private ImageUploadViewIds() {
    }
}
