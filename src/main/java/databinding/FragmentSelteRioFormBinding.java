/*
 * Gives typed access to the reach-out form's linear root and its five required children. bind
 * checks categoryTitleTv, messageEt, phoneEt, errorTv and sendButton in that order. It breaks out
 * of the labelled block at the first one missing and reports it by resource name in a
 * NullPointerException. Only a complete set reaches the private constructor, so every public field
 * of a built holder is non-null. There is no inflate, so the tree must be inflated before bind.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for the reach-out form: the category's title, the message and phone fields, the error
 * text and the send button.
 */
public final class FragmentSelteRioFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTitleTv;

  @NonNull
  public final EditText messageEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView errorTv;

  /**
   * Typed as Button, so the view under this id must be a Button or a subclass; otherwise assigning
   * the generic lookup's result throws a ClassCastException.
   */
  @NonNull
  public final Button sendButton;

  private FragmentSelteRioFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryTitleTv, @NonNull EditText messageEt, @NonNull EditText phoneEt,
      @NonNull TextView errorTv, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.categoryTitleTv = categoryTitleTv;
    this.messageEt = messageEt;
    this.phoneEt = phoneEt;
    this.errorTv = errorTv;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelteRioFormBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the code after the block knows which id failed.
    int id;
    missingId: {
      id = R.id.categoryTitleTv;
      TextView categoryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleTv == null) {
        break missingId;
      }
      id = R.id.messageEt;
      EditText messageEt = ViewBindings.findChildViewById(rootView, id);
      if (messageEt == null) {
        break missingId;
      }
      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }
      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }
      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      // The root is cast last; a root that is not a LinearLayout throws a ClassCastException.
      return new FragmentSelteRioFormBinding((LinearLayout) rootView, categoryTitleTv, messageEt,
          phoneEt, errorTv, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
