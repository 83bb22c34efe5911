/*
 * Binds an inflated layout whose root is a LinearLayout and which holds a LoaderButton, a
 * MessageVitalProtocolView, four TextViews, an ImageView and a nested LinearLayout. bind checks
 * the eight child ids in a fixed order and throws a NullPointerException naming the first id whose
 * lookup returns null. Only after all eight succeed does it cast the root and call the private
 * constructor. Callers supply an already inflated root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.core.view.LoaderButton;
import com.calnovex.patient.vitals.vitalprotocol.MessageVitalProtocolView;

import androidx.viewbinding.ViewBinding;
import binding.ViewBindings;
import app.res.ViewIds;

public final class VitalProtocolBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LoaderButton btnSave;
    public final MessageVitalProtocolView protocolView;
    /**
     * valueText and unitText come from ViewIds.protocolFirstText and protocolSecondText;
     * vital2ValueTv and vital2UnitTv come from protocolThirdText and protocolFourthText, which are
     * looked up after the container.
     */
    public final TextView valueText;
    public final TextView unitText;
    public final ImageView iconImage;
    /**
     * Filled from ViewIds.protocolLayout, a looked-up view separate from the root LinearLayout
     * that getRoot returns.
     */
    public final LinearLayout vitalResponseContainer;
    public final TextView vital2ValueTv;
    public final TextView vital2UnitTv;

    /**
     * The root view is stored and returned by getRoot.
     */
    private VitalProtocolBinding(LinearLayout rootView, LoaderButton loaderButton, MessageVitalProtocolView messageVitalProtocolView, TextView protocolFirstText, TextView protocolSecondText, ImageView protocolImage, LinearLayout protocolLayout, TextView protocolThirdText, TextView protocolFourthText) {
        this.rootView = rootView;
        this.btnSave = loaderButton;
        this.protocolView = messageVitalProtocolView;
        this.valueText = protocolFirstText;
        this.unitText = protocolSecondText;
        this.iconImage = protocolImage;
        this.vitalResponseContainer = protocolLayout;
        this.vital2ValueTv = protocolThirdText;
        this.vital2UnitTv = protocolFourthText;
    }

    public static VitalProtocolBinding bind(View view) {
        // This ViewIds.loaderButton id is the same one that BrareLixBinding, CounterLogBinding and
        // ScrollCounterBinding use for their btnSave field.
        int id = ViewIds.loaderButton;
        LoaderButton loaderButton = (LoaderButton) ViewBindings.findChildViewById(view, id);
        if (loaderButton != null) {
            id = ViewIds.messageVitalProtocolView;
            MessageVitalProtocolView messageVitalProtocolView = (MessageVitalProtocolView) ViewBindings.findChildViewById(view, id);
            if (messageVitalProtocolView != null) {
                id = ViewIds.protocolFirstText;
                TextView protocolFirstText = (TextView) ViewBindings.findChildViewById(view, id);
                if (protocolFirstText != null) {
                    id = ViewIds.protocolSecondText;
                    TextView protocolSecondText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (protocolSecondText != null) {
                        id = ViewIds.protocolImage;
                        ImageView protocolImage = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (protocolImage != null) {
                            id = ViewIds.protocolLayout;
                            LinearLayout protocolLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (protocolLayout != null) {
                                id = ViewIds.protocolThirdText;
                                // Example: if only protocolFourthText is absent, seven lookups
                                // succeed and id ends at ViewIds.protocolFourthText, so the
                                // message names that view.
                                TextView protocolThirdText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (protocolThirdText != null) {
                                    id = ViewIds.protocolFourthText;
                                    TextView protocolFourthText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (protocolFourthText != null) {
                                        // The root cast follows all eight checks; a root of
                                        // another type raises ClassCastException rather than the
                                        // missing-view message.
                                        return new VitalProtocolBinding((LinearLayout) view, loaderButton, messageVitalProtocolView, protocolFirstText, protocolSecondText, protocolImage, protocolLayout, protocolThirdText, protocolFourthText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
