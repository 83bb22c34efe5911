/*
 * Binds a list screen whose root is a LinearLayout holding a LoaderButton, a MaterialButton, a
 * RecyclerView and three AppCompatTextViews, and can inflate that layout itself. inflate hands the
 * new view to bind, which checks six child ids in order and throws naming the first one whose
 * lookup returns null. Unlike most bindings here, the root is cast partway through the chain,
 * after the third lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import binding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class RecyclerListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LoaderButton loaderButton;
    public final MaterialButton materialButton;
    /**
     * titleText comes from ViewIds.labelText, subtitleText from listFirstText and footerText from
     * listSecondText; the field names do not follow the ids.
     */
    public final AppCompatTextView titleText;
    public final RecyclerView recyclerView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;

    private RecyclerListBinding(LinearLayout rootView, LoaderButton listLoaderButton, MaterialButton listMaterialButton, AppCompatTextView labelText, LinearLayout rootLayout, RecyclerView recyclerView, AppCompatTextView listFirstText, AppCompatTextView listSecondText) {
        this.rootView = rootView;
        this.loaderButton = listLoaderButton;
        this.materialButton = listMaterialButton;
        this.titleText = labelText;
        this.recyclerView = recyclerView;
        this.subtitleText = listFirstText;
        this.footerText = listSecondText;
    }

    public static RecyclerListBinding bind(View view) {
        int id = ViewIds.listLoaderButton;
        LoaderButton listLoaderButton = (LoaderButton) ViewBindings.findChildViewById(view, id);
        if (listLoaderButton != null) {
            id = ViewIds.listMaterialButton;
            MaterialButton listMaterialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (listMaterialButton != null) {
                id = ViewIds.labelText;
                AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (labelText != null) {
                    // The cast sits inside the chain: a root that is not a LinearLayout fails with
                    // ClassCastException once the first three children are found, before the
                    // recyclerView, listFirstText and listSecondText lookups run.
                    LinearLayout rootLayout = (LinearLayout) view;
                    id = ViewIds.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = ViewIds.listFirstText;
                        AppCompatTextView listFirstText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (listFirstText != null) {
                            id = ViewIds.listSecondText;
                            AppCompatTextView listSecondText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (listSecondText != null) {
                                return new RecyclerListBinding(rootLayout, listLoaderButton, listMaterialButton, labelText, rootLayout, recyclerView, listFirstText, listSecondText);
                            }
                        }
                    }
                }
            }
        }
        // Example: if listFirstText is absent, id was last set to ViewIds.listFirstText, so that
        // name appears in the message and listSecondText is not checked.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static RecyclerListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so that the call returns the new root bind expects, while the
        // parent still supplies layout params; a true attachToParent requires a non-null viewGroup
        // for the addView call.
        View view = layoutInflater.inflate(LayoutIds.resLayoutRecyclerList, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
