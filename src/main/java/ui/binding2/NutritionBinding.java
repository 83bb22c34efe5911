/*
 * Wraps a layout rooted in a ScrollView and exposes fourteen of its children as typed fields. bind
 * walks twenty-five required lookups in a fixed order, each gated by the previous null check. The
 * first absent child ends the walk with an exception naming its id. Only a full set reaches the
 * private constructor, which keeps some views and discards the rest. inflate builds the layout
 * from a fixed id, optionally attaches it to a parent, and always finishes in bind.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatEditText;

import com.calnovex.core.view.LoaderButton;
import com.calnovex.patient.food.views.MacroNutrientView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import viewbinding.ViewBindings;
import food.list.LayoutIds;
import food.list.SelectionModes;

/**
 * Instances come only from bind, since the constructor is private; all fields are final and set
 * once.
 */
public final class NutritionBinding implements ViewBinding {

    /**
     * The ScrollView passed to bind, exposed only through getRoot.
     */
    private final ScrollView root;
    public final AppCompatEditText amountInput;
    public final MacroNutrientView macroNutrientView;
    public final LoaderButton saveButton;
    public final MaterialTextView caloriesView;
    public final MaterialTextView fatView;
    public final MaterialTextView fiberView;
    public final MaterialTextView footerView;
    public final MaterialTextView noOfServingError;
    public final MaterialTextView proteinView;
    public final MaterialTextView sodiumView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;
    public final LinearLayout fiberLayout;
    public final LinearLayout proteinLayout;

    /**
     * Arguments arrive in bind's lookup order, twenty-six in all with the root first. Eleven are
     * accepted but stored nowhere: the headerView text, the four dividers, the labelOne through
     * labelFive texts and the Space. They exist here only because bind demands their presence.
     */
    private NutritionBinding(
        ScrollView scrollView,
        MaterialTextView materialTextView,
        MaterialTextView materialTextView2,
        MaterialTextView materialTextView3,
        View view,
        View view2,
        View view3,
        View view4,
        MaterialTextView materialTextView4,
        MaterialTextView materialTextView5,
        MacroNutrientView macroNutrientView2,
        MaterialTextView materialTextView6,
        MaterialTextView materialTextView7,
        LinearLayout linearLayout,
        MaterialTextView materialTextView8,
        MaterialTextView materialTextView9,
        MaterialTextView materialTextView10,
        MaterialTextView materialTextView11,
        MaterialTextView materialTextView12,
        LinearLayout linearLayout2,
        MaterialTextView materialTextView13,
        AppCompatEditText appCompatEditText,
        Space space,
        LoaderButton loaderButton,
        MaterialTextView materialTextView14,
        MaterialTextView materialTextView15) {

        // Only fifteen of the twenty-six arguments are assigned; the fields are final, so these
        // assignments are their only writes.
        this.root = scrollView;
        this.titleView = materialTextView;
        // subtitleView takes the third argument; the second, from headerView, is skipped.
        this.subtitleView = materialTextView3;
        this.proteinView = materialTextView6;
        this.proteinLayout = linearLayout;
        // fatView and fiberView take materialTextView8 and materialTextView11, which bind found
        // under textLabel and fiberView.
        this.fatView = materialTextView8;
        this.fiberView = materialTextView11;
        this.caloriesView = materialTextView5;
        this.sodiumView = materialTextView13;
        this.fiberLayout = linearLayout2;
        this.amountInput = appCompatEditText;
        // macroNutrientView takes the eleventh argument, found by the tenth lookup.
        this.macroNutrientView = macroNutrientView2;
        this.saveButton = loaderButton;
        this.footerView = materialTextView15;
        // noOfServingError takes materialTextView14, the view bind found under labelSix;
        // footerView takes the last argument, found under footerView.
        this.noOfServingError = materialTextView14;
    }

    /**
     * No child is optional: a layout missing even a divider or the spacer fails to bind, though
     * neither is kept afterwards.
     */
    public static NutritionBinding bind(View view) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the
        // exception below can name it.
        int id = SelectionModes.titleView;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);

        if (materialTextView != null) {
            id = SelectionModes.headerView;
            // headerView is required but dropped by the constructor; of the first three texts only
            // titleView and subtitleView are kept.
            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

            if (materialTextView2 != null) {
                id = SelectionModes.subtitleView;
                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                if (materialTextView3 != null) {
                    // The four dividers are fetched as plain View with no cast, so any widget type
                    // under these ids passes; only presence is checked.
                    id = SelectionModes.dividerOne;
                    View findChildViewById = ViewBindings.findChildViewById(view, id);
                    if (findChildViewById != null) {
                        id = SelectionModes.dividerTwo;
                        View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                        if (findChildViewById2 != null) {
                            id = SelectionModes.dividerThree;
                            View findChildViewById3 = ViewBindings.findChildViewById(view, id);
                            if (findChildViewById3 != null) {
                                id = SelectionModes.dividerFour;
                                View findChildViewById4 = ViewBindings.findChildViewById(view, id);
                                if (findChildViewById4 != null) {
                                    id = SelectionModes.labelOne;
                                    // labelOne through labelFive are each required and each
                                    // discarded, acting purely as presence checks.
                                    MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                                    if (materialTextView4 != null) {
                                        id = SelectionModes.caloriesView;
                                        // caloriesView is the ninth lookup; if it is missing, the
                                        // message names caloriesView even though the texts and
                                        // dividers before it were found.
                                        MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                                        if (materialTextView5 != null) {
                                            id = SelectionModes.macroNutrientView;
                                            // Cast to MacroNutrientView; a different view class
                                            // under this id throws ClassCastException instead of
                                            // the missing-view message.
                                            MacroNutrientView macroNutrientView = (MacroNutrientView) ViewBindings.findChildViewById(view, id);

                                            if (macroNutrientView != null) {
                                                id = SelectionModes.proteinView;
                                                // proteinView and proteinLayout are both kept, as
                                                // separate fields.
                                                MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                                                if (materialTextView6 != null) {
                                                    id = SelectionModes.labelTwo;
                                                    MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                                                    if (materialTextView7 != null) {
                                                        id = SelectionModes.proteinLayout;
                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

                                                        if (linearLayout != null) {
                                                            id = SelectionModes.textLabel;
                                                            // The view found under textLabel is the one later
                                                            // stored as fatView.
                                                            MaterialTextView materialTextView8 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                                                            if (materialTextView8 != null) {
                                                                id = SelectionModes.labelThree;
                                                                MaterialTextView materialTextView9 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                                                                if (materialTextView9 != null) {
                                                                    id = SelectionModes.labelFour;
                                                                    MaterialTextView materialTextView10 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                                                                    if (materialTextView10 != null) {
                                                                        id = SelectionModes.fiberView;
                                                                        // fiberView feeds the fiberView field; the labelFive
                                                                        // text after it is required but not kept.
                                                                        MaterialTextView materialTextView11 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                                                                        if (materialTextView11 != null) {
                                                                            id = SelectionModes.labelFive;
                                                                            MaterialTextView materialTextView12 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                                                                            if (materialTextView12 != null) {
                                                                                id = SelectionModes.fiberLayout;
                                                                                // fiberLayout, like proteinLayout, must cast to
                                                                                // LinearLayout; a layout of another ViewGroup class
                                                                                // under that id throws ClassCastException.
                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);

                                                                                if (linearLayout2 != null) {
                                                                                    id = SelectionModes.sodiumView;
                                                                                    MaterialTextView materialTextView13 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                                                                                    if (materialTextView13 != null) {
                                                                                        id = SelectionModes.amountInput;
                                                                                        // amountInput must be an AppCompatEditText or
                                                                                        // subclass; a framework EditText that is not one
                                                                                        // fails this cast.
                                                                                        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, id);

                                                                                        if (appCompatEditText != null) {
                                                                                            id = SelectionModes.spacerView;
                                                                                            // The Space is required for binding to succeed but
                                                                                            // is discarded by the constructor.
                                                                                            Space space = (Space) ViewBindings.findChildViewById(view, id);

                                                                                            if (space != null) {
                                                                                                id = SelectionModes.saveButton;
                                                                                                // saveButton must be a LoaderButton; a view of any
                                                                                                // class outside LoaderButton's hierarchy fails the
                                                                                                // cast.
                                                                                                LoaderButton loaderButton = (LoaderButton) ViewBindings.findChildViewById(view, id);

                                                                                                if (loaderButton != null) {
                                                                                                    id = SelectionModes.labelSix;
                                                                                                    MaterialTextView materialTextView14 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                                                                                                    if (materialTextView14 != null) {
                                                                                                        id = SelectionModes.footerView;
                                                                                                        // footerView is the last lookup; once it succeeds no
                                                                                                        // checks remain before the root cast.
                                                                                                        MaterialTextView materialTextView15 = (MaterialTextView) ViewBindings.findChildViewById(view, id);

                                                                                                        if (materialTextView15 != null) {
                                                                                                            // The root is cast only after all twenty-five
                                                                                                            // children are found, so a root that is not a
                                                                                                            // ScrollView surfaces as ClassCastException, not as
                                                                                                            // a missing id.
                                                                                                            return new NutritionBinding(
                                                                                                                (ScrollView) view,
                                                                                                                    materialTextView, materialTextView2, materialTextView3, findChildViewById, findChildViewById2, findChildViewById3,
                                                                                                                    findChildViewById4, materialTextView4, materialTextView5, macroNutrientView, materialTextView6, materialTextView7,
                                                                                                                    linearLayout, materialTextView8, materialTextView9, materialTextView10, materialTextView11, materialTextView12,
                                                                                                                    linearLayout2, materialTextView13, appCompatEditText, space, loaderButton,
                                                                                                                    materialTextView14, materialTextView15);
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
        // Reached from any null lookup. For example, with everything through proteinView present
        // but labelTwo absent, id holds labelTwo and getResourceName turns it into the name shown;
        // the remaining thirteen lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passing a parent with attachToParent false lets the inflater derive layout params from it
     * without adding the view.
     */
    public static NutritionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root itself, which bind needs as
        // its root.
        View inflate = layoutInflater.inflate(LayoutIds.nutritionLayout, viewGroup, false);

        // Attached by hand before bind runs; requires a non-null viewGroup when attachToParent is
        // true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // If bind throws here after an attach, the view stays added to viewGroup.
        return bind(inflate);
    }

    /**
     * Returns the root given to bind, typed as ScrollView rather than View.
     */
    public ScrollView getRoot() {
        return this.root;
    }
}
