/*
 * Resolves the child views of the card_item layout and hands them to callers as typed fields.
 * inflate adds the layout to a caller-supplied parent and then calls bind on that same parent.
 * bind looks up each required ID in a fixed order, and one missing view stops the whole bind with
 * an exception. Only when every lookup succeeds does it call the private constructor. The
 * constructor keeps the image views and drops the text views and boardImageView28. getRoot returns
 * whichever view was passed to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import res.BodyViewIds;
import res.LayoutIds;

public final class CardItemBinding implements ViewBinding {
    /**
     * Holds the exact view given to bind. When the binding comes from inflate, this is the parent
     * ViewGroup the layout was added to, not a separate root of the inflated layout. Code that
     * removes or reuses getRoot() therefore acts on that parent.
     */
    private final View rootView;

    /**
     * Each image view field is non-null once the object exists, because bind calls the constructor
     * only after every lookup has returned a view. The numbers in the names follow the IDs as they
     * stand. Numbers such as 5, 7, 18 and 20 have no field here, since bind never looks them up.
     */
    public final AppCompatImageView boardImageView1;
    public final AppCompatImageView boardImageView2;
    public final AppCompatImageView boardImageView3;
    public final AppCompatImageView boardImageView4;
    public final AppCompatImageView boardImageView6;
    public final AppCompatImageView boardImageView8;
    public final AppCompatImageView boardImageView9;
    public final AppCompatImageView boardImageView10;
    public final AppCompatImageView boardImageView11;
    public final AppCompatImageView boardImageView12;
    public final AppCompatImageView boardImageView13;
    public final AppCompatImageView boardImageView14;
    public final AppCompatImageView boardImageView15;
    public final AppCompatImageView boardImageView16;
    public final AppCompatImageView boardImageView17;
    public final AppCompatImageView boardImageView19;
    public final AppCompatImageView boardImageView21;
    public final AppCompatImageView boardImageView22;
    public final AppCompatImageView boardImageView23;
    public final AppCompatImageView boardImageView24;
    public final AppCompatImageView boardImageView25;
    public final AppCompatImageView boardImageView26;
    public final AppCompatImageView boardImageView27;

    /**
     * Receives every view that bind resolved, in the same order as the lookups.
     * textView1, textView3 and boardImageView28 are accepted but not stored, so callers can reach
     * only the image views kept as fields. Adding a new field means adding a parameter here, a
     * lookup in bind, and a matching argument in the call that builds the binding.
     */
    private CardItemBinding(View rootView, AppCompatImageView boardImageView1, MaterialTextView textView1,
                            AppCompatImageView boardImageView2, AppCompatImageView boardImageView3,
                            AppCompatImageView boardImageView4, AppCompatImageView boardImageView6,
                            AppCompatImageView boardImageView8, AppCompatImageView boardImageView9,
                            AppCompatImageView boardImageView10, AppCompatImageView boardImageView11,
                            AppCompatImageView boardImageView12, AppCompatImageView boardImageView13,
                            AppCompatImageView boardImageView14, AppCompatImageView boardImageView15,
                            AppCompatImageView boardImageView16, AppCompatImageView boardImageView17,
                            AppCompatImageView boardImageView19, AppCompatImageView boardImageView21,
                            AppCompatImageView boardImageView22, AppCompatImageView boardImageView23,
                            AppCompatImageView boardImageView24, MaterialTextView textView3,
                            AppCompatImageView boardImageView25, AppCompatImageView boardImageView26,
                            AppCompatImageView boardImageView27, AppCompatImageView boardImageView28) {
        // Only the image views are copied into fields. The two text views and boardImageView28 go
        // out of scope here, though bind already required them to exist.
        this.rootView = rootView;
        this.boardImageView1 = boardImageView1;
        this.boardImageView2 = boardImageView2;
        this.boardImageView3 = boardImageView3;
        this.boardImageView4 = boardImageView4;
        this.boardImageView6 = boardImageView6;
        this.boardImageView8 = boardImageView8;
        this.boardImageView9 = boardImageView9;
        this.boardImageView10 = boardImageView10;
        this.boardImageView11 = boardImageView11;
        this.boardImageView12 = boardImageView12;
        this.boardImageView13 = boardImageView13;
        this.boardImageView14 = boardImageView14;
        this.boardImageView15 = boardImageView15;
        this.boardImageView16 = boardImageView16;
        this.boardImageView17 = boardImageView17;
        this.boardImageView19 = boardImageView19;
        this.boardImageView21 = boardImageView21;
        this.boardImageView22 = boardImageView22;
        this.boardImageView23 = boardImageView23;
        this.boardImageView24 = boardImageView24;
        this.boardImageView25 = boardImageView25;
        this.boardImageView26 = boardImageView26;
        this.boardImageView27 = boardImageView27;
    }

    /**
     * Walks the required IDs one at a time and nests each next lookup inside the null check of the
     * one before. The first missing view therefore ends the search, and none after it are looked
     * up. The order of the nested lookups must match the constructor's parameter order. A view
     * found with the right ID but a different class fails at the cast with a ClassCastException
     * instead of the missing-view message.
     */
    public static CardItemBinding bind(View rootView) {
        // i is reassigned before every lookup rather than declared per view. Once a lookup fails,
        // it still holds the ID that was not found, and the final throw uses that to name the
        // failing view.
        int i = BodyViewIds.boardImageView1;
        // findChildViewById searches under rootView and returns null when no view there carries
        // the ID. That null is what routes control to the throw at the end.
        AppCompatImageView boardImageView1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
        if (boardImageView1 != null) {
            i = BodyViewIds.textView1;
            // textView1 is never stored, yet it is checked like the image views. A layout without
            // it makes bind fail even if every image view is present.
            MaterialTextView textView1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
            if (textView1 != null) {
                i = BodyViewIds.boardImageView2;
                AppCompatImageView boardImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                if (boardImageView2 != null) {
                    i = BodyViewIds.boardImageView3;
                    AppCompatImageView boardImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                    if (boardImageView3 != null) {
                        i = BodyViewIds.boardImageView4;
                        AppCompatImageView boardImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                        if (boardImageView4 != null) {
                            i = BodyViewIds.boardImageView6;
                            AppCompatImageView boardImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                            if (boardImageView6 != null) {
                                i = BodyViewIds.boardImageView8;
                                AppCompatImageView boardImageView8 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                if (boardImageView8 != null) {
                                    i = BodyViewIds.boardImageView9;
                                    AppCompatImageView boardImageView9 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (boardImageView9 != null) {
                                        i = BodyViewIds.boardImageView10;
                                        AppCompatImageView boardImageView10 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                        if (boardImageView10 != null) {
                                            i = BodyViewIds.boardImageView11;
                                            AppCompatImageView boardImageView11 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                            if (boardImageView11 != null) {
                                                i = BodyViewIds.boardImageView12;
                                                AppCompatImageView boardImageView12 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                if (boardImageView12 != null) {
                                                    i = BodyViewIds.boardImageView13;
                                                    AppCompatImageView boardImageView13 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                    if (boardImageView13 != null) {
                                                        i = BodyViewIds.boardImageView14;
                                                        AppCompatImageView boardImageView14 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                        if (boardImageView14 != null) {
                                                            i = BodyViewIds.boardImageView15;
                                                            AppCompatImageView boardImageView15 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                            if (boardImageView15 != null) {
                                                                i = BodyViewIds.boardImageView16;
                                                                AppCompatImageView boardImageView16 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                if (boardImageView16 != null) {
                                                                    i = BodyViewIds.boardImageView17;
                                                                    AppCompatImageView boardImageView17 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (boardImageView17 != null) {
                                                                        i = BodyViewIds.boardImageView19;
                                                                        AppCompatImageView boardImageView19 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (boardImageView19 != null) {
                                                                            i = BodyViewIds.boardImageView21;
                                                                            AppCompatImageView boardImageView21 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (boardImageView21 != null) {
                                                                                i = BodyViewIds.boardImageView22;
                                                                                AppCompatImageView boardImageView22 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (boardImageView22 != null) {
                                                                                    i = BodyViewIds.boardImageView23;
                                                                                    AppCompatImageView boardImageView23 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (boardImageView23 != null) {
                                                                                        i = BodyViewIds.boardImageView24;
                                                                                        AppCompatImageView boardImageView24 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (boardImageView24 != null) {
                                                                                            // textView3 is also required but not kept. Removing
                                                                                            // it from the layout without removing this lookup
                                                                                            // would break every bind.
                                                                                            i = BodyViewIds.textView3;
                                                                                            MaterialTextView textView3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                            if (textView3 != null) {
                                                                                                i = BodyViewIds.boardImageView25;
                                                                                                AppCompatImageView boardImageView25 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                                if (boardImageView25 != null) {
                                                                                                    i = BodyViewIds.boardImageView26;
                                                                                                    AppCompatImageView boardImageView26 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (boardImageView26 != null) {
                                                                                                        i = BodyViewIds.boardImageView27;
                                                                                                        AppCompatImageView boardImageView27 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (boardImageView27 != null) {
                                                                                                            // boardImageView28 is the last required view. It is
                                                                                                            // passed to the constructor but has no field, so
                                                                                                            // callers cannot reach it through this binding.
                                                                                                            i = BodyViewIds.boardImageView28;
                                                                                                            AppCompatImageView boardImageView28 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                                            if (boardImageView28 != null) {
                                                                                                                // This return is the only successful exit. Reaching
                                                                                                                // it means all 26 lookups found a view, so every
                                                                                                                // constructor argument is non-null.
                                                                                                                return new CardItemBinding(rootView, boardImageView1, textView1, boardImageView2, boardImageView3, boardImageView4, boardImageView6, boardImageView8, boardImageView9, boardImageView10, boardImageView11, boardImageView12, boardImageView13, boardImageView14, boardImageView15, boardImageView16, boardImageView17, boardImageView19, boardImageView21, boardImageView22, boardImageView23, boardImageView24, textView3, boardImageView25, boardImageView26, boardImageView27, boardImageView28);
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
        }
        // Reached only when some lookup returned null. For example, if boardImageView1 and
        // textView1 are found but boardImageView2 is not, i still holds
        // BodyViewIds.boardImageView2. getResourceName turns it into a package:type/entry string,
        // and that string is appended to the message. An ID unknown to the resources would make
        // getResourceName throw its own exception first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Builds the binding by adding the card_item layout into root and then binding root itself.
     * The returned object's getRoot() is the parent, and its views are looked up among the
     * parent's children.
     */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Fails at once with the message "parent" when root is null. Without a parent, the
        // inflated views would not be attached anywhere that bind searches.
        Objects.requireNonNull(root, "parent");
        // With a non-null root and no third argument, inflate attaches the inflated views to root.
        // The view it returns is ignored because the next line binds root directly.
        inflater.inflate(LayoutIds.card_item, root);
        // Any view missing from card_item surfaces here as the NullPointerException thrown by
        // bind, after the layout has already been added to root.
        return bind(root);
    }

    @Override
    public View getRoot() {
        // Returns the stored view unchanged. After inflate this is the parent passed in, not a
        // view created for this item.
        return rootView;
    }
}
