/*
 * Binds an edit field and four Material text views, found by id under a root of any view type,
 * into final fields; bind checks them in a fixed order and throws on the first one that is absent.
 */
package app.ui.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import questionnaire.mapper.ActionIds;

public final class EditTextFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final MaterialTextView unitSelectionTv;

  @NonNull
  public final MaterialTextView unitTv;

  @NonNull
  public final MaterialTextView infoTv;

  @NonNull
  public final MaterialTextView errorTv;

  private EditTextFormBinding(@NonNull View rootView, @NonNull AppCompatEditText nameInput,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView hintText, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.editText = nameInput;
    // Field names differ from the ids: unitSelectionTv holds formTitle, unitTv formSubtitle,
    // infoTv formHint and errorTv formFooter.
    this.unitSelectionTv = titleText;
    this.unitTv = subtitleText;
    this.infoTv = hintText;
    this.errorTv = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Five lookups run from nameInput to formFooter, with id tracking the current one; if formHint
    // is missing, the exception names formHint and formFooter is never looked up.
    missingId: {
      id = ActionIds.nameInput;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ActionIds.formTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.formSubtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ActionIds.formHint;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ActionIds.formFooter;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new EditTextFormBinding(rootView, nameInput, titleText, subtitleText, hintText,
          footerText);
    }
    // getResourceName gives the package:type/entry name of the failing id, which is appended to
    // the fixed text of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
