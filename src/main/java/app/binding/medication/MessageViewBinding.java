/*
 * Binds the message_view layout, which is inflated straight into a caller-supplied ViewGroup, so
 * that group itself becomes the binding's root. inflate adds the layout's views to parent and then
 * runs bind on parent. bind resolves ten required children in a fixed order and throws on the
 * first missing one. There is no parent-less inflate, since the views only exist inside the group
 * they are merged into.
 */
package app.binding.medication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.patient.R;

/**
 * Binding for the home message card (MessageView): the doctor header, title, body, date, the
 * attachments and the close button, merged into the view that inflates it.
 */
public final class MessageViewBinding implements ViewBinding {
  /**
   * Typed as ViewGroup rather than a concrete layout because it is whatever container the card was
   * merged into.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final View cardView;

  @NonNull
  public final View doctorViewContainer;

  @NonNull
  public final ImageView doctorProfileIv;

  @NonNull
  public final TextView doctorNameTv;

  @NonNull
  public final TextView doctorProfileNameTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView bodyTv;

  @NonNull
  public final TextView dateTv;

  /**
   * Typed as LinearLayout, unlike most fields here, so callers get LinearLayout's API when adding
   * attachment views.
   */
  @NonNull
  public final LinearLayout attachmentContainer;

  @NonNull
  public final View closeFab;

  private MessageViewBinding(@NonNull ViewGroup rootView, @NonNull View cardView, @NonNull View doctorViewContainer,
      @NonNull ImageView doctorProfileIv, @NonNull TextView doctorNameTv, @NonNull TextView doctorProfileNameTv,
      @NonNull TextView titleTv, @NonNull TextView bodyTv, @NonNull TextView dateTv,
      @NonNull LinearLayout attachmentContainer, @NonNull View closeFab) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.doctorViewContainer = doctorViewContainer;
    this.doctorProfileIv = doctorProfileIv;
    this.doctorNameTv = doctorNameTv;
    this.doctorProfileNameTv = doctorProfileNameTv;
    this.titleTv = titleTv;
    this.bodyTv = bodyTv;
    this.dateTv = dateTv;
    this.attachmentContainer = attachmentContainer;
    this.closeFab = closeFab;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  /** Inflates the card's views into [parent], as the message view does with itself. */
  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null root and no attach flag, LayoutInflater.inflate attaches the inflated views
    // to parent and returns parent, so nothing needs adding here.
    inflater.inflate(R.layout.message_view, parent);
    // bind receives parent rather than the inflated result, so every lookup runs beneath the group
    // that now holds the card's views.
    return bind(parent);
  }

  @NonNull
  public static MessageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each required view is given its id just before lookup, and a null result breaks out with id
    // still on that view. For example, a layout with no dateTv stops right after bodyTv is found
    // and reports dateTv.
    missingId: {
      id = R.id.cardView;
      View cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.doctorViewContainer;
      View doctorViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (doctorViewContainer == null) {
        break missingId;
      }
      id = R.id.doctorProfileIv;
      ImageView doctorProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (doctorProfileIv == null) {
        break missingId;
      }
      id = R.id.doctorNameTv;
      TextView doctorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameTv == null) {
        break missingId;
      }
      id = R.id.doctorProfileNameTv;
      TextView doctorProfileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorProfileNameTv == null) {
        break missingId;
      }
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.bodyTv;
      TextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      id = R.id.attachmentContainer;
      LinearLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }
      id = R.id.closeFab;
      View closeFab = ViewBindings.findChildViewById(rootView, id);
      if (closeFab == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeed. The cast requires rootView to be a container.
      return new MessageViewBinding((ViewGroup) rootView, cardView, doctorViewContainer, doctorProfileIv,
          doctorNameTv, doctorProfileNameTv, titleTv, bodyTv, dateTv, attachmentContainer, closeFab);
    }
    // Converts the failed id to its resource name, so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
