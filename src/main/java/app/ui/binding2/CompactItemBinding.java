/*
 * Resolves the child views of the compact_item layout into typed fields, following the same
 * inflate-then-bind sequence as the other binding in this package. inflate attaches the layout to
 * the given parent and then binds that parent. bind checks the required IDs in a fixed order and
 * throws on the first one it cannot find. On success it passes everything to the private
 * constructor, which keeps only the image views. getRoot returns the view bind received.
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

public final class CompactItemBinding implements ViewBinding {
    /**
     * The view bind was called with, kept so getRoot can return it. After inflate this is the
     * caller's parent ViewGroup.
     */
    private final View rootView;

    /**
     * Every field here is non-null after construction, since bind reaches the constructor only
     * when all lookups succeed. The set of IDs differs from the card binding: for example, 5, 7,
     * 18, 20 and 29 appear here, while 2, 3, 11, 15, 16 and 24 do not.
     */
    public final AppCompatImageView boardImageView1;
    public final AppCompatImageView boardImageView4;
    public final AppCompatImageView boardImageView5;
    public final AppCompatImageView boardImageView6;
    public final AppCompatImageView boardImageView7;
    public final AppCompatImageView boardImageView8;
    public final AppCompatImageView boardImageView9;
    public final AppCompatImageView boardImageView10;
    public final AppCompatImageView boardImageView12;
    public final AppCompatImageView boardImageView13;
    public final AppCompatImageView boardImageView14;
    public final AppCompatImageView boardImageView17;
    public final AppCompatImageView boardImageView18;
    public final AppCompatImageView boardImageView19;
    public final AppCompatImageView boardImageView20;
    public final AppCompatImageView boardImageView21;
    public final AppCompatImageView boardImageView22;
    public final AppCompatImageView boardImageView23;
    public final AppCompatImageView boardImageView25;
    public final AppCompatImageView boardImageView26;
    public final AppCompatImageView boardImageView27;
    public final AppCompatImageView boardImageView29;

    /**
     * Receives the resolved views in the same order bind looks them up. textView2 and textView3
     * are accepted but not stored, so they cannot be reached from a binding. Adding a field takes
     * a parameter here, a lookup in bind and a matching argument in the constructor call.
     */
    private CompactItemBinding(View rootView, AppCompatImageView boardImageView1, AppCompatImageView boardImageView4,
                               AppCompatImageView boardImageView5, AppCompatImageView boardImageView6,
                               AppCompatImageView boardImageView7, AppCompatImageView boardImageView8,
                               AppCompatImageView boardImageView9, AppCompatImageView boardImageView10,
                               MaterialTextView textView2, AppCompatImageView boardImageView12,
                               AppCompatImageView boardImageView13, AppCompatImageView boardImageView14,
                               AppCompatImageView boardImageView17, AppCompatImageView boardImageView18,
                               AppCompatImageView boardImageView19, AppCompatImageView boardImageView20,
                               AppCompatImageView boardImageView21, AppCompatImageView boardImageView22,
                               AppCompatImageView boardImageView23, MaterialTextView textView3,
                               AppCompatImageView boardImageView25, AppCompatImageView boardImageView26,
                               AppCompatImageView boardImageView27, AppCompatImageView boardImageView29) {
        this.rootView = rootView;
        this.boardImageView1 = boardImageView1;
        this.boardImageView4 = boardImageView4;
        this.boardImageView5 = boardImageView5;
        this.boardImageView6 = boardImageView6;
        this.boardImageView7 = boardImageView7;
        this.boardImageView8 = boardImageView8;
        this.boardImageView9 = boardImageView9;
        this.boardImageView10 = boardImageView10;
        this.boardImageView12 = boardImageView12;
        this.boardImageView13 = boardImageView13;
        this.boardImageView14 = boardImageView14;
        this.boardImageView17 = boardImageView17;
        this.boardImageView18 = boardImageView18;
        this.boardImageView19 = boardImageView19;
        this.boardImageView20 = boardImageView20;
        this.boardImageView21 = boardImageView21;
        this.boardImageView22 = boardImageView22;
        this.boardImageView23 = boardImageView23;
        this.boardImageView25 = boardImageView25;
        this.boardImageView26 = boardImageView26;
        this.boardImageView27 = boardImageView27;
        this.boardImageView29 = boardImageView29;
    }

    /**
     * Looks up 24 required views in nested order, each one only after the previous lookup
     * succeeded. Any null falls through every enclosing block to the single throw. If a view has
     * the expected ID but another class, the cast fails with a ClassCastException rather than the
     * missing-view message.
     */
    public static CompactItemBinding bind(View rootView) {
        // i keeps the ID of the latest lookup. When a view is missing, the throw reads it to
        // report which ID failed.
        int i = BodyViewIds.boardImageView1;
        // A null result from findChildViewById means no view under rootView has this ID. That
        // causes the failure path.
        AppCompatImageView boardImageView1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
        if (boardImageView1 != null) {
            i = BodyViewIds.boardImageView4;
            AppCompatImageView boardImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (boardImageView4 != null) {
                i = BodyViewIds.boardImageView5;
                AppCompatImageView boardImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                if (boardImageView5 != null) {
                    i = BodyViewIds.boardImageView6;
                    AppCompatImageView boardImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                    if (boardImageView6 != null) {
                        i = BodyViewIds.boardImageView7;
                        AppCompatImageView boardImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                        if (boardImageView7 != null) {
                            i = BodyViewIds.boardImageView8;
                            AppCompatImageView boardImageView8 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                            if (boardImageView8 != null) {
                                i = BodyViewIds.boardImageView9;
                                AppCompatImageView boardImageView9 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                if (boardImageView9 != null) {
                                    i = BodyViewIds.boardImageView10;
                                    AppCompatImageView boardImageView10 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (boardImageView10 != null) {
                                        i = BodyViewIds.textView2;
                                        // textView2 is a required view even though it is not kept.
                                        // Dropping it from compact_item would make bind throw.
                                        MaterialTextView textView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                        if (textView2 != null) {
                                            i = BodyViewIds.boardImageView12;
                                            AppCompatImageView boardImageView12 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                            if (boardImageView12 != null) {
                                                i = BodyViewIds.boardImageView13;
                                                AppCompatImageView boardImageView13 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                if (boardImageView13 != null) {
                                                    i = BodyViewIds.boardImageView14;
                                                    AppCompatImageView boardImageView14 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                    if (boardImageView14 != null) {
                                                        i = BodyViewIds.boardImageView17;
                                                        AppCompatImageView boardImageView17 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                        if (boardImageView17 != null) {
                                                            i = BodyViewIds.boardImageView18;
                                                            AppCompatImageView boardImageView18 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                            if (boardImageView18 != null) {
                                                                i = BodyViewIds.boardImageView19;
                                                                AppCompatImageView boardImageView19 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                if (boardImageView19 != null) {
                                                                    i = BodyViewIds.boardImageView20;
                                                                    AppCompatImageView boardImageView20 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (boardImageView20 != null) {
                                                                        i = BodyViewIds.boardImageView21;
                                                                        AppCompatImageView boardImageView21 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (boardImageView21 != null) {
                                                                            i = BodyViewIds.boardImageView22;
                                                                            AppCompatImageView boardImageView22 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (boardImageView22 != null) {
                                                                                i = BodyViewIds.boardImageView23;
                                                                                AppCompatImageView boardImageView23 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (boardImageView23 != null) {
                                                                                    // textView3 is checked between the image views 23
                                                                                    // and 25. Its position in this chain must match its
                                                                                    // position in the constructor's parameter list.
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
                                                                                                    // boardImageView29 is the last check. Passing it
                                                                                                    // means the whole required set is present.
                                                                                                    i = BodyViewIds.boardImageView29;
                                                                                                    AppCompatImageView boardImageView29 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (boardImageView29 != null) {
                                                                                                        // This is the only successful return. Every argument
                                                                                                        // has passed its null check, so all stored fields
                                                                                                        // are non-null.
                                                                                                        return new CompactItemBinding(rootView, boardImageView1, boardImageView4, boardImageView5, boardImageView6, boardImageView7, boardImageView8, boardImageView9, boardImageView10, textView2, boardImageView12, boardImageView13, boardImageView14, boardImageView17, boardImageView18, boardImageView19, boardImageView20, boardImageView21, boardImageView22, boardImageView23, textView3, boardImageView25, boardImageView26, boardImageView27, boardImageView29);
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
        // For example, if every view up to boardImageView10 is found but textView2 is missing, i
        // holds BodyViewIds.textView2. The message then ends with that ID's resource name, in
        // package:type/entry form. Nothing is partially bound: no object is created on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Adds compact_item into root and binds root itself, so the binding's views are located among
     * root's children.
     */
    public static CompactItemBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // A null parent is rejected here with the message "parent", before any inflation happens.
        Objects.requireNonNull(root, "parent");
        // The two-argument inflate with a non-null root attaches the new views to root. Its return
        // value is not needed because root is bound next.
        inflater.inflate(LayoutIds.compact_item, root);
        // If compact_item lacks any required ID, bind throws here, after the views have already
        // been attached to root.
        return bind(root);
    }

    @Override
    public View getRoot() {
        // Returns the view bind received. For a binding built by inflate, this is the parent
        // ViewGroup.
        return rootView;
    }
}
