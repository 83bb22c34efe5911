/*
 * Inflates or binds a PDF screen with a ConstraintLayout root, exposing a Group, a PDFView, a
 * progress bar, two text views and an action button. inflate builds
 * LayoutIds.activity_switch_specialization without attaching it and passes the root to bind. bind
 * looks up eight children by id in order and throws with the name of the first one not found. The
 * binding holds only view references; it loads no document and keeps no other state.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.deeplink.ViewIds;
import app.deeplink.LayoutIds;

public final class PdfViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group pdfGroup;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Private and reached only from bind, after every view argument has passed a null check.
   */
  private PdfViewBinding(@NonNull ConstraintLayout rootView, @NonNull Group pdfGroup,
      @NonNull AppCompatImageView iconView, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView statusText, @NonNull PDFView pdfView,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.pdfGroup = pdfGroup;
    this.statusText = statusText;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static PdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root, which bind needs. When
    // attachToParent is true the view is added below, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.activity_switch_specialization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early.
    int id;
    // Every lookup assigns id first, so a break leaves id equal to the missing view's id, and the
    // statements after the block run only on failure.
    missingId: {
      id = ViewIds.content_group;
      Group pdfGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pdfGroup == null) {
        break missingId;
      }

      id = ViewIds.tax_text_view11;
      AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.admin_up_card;
      MaterialTextView titleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.text_sub_title;
      MaterialTextView statusText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.pdf_title_text_view;
      PDFView pdfView = (PDFView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = ViewIds.brain_yellow;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.v_divider14;
      MaterialTextView subtitleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.action_button;
      MaterialButton actionButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new PdfViewBinding((ConstraintLayout) rootView, pdfGroup, iconView, titleText,
          statusText, pdfView, progressBar, subtitleText, actionButton);
    }
    // Converts the failing id to its resource name for the message; an id the resources do not
    // know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
