/*
 * Ties the article layout's views to typed fields. Inflate builds the layout from
 * LayoutIds.article and hands it to bind, which looks up each required child by id in a fixed
 * order. Only if every lookup succeeds does bind build the binding, with the root cast to
 * NestedScrollView. The first id that cannot be found is turned into its resource name and thrown
 * as a NullPointerException, so a binding never holds null views. Callers read the views through
 * the public final fields and getRoot.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.learn.LayoutIds;
import app.learn.ViewIds;

public final class ArticleBinding implements ViewBinding {
    public final AppCompatImageView authorIcon;
    public final ImageView bannerIcon;
    public final TextView bodyView;
    public final LinearLayout container;
    public final TextView dateView;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;
    public final TextView footerTitle;
    /**
     * Holds the same NestedScrollView object as scrollContent, since bind passes the inflated root
     * for both; getRoot exposes it.
     */
    private final NestedScrollView rootView;
    public final NestedScrollView scrollContent;
    public final ImageView shareIcon;
    public final TextView sourceView;
    public final MaterialTextView subtitleView;
    public final TextView titleView;
    public final WebView webView;

    // The divider view is required by bind() but not kept as a field.
    private ArticleBinding(NestedScrollView nestedScrollView, WebView webView, TextView textView, LinearLayout linearLayout, MaterialTextView materialTextView, TextView textView2, AppCompatImageView appCompatImageView, ImageView imageView, TextView textView3, NestedScrollView nestedScrollView2, View view, ImageView imageView2, TextView textView4, ConstraintLayout constraintLayout, TextView textView5, TextView textView6) {
        this.rootView = nestedScrollView;
        this.webView = webView;
        this.titleView = textView;
        this.container = linearLayout;
        this.subtitleView = materialTextView;
        this.dateView = textView2;
        this.authorIcon = appCompatImageView;
        this.shareIcon = imageView;
        this.sourceView = textView3;
        this.scrollContent = nestedScrollView2;
        this.bannerIcon = imageView2;
        this.bodyView = textView4;
        this.footerLayout = constraintLayout;
        this.footerTitle = textView5;
        this.footerText = textView6;
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent. The null parent is harmless only because the attach flag is
     * false, so addView is never reached.
     */
    public static ArticleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true the caller must supply a non-null viewGroup, or addView throws. With z false,
     * a parent, if given, only supplies layout parameters.
     */
    public static ArticleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attach set to false and then adding by hand keeps the returned view as
        // the layout root rather than the parent, which is what bind needs.
        View inflate = layoutInflater.inflate(LayoutIds.article, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Requires every listed child to exist below view and view itself to be a NestedScrollView. A
     * wrong root type fails with ClassCastException rather than the missing-view exception.
     */
    public static ArticleBinding bind(View view) {
        String str;
        // i always holds the id being searched. When a lookup fails, the code after the nested
        // checks reports exactly that id; for example titleView, if the web view was found but the
        // title was not.
        int i = ViewIds.webView;
        WebView webView = (WebView) ViewBindings.findChildViewById(view, i);
        if (webView != null) {
            i = ViewIds.titleView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ViewIds.container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = ViewIds.subtitleView;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                    if (materialTextView != null) {
                        i = ViewIds.dateView;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = ViewIds.authorIcon;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                            if (appCompatImageView != null) {
                                i = ViewIds.shareIcon;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView != null) {
                                    i = ViewIds.sourceView;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        // The root cast runs only after sourceView is found, so a
                                        // wrong root type surfaces only once the first eight
                                        // lookups have succeeded.
                                        NestedScrollView nestedScrollView = (NestedScrollView) view;
                                        i = ViewIds.divider;
                                        // The result is checked for null and passed on, so an
                                        // absent divider fails bind like any other view.
                                        View findChildViewById = ViewBindings.findChildViewById(view, i);
                                        if (findChildViewById != null) {
                                            i = ViewIds.bannerIcon;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (imageView2 != null) {
                                                i = ViewIds.bodyView;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView4 != null) {
                                                    i = ViewIds.footerLayout;
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                    if (constraintLayout != null) {
                                                        i = ViewIds.footerTitle;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView5 != null) {
                                                            i = ViewIds.footerText;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView6 != null) {
                                                                // The root is passed twice, filling both the private
                                                                // root and the public scrollContent with one object.
                                                                return new ArticleBinding(nestedScrollView, webView, textView, linearLayout, materialTextView, textView2, appCompatImageView, imageView, textView3, nestedScrollView, findChildViewById, imageView2, textView4, constraintLayout, textView5, textView6);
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
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // An id unknown to these resources makes it throw Resources.NotFoundException instead.
        str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
