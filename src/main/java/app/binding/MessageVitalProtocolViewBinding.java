/*
 * Wraps the views of the message_vital_protocol_view layout so callers reach the colour indicator
 * and the message text as typed fields. Both inflate overloads end in bind, which looks up each
 * required child and either builds the binding or throws. The one-argument inflate passes no
 * parent. The binding holds only the references set at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovex.patient.R;

/**
 * Binding for a protocol message of a logged vital: a status-coloured indicator beside the message.
 */
public final class MessageVitalProtocolViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View colorIndicator;

  @NonNull
  public final TextView messageText;

  private MessageVitalProtocolViewBinding(@NonNull LinearLayout rootView, @NonNull View colorIndicator, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.colorIndicator = colorIndicator;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageVitalProtocolViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageVitalProtocolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets parent supply layout parameters while
    // the returned view stays the layout's own root. Inflating with true would return parent
    // instead, so the add is done by hand below.
    View root = inflater.inflate(R.layout.message_vital_protocol_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageVitalProtocolViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this labelled block leaves id naming the
    // first view not found. A found colour indicator with no message text reports messageText.
    missingId: {
      id = R.id.colorIndicator;
      View colorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (colorIndicator == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout; any other root fails here with
      // ClassCastException.
      return new MessageVitalProtocolViewBinding((LinearLayout) rootView, colorIndicator, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
