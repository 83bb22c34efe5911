/*
 * Binds an already inflated form layout whose root is a NestedScrollView. It looks up each
 * required child view by id and exposes the kept ones as public final fields. bind is the only way
 * to build an instance: it resolves every id in a fixed order and hands all found views to the
 * private constructor. If an id is absent, bind throws a NullPointerException naming the first one
 * in that order. The constructor keeps only part of what it receives; the five toggles, the second
 * reference to the root and the space are checked for presence but dropped.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.calnovex.core.view.EditTextWithButton;
import com.calnovex.core.view.LoaderButton;
import com.calnovex.core.view.toggleviews.ImageTextToggleView;
import com.calnovex.patient.vitals.logging.LogVitalHeader;
import com.calnovex.views.flowlayout.FlowLayoutV2;
import com.calnovex.views.flowlayout.SelectionFlowLayout;

import app.res.ViewIds;

public final class FlowFormBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Set to the view passed to bind and returned by getRoot; it is the only reference to the scroll
   * root that the instance keeps.
   */
  @NonNull
  private final NestedScrollView scrollRoot;

  /**
   * Found by id saveButton, an id that RadioLogFormBinding, ScrollHeaderBinding, SleepLogBinding
   * and VitalLogFormBinding also look up for their btnSave.
   */
  @NonNull
  public final LoaderButton btnSave;

  /**
   * Found by id flowTitle.
   */
  @NonNull
  public final TextView chooseMoodText;

  /**
   * Found by id selectionTitle.
   */
  @NonNull
  public final TextView moodSelectionErrorTv;

  /**
   * Found by id selectionLayout.
   */
  @NonNull
  public final SelectionFlowLayout tagsLayout;

  /**
   * Found by id chipsLayout.
   */
  @NonNull
  public final FlowLayoutV2 impactOptionsLayout;

  /**
   * Found by id chipsTitle.
   */
  @NonNull
  public final TextView labelText;

  /**
   * Found by id flowHeader.
   */
  @NonNull
  public final LogVitalHeader logMoodheader;

  /**
   * Found by id inputTitle.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Found by id inputField.
   */
  @NonNull
  public final EditTextWithButton noteInput;

  /**
   * Found by id imageContainer.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageSwitcher imageSwitcher;

  /**
   * Found by id imageOverlay with no cast, so any view class carrying that id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Takes the root plus nineteen views in bind's lookup order, with the root given a second time
   * as scrollView. Several parameters share the type TextView or ImageTextToggleView, so
   * reordering them still compiles and silently swaps which view each field holds.
   */
  private FlowFormBinding(@NonNull NestedScrollView scrollRoot,
      @NonNull ImageTextToggleView startToggle, @NonNull ImageTextToggleView centerToggle,
      @NonNull LoaderButton saveButton, @NonNull TextView title,
      @NonNull TextView selectionTitle, @NonNull SelectionFlowLayout selectionLayout,
      @NonNull ImageTextToggleView endToggle, @NonNull ImageTextToggleView extraToggle,
      @NonNull FlowLayoutV2 chipsLayout, @NonNull TextView chipsTitle,
      @NonNull LogVitalHeader header, @NonNull TextView inputTitle,
      @NonNull NestedScrollView scrollView, @NonNull ImageTextToggleView otherToggle,
      @NonNull EditTextWithButton inputField, @NonNull FrameLayout imageContainer,
      @NonNull ImageSwitcher imageSwitcher, @NonNull View imageOverlay, @NonNull Space space) {
    this.scrollRoot = scrollRoot;
    this.btnSave = saveButton;
    this.chooseMoodText = title;
    this.moodSelectionErrorTv = selectionTitle;
    this.tagsLayout = selectionLayout;
    this.impactOptionsLayout = chipsLayout;
    this.labelText = chipsTitle;
    this.logMoodheader = header;
    this.subtitleText = inputTitle;
    this.noteInput = inputField;
    this.container = imageContainer;
    this.imageSwitcher = imageSwitcher;
    this.divider = imageOverlay;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return scrollRoot;
  }

  /**
   * Requires rootView to be a NestedScrollView. A child found under an id but of another class
   * fails its cast with ClassCastException instead of reaching the missing-view error.
   */
  @NonNull
  public static FlowFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Control leaves this block either by a break or by the return at its end, so the two
    // statements after it run only when some lookup came back null.
    missingId: {
      id = ViewIds.flowStartToggle;
      ImageTextToggleView startToggle = (ImageTextToggleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startToggle == null) {
        break missingId;
      }

      id = ViewIds.flowCenterToggle;
      ImageTextToggleView centerToggle = (ImageTextToggleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (centerToggle == null) {
        break missingId;
      }

      id = ViewIds.saveButton;
      LoaderButton saveButton = (LoaderButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.flowTitle;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.selectionTitle;
      TextView selectionTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      id = ViewIds.selectionLayout;
      SelectionFlowLayout selectionLayout = (SelectionFlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      id = ViewIds.flowEndToggle;
      ImageTextToggleView endToggle = (ImageTextToggleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endToggle == null) {
        break missingId;
      }

      id = ViewIds.flowExtraToggle;
      ImageTextToggleView extraToggle = (ImageTextToggleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (extraToggle == null) {
        break missingId;
      }

      id = ViewIds.chipsLayout;
      FlowLayoutV2 chipsLayout = (FlowLayoutV2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chipsLayout == null) {
        break missingId;
      }

      id = ViewIds.chipsTitle;
      TextView chipsTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chipsTitle == null) {
        break missingId;
      }

      id = ViewIds.flowHeader;
      LogVitalHeader header = (LogVitalHeader) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.inputTitle;
      TextView inputTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly, so a root of another class throws
      // ClassCastException once the twelve lookups above have passed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ViewIds.flowOtherToggle;
      ImageTextToggleView otherToggle = (ImageTextToggleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otherToggle == null) {
        break missingId;
      }

      id = ViewIds.inputField;
      EditTextWithButton inputField = (EditTextWithButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewIds.imageContainer;
      FrameLayout imageContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = ViewIds.imageSwitcher;
      ImageSwitcher imageSwitcher = (ImageSwitcher) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageSwitcher == null) {
        break missingId;
      }

      id = ViewIds.imageOverlay;
      View imageOverlay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = ViewIds.space;
      Space space = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new FlowFormBinding((NestedScrollView) rootView, startToggle, centerToggle,
          saveButton, title, selectionTitle, selectionLayout, endToggle, extraToggle, chipsLayout,
          chipsTitle, header, inputTitle, scrollView, otherToggle, inputField, imageContainer,
          imageSwitcher, imageOverlay, space);
    }
    // Example: with flowTitle and inputField both absent, flowTitle is reported, as it is looked
    // up fourth and inputField fourteenth. getResourceName turns its id into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return, and callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
