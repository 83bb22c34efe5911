/*
 * Names the three drawable resource ids of the checklist screens, copied unchanged from R.drawable
 * under shorter names.
 */
package app.checklist.state;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the app.checklist.state screens.
 */
public final class ChecklistDrawables {
    public static final int completeIcon = R.drawable.complete_icon;
    public static final int naIcon = R.drawable.na_icon;
    public static final int doctorAvatar = R.drawable.doctor_avatar;

    private ChecklistDrawables() {
    }
}
