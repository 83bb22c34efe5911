/*
 * Inflates or binds a list item with a ConstraintLayout root and five children: title, loader
 * button, subtitle, icon and footer. Both inflate overloads build the root from the layout and
 * pass it to bind. bind checks the children in an order that differs from the constructor's, and
 * throws naming the first ID that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.LoaderButton;

import app.symptoms2.LayoutIds;
import app.symptoms2.ViewIds;

public final class ItemLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LoaderButton loaderButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ItemLoaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView footerText,
      @NonNull ImageView iconImage, @NonNull LoaderButton loaderButton,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.loaderButton = loaderButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. Attachment happens below, and
    // only if requested.
    View root = inflater.inflate(LayoutIds.item_loader, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if the view is missing.
    int id;
    missingId: {
      // Lookup order is title, loader button, subtitle, icon, footer. If both the icon and the
      // footer are missing, only the icon ID is reported, because lookup stops at the first break.
      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.loader_button;
      LoaderButton loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The arguments are reordered to match the constructor: footer, icon, loader button,
      // subtitle, title.
      return new ItemLoaderBinding((ConstraintLayout) rootView, footerText, iconImage, loaderButton,
          subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
