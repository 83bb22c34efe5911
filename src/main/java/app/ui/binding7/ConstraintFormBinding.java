/*
 * Binds a ConstraintLayout form but exposes only its root and one text view, title. bind requires
 * twelve children to exist: three guidelines and nine text views, looked up one after another in a
 * fixed order. It throws a NullPointerException naming the first missing one. inflate creates the
 * layout from CounterLayouts.constraintForm, optionally attaches it to a parent, and then calls
 * bind.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import counter.CounterIds;
import counter.CounterLayouts;

public final class ConstraintFormBinding implements ViewBinding {
    /**
     * Holds the view found under CounterIds.textView5, which is the eighth lookup in bind.
     */
    public final TextView title;
    private final ConstraintLayout root;

    /**
     * Receives every child bind found, in bind's lookup order, but stores only root and textView5.
     * The other eleven views are checked for presence and then are not reachable through this
     * binding.
     */
    private ConstraintFormBinding(ConstraintLayout root,
                                  Guideline guideline,
                                  Guideline guideline2,
                                  TextView textView,
                                  TextView textView2,
                                  TextView textView3,
                                  TextView textView4,
                                  Guideline guideline3,
                                  TextView textView5,
                                  TextView textView6,
                                  TextView textView7,
                                  TextView textView8,
                                  TextView textView9) {
        this.root = root;
        this.title = textView5;
    }

    /**
     * Lookups are strictly sequential and short-circuit. For example, if textView7 is absent, the
     * first nine lookups succeed, id stays at CounterIds.textView7 at the throw, and textView8 and
     * textView9 are never searched. Guidelines count as required children just like the text
     * views.
     */
    public static ConstraintFormBinding bind(View rootView) {
        // id holds the view being looked up, so the error names the missing one
        int id = CounterIds.guideline;

        Guideline guidelineView = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guidelineView != null) {
            id = CounterIds.guideline2;
            Guideline guideline2View = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline2View != null) {
                id = CounterIds.textView;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = CounterIds.textView2;
                    TextView textView2View = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2View != null) {
                        id = CounterIds.textView3;
                        TextView textView3View = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView3View != null) {
                            id = CounterIds.textView4;
                            TextView textView4View = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView4View != null) {
                                id = CounterIds.guideline3;
                                Guideline guideline3View = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                if (guideline3View != null) {
                                    id = CounterIds.textView5;
                                    TextView textView5View = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView5View != null) {
                                        id = CounterIds.textView6;
                                        TextView textView6View = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView6View != null) {
                                            id = CounterIds.textView7;
                                            TextView textView7View = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView7View != null) {
                                                id = CounterIds.textView8;
                                                TextView textView8View = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView8View != null) {
                                                    id = CounterIds.textView9;
                                                    TextView textView9View = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView9View != null) {
                                                        // The cast to ConstraintLayout happens only after
                                                        // all twelve children are found, so a root of
                                                        // another type fails here with ClassCastException.
                                                        return new ConstraintFormBinding((ConstraintLayout) rootView, guidelineView, guideline2View, textView, textView2View, textView3View, textView4View, guideline3View, textView5View, textView6View, textView7View, textView8View, textView9View);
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

        // id holds the first id whose lookup failed, and getResourceName gives its readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ConstraintFormBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        // false keeps the return value as the inflated root rather than parent, while parent still
        // supplies layout parameters.
        View view = inflater.inflate(CounterLayouts.constraintForm, parent, false);
        if (attachToParent) {
            // Attachment is done by hand before binding, so parent must be non-null whenever
            // attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * This still implements ViewBinding.getRoot without the annotation, narrowing the return type
     * to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
