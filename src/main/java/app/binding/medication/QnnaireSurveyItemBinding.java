/*
 * Binds the qnnaire_survey_item layout's title and doctor-name text views. inflate always inflates
 * unattached, adds the row to parent when asked, and passes the root to bind. bind checks the two
 * views in order and throws, naming the missing one.
 */
package app.binding.medication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.patient.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a questionnaire row of the home card: the questionnaire's title and its doctor's name.
 */
public final class QnnaireSurveyItemBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final TextView title;
    public final TextView doctorName;

    private QnnaireSurveyItemBinding(LinearLayout rootLayout, TextView title, TextView doctorName) {
        this.rootLayout = rootLayout;
        this.title = title;
        this.doctorName = doctorName;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Parent must be non-null when attach is true. With attach false it may be null and only
     * supplies layout parameters.
     */
    public static QnnaireSurveyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.qnnaire_survey_item, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    public static QnnaireSurveyItemBinding bind(View view) {
        // id starts at title and moves to doctorName only after title is found, so the exception
        // names the first missing view.
        int id = R.id.title;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = R.id.doctorName;
            TextView doctorView = (TextView) ViewBindings.findChildViewById(view, id);
            if (doctorView != null) {
                return new QnnaireSurveyItemBinding((LinearLayout) view, titleView, doctorView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
