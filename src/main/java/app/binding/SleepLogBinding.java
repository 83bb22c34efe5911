/*
 * Inflates or binds the sleep-logging layout, whose root is a NestedScrollView, and exposes its
 * rows, texts, dividers, rating views and range selector as public final fields. inflate builds
 * the layout from LayoutIds.sleepLog, optionally adds it to a parent, and passes the result to
 * bind. bind resolves twenty-seven child ids in a fixed order and hands them, with the root, to
 * the private constructor. If any id is absent, bind throws a NullPointerException naming the
 * first one in that order. The constructor keeps twenty-three views plus the root and drops
 * bedtimeLabel, wakeLabel, space and summaryLabel, which are checked only for presence.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnovex.core.view.LoaderButton;
import com.calnovex.core.view.StarRatingView;
import com.calnovex.patient.vitals.TimeRangeSelector;
import com.calnovex.patient.vitals.logging.LogVitalHeader;
import com.calnovex.patient.vitals.logging.sleep.SleepDetailsRow;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class SleepLogBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Set to the root passed to bind and returned by getRoot.
   */
  @NonNull
  private final NestedScrollView scrollRoot;

  @NonNull
  public final SleepDetailsRow bedtimeRow;

  @NonNull
  public final TextView bedtimeText;

  @NonNull
  public final TextView bedtimeValue;

  @NonNull
  public final LoaderButton btnSave;

  @NonNull
  public final SleepDetailsRow wakeRow;

  @NonNull
  public final TextView wakeText;

  @NonNull
  public final SleepDetailsRow napRow;

  /**
   * Found by id napText.
   */
  @NonNull
  public final TextView hoursTv;

  /**
   * Found by id sleepHeader.
   */
  @NonNull
  public final LogVitalHeader header;

  @NonNull
  public final SleepDetailsRow sleepRow;

  /**
   * Found by id sleepText.
   */
  @NonNull
  public final TextView minutesTv;

  @NonNull
  public final SleepDetailsRow awakeRow;

  /**
   * Found by id awakeText.
   */
  @NonNull
  public final TextView sleepErrorTv;

  /**
   * Found by id detailsLayout.
   */
  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final StarRatingView ratingView;

  /**
   * Found by id dividerOne with no cast; the same holds for the three dividers below, so any view
   * class with these ids passes.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  /**
   * Found by id notesText.
   */
  @NonNull
  public final TextView qualityQuestionTv;

  @NonNull
  public final TimeRangeSelector rangeSelector;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView footerText;

  /**
   * Takes twenty-nine views: the root, the twenty-seven lookups in order, and the root again as
   * scrollView after awakeRow. scrollView is never stored, since it is the same object as
   * scrollRoot.
   */
  private SleepLogBinding(@NonNull NestedScrollView scrollRoot,
      @NonNull SleepDetailsRow bedtimeRow, @NonNull TextView bedtimeText,
      @NonNull TextView bedtimeLabel, @NonNull TextView bedtimeValue,
      @NonNull LoaderButton saveButton, @NonNull SleepDetailsRow wakeRow,
      @NonNull TextView wakeLabel, @NonNull TextView wakeText,
      @NonNull SleepDetailsRow napRow, @NonNull TextView napText,
      @NonNull LogVitalHeader header, @NonNull SleepDetailsRow sleepRow,
      @NonNull TextView sleepText, @NonNull SleepDetailsRow awakeRow,
      @NonNull NestedScrollView scrollView, @NonNull TextView awakeText,
      @NonNull ConstraintLayout detailsLayout, @NonNull StarRatingView ratingView,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour, @NonNull TextView notesText,
      @NonNull Space space, @NonNull TimeRangeSelector rangeSelector,
      @NonNull TextView summaryText, @NonNull TextView summaryLabel,
      @NonNull TextView footerText) {
    this.scrollRoot = scrollRoot;
    this.bedtimeRow = bedtimeRow;
    this.bedtimeText = bedtimeText;
    this.bedtimeValue = bedtimeValue;
    this.btnSave = saveButton;
    this.wakeRow = wakeRow;
    this.wakeText = wakeText;
    this.napRow = napRow;
    this.hoursTv = napText;
    this.header = header;
    this.sleepRow = sleepRow;
    this.minutesTv = sleepText;
    this.awakeRow = awakeRow;
    this.sleepErrorTv = awakeText;
    this.ratingLayout = detailsLayout;
    this.ratingView = ratingView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.qualityQuestionTv = notesText;
    this.rangeSelector = rangeSelector;
    this.summaryText = summaryText;
    this.footerText = footerText;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return scrollRoot;
  }

  /**
   * Requires rootView to be a NestedScrollView whose tree holds every id below. A view of the
   * wrong class under a listed id fails its cast with ClassCastException.
   */
  @NonNull
  public static SleepLogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only the return at the block's end leaves it normally, so falling past the closing brace
    // means a lookup found nothing.
    missingId: {
      id = ViewIds.bedtimeRow;
      SleepDetailsRow bedtimeRow = (SleepDetailsRow) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bedtimeRow == null) {
        break missingId;
      }

      id = ViewIds.bedtimeText;
      TextView bedtimeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bedtimeText == null) {
        break missingId;
      }

      id = ViewIds.bedtimeLabel;
      TextView bedtimeLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bedtimeLabel == null) {
        break missingId;
      }

      id = ViewIds.bedtimeValue;
      TextView bedtimeValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bedtimeValue == null) {
        break missingId;
      }

      id = ViewIds.saveButton;
      LoaderButton saveButton = (LoaderButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.wakeRow;
      SleepDetailsRow wakeRow = (SleepDetailsRow) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wakeRow == null) {
        break missingId;
      }

      id = ViewIds.wakeLabel;
      TextView wakeLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wakeLabel == null) {
        break missingId;
      }

      id = ViewIds.wakeText;
      TextView wakeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wakeText == null) {
        break missingId;
      }

      id = ViewIds.napRow;
      SleepDetailsRow napRow = (SleepDetailsRow) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (napRow == null) {
        break missingId;
      }

      id = ViewIds.napText;
      TextView napText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (napText == null) {
        break missingId;
      }

      id = ViewIds.sleepHeader;
      LogVitalHeader header = (LogVitalHeader) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.sleepRow;
      SleepDetailsRow sleepRow = (SleepDetailsRow) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sleepRow == null) {
        break missingId;
      }

      id = ViewIds.sleepText;
      TextView sleepText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sleepText == null) {
        break missingId;
      }

      id = ViewIds.awakeRow;
      SleepDetailsRow awakeRow = (SleepDetailsRow) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (awakeRow == null) {
        break missingId;
      }

      // The root is cast without any lookup, after fourteen lookups have passed; a root of another
      // class throws ClassCastException here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ViewIds.awakeText;
      TextView awakeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (awakeText == null) {
        break missingId;
      }

      id = ViewIds.detailsLayout;
      ConstraintLayout detailsLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIds.ratingView;
      StarRatingView ratingView = (StarRatingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = ViewIds.dividerOne;
      View dividerOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = ViewIds.dividerTwo;
      View dividerTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = ViewIds.dividerThree;
      View dividerThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = ViewIds.dividerFour;
      View dividerFour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = ViewIds.notesText;
      TextView notesText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      // This space must exist even though the constructor does not keep it.
      id = ViewIds.space;
      Space space = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.rangeSelector;
      TimeRangeSelector rangeSelector = (TimeRangeSelector) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rangeSelector == null) {
        break missingId;
      }

      id = ViewIds.summaryText;
      TextView summaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ViewIds.summaryLabel;
      TextView summaryLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Arguments follow the lookup order exactly, with the root both first and again after
      // awakeRow. Many parameters are TextView, so swapping two of them compiles and quietly binds
      // the wrong text view to a field.
      return new SleepLogBinding((NestedScrollView) rootView, bedtimeRow, bedtimeText, bedtimeLabel, bedtimeValue, saveButton, wakeRow, wakeLabel, wakeText, napRow, napText, header, sleepRow, sleepText, awakeRow, scrollView, awakeText, detailsLayout, ratingView, dividerOne, dividerTwo, dividerThree, dividerFour, notesText, space, rangeSelector, summaryText, summaryLabel, footerText);
    }
    // Example: if wakeLabel and footerText are both absent, wakeLabel, the seventh lookup, is
    // reported, and footerText, the last of the twenty-seven, is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static SleepLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent to build the root's layout parameters without
    // adding it. The explicit addView below does the attaching, so the inflated layout, not the
    // parent, is what gets bound.
    View root = inflater.inflate(LayoutIds.sleepLog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree. When attaching, the root is already inside parent if
    // a missing id makes bind throw.
    return bind(root);
  }
}
