package flavor;

import android.content.Context;

import com.calnovex.patient.R;

/**
 * What differs between the app's flavors ("doctorplan", "gerdhelp", ...): the flavor's name and id
 * and its support texts, read from this build's resources.
 */
public final class FlavorConfig {
    private final Context context;
    private final boolean debug;

    private FlavorConfig(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
    }

    public static FlavorConfig create(Context context, boolean debug) {
        // Keeps the application context, so holding this config never holds on to an Activity.
        return new FlavorConfig(context.getApplicationContext(), debug);
    }

    public String getApplicationId() {
        return context.getPackageName();
    }

    public String getFlavorName() {
        return context.getString(R.string.flavor_name);
    }

    public String getFlavor() {
        // Same value as getFlavorName.
        return getFlavorName();
    }

    /** Sent as the doctor code by flavors that are not "doctorplan". */
    public String getFlavorId() {
        return context.getString(R.string.flavor_id);
    }

    public boolean isDoctorPlan() {
        // Compares to the exact lowercase literal; a flavor_name spelled any other way makes this
        // false.
        return "doctorplan".equals(getFlavorName());
    }

    public boolean isNotGerdHelp() {
        // Negated: every flavor name other than exactly "gerdhelp", including a different
        // spelling, counts as not gerdhelp.
        return !"gerdhelp".equals(getFlavorName());
    }

    public String getSupportTitle() {
        return context.getString(R.string.flavor_support_title);
    }

    public String getTeamName() {
        return context.getString(R.string.flavor_team_name);
    }

    public String getContactSupportText() {
        return context.getString(R.string.flavor_contact_support_text);
    }

    /** The product's name as the patient sees it. */
    public String getBrandName() {
        return context.getString(R.string.app_name);
    }
}
