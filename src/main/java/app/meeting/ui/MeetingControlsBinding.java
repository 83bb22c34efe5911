/*
 * Binds a meeting-controls layout to typed view fields. inflate builds the layout from
 * TextIds.resId and hands the resulting view to bind. bind looks up thirteen required children by
 * ImageUploadViewIds and either builds the binding or throws with the name of the first ID it
 * could not find. Nine of those children become public fields, plus the root itself as
 * uploadContainer. The other four (elapsedText, detailText, messageText, progressBar) must exist,
 * but they are not kept.
 */
package app.meeting.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meeting.res.ImageUploadViewIds;
import app.meeting.res.TextIds;

public final class MeetingControlsBinding implements ViewBinding {
    /**
     * Holds the view found under ImageUploadViewIds.captionText, which the constructor receives as
     * captionText.
     */
    @NonNull
    public final TextView addPictureTv;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView statusText;

    /**
     * Holds the view found under ImageUploadViewIds.groupA.
     */
    @NonNull
    public final Group loadingGroup;

    /**
     * Holds the view found under ImageUploadViewIds.groupB.
     */
    @NonNull
    public final Group failedGroup;

    /**
     * Holds the view found under ImageUploadViewIds.groupC.
     */
    @NonNull
    public final Group successGroup;

    /**
     * Holds the view found under ImageUploadViewIds.imageView.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageButton muteButton;

    @NonNull
    public final TextView nameText;

    /**
     * The root view, which bind casts to ConstraintLayout; getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout uploadContainer;

    /**
     * The root view and controlsLayout are the same object and are passed twice; only
     * controlsLayout is stored, as uploadContainer.
     */
    private MeetingControlsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView captionText,
                                   @NonNull TextView durationText, @NonNull TextView elapsedText,
                                   @NonNull TextView detailText, @NonNull ImageButton muteButton,
                                   @NonNull Group groupA, @NonNull TextView messageText,
                                   @NonNull Group groupB, @NonNull ImageView avatarImage,
                                   @NonNull ProgressBar progressBar, @NonNull TextView nameText,
                                   @NonNull Group groupC, @NonNull ConstraintLayout controlsLayout,
                                   @NonNull TextView statusText) {
        // Only these ten assignments keep views. elapsedText, detailText, messageText and
        // progressBar are accepted as arguments but not stored, even though bind has checked that
        // each one exists.
        this.addPictureTv = captionText;
        this.durationText = durationText;
        this.statusText = statusText;
        this.muteButton = muteButton;
        this.loadingGroup = groupA;
        this.failedGroup = groupB;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.successGroup = groupC;
        this.uploadContainer = controlsLayout;
    }

    // The root view is the controls layout itself.
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return uploadContainer;
    }

    @NonNull
    public static MeetingControlsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the parent supply layout parameters, yet the call returns the
        // inflated layout root rather than the parent. This way bind always receives the layout's
        // own root.
        View view = inflater.inflate(TextIds.resId, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return MeetingControlsBinding.bind(view);
    }

    @NonNull
    public static MeetingControlsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it holds the identifier of the first
        // view not found. For example, if captionText and durationText are present but elapsedText
        // is missing, the nested checks stop there and the exception names
        // ImageUploadViewIds.elapsedText.
        int id = ImageUploadViewIds.captionText;
        TextView captionText = ViewBindings.findChildViewById(rootView, id);
        if (captionText != null) {
            id = ImageUploadViewIds.durationText;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText != null) {
                id = ImageUploadViewIds.elapsedText;
                TextView elapsedText = ViewBindings.findChildViewById(rootView, id);
                if (elapsedText != null) {
                    id = ImageUploadViewIds.detailText;
                    TextView detailText = ViewBindings.findChildViewById(rootView, id);
                    if (detailText != null) {
                        id = ImageUploadViewIds.muteButton;
                        ImageButton muteButton = ViewBindings.findChildViewById(rootView, id);
                        if (muteButton != null) {
                            id = ImageUploadViewIds.groupA;
                            Group groupA = ViewBindings.findChildViewById(rootView, id);
                            if (groupA != null) {
                                id = ImageUploadViewIds.messageText;
                                TextView messageText = ViewBindings.findChildViewById(rootView, id);
                                if (messageText != null) {
                                    id = ImageUploadViewIds.groupB;
                                    Group groupB = ViewBindings.findChildViewById(rootView, id);
                                    if (groupB != null) {
                                        id = ImageUploadViewIds.imageView;
                                        ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                                        if (avatarImage != null) {
                                            id = ImageUploadViewIds.progressBar;
                                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                            if (progressBar != null) {
                                                id = ImageUploadViewIds.nameText;
                                                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                                                if (nameText != null) {
                                                    id = ImageUploadViewIds.groupC;
                                                    Group groupC = ViewBindings.findChildViewById(rootView, id);
                                                    if (groupC != null) {
                                                        // The cast runs only after groupC has been found. A
                                                        // root that is not a ConstraintLayout throws a
                                                        // ClassCastException here instead of the
                                                        // missing-view exception.
                                                        ConstraintLayout controlsLayout = (ConstraintLayout) rootView;
                                                        id = ImageUploadViewIds.statusText;
                                                        TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                        if (statusText != null) {
                                                            return new MeetingControlsBinding(controlsLayout, captionText,
                                                                    durationText, elapsedText, detailText, muteButton,
                                                                    groupA, messageText, groupB, avatarImage, progressBar,
                                                                    nameText, groupC, controlsLayout, statusText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null. getResourceName turns the int id held at that
        // point into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
