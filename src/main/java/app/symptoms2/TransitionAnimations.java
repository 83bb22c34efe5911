/*
 * Keeps four animation resource ids of the symptom screens as static int constants read from R;
 * the private constructor blocks instances.
 */
package app.symptoms2;

import com.calnovex.patient.R;

/**
 * Animation resource ids of the app.symptoms2 screens.
 */
public final class TransitionAnimations {
    public static final int enter = R.anim.enter;
    public static final int exit = R.anim.exit;
    public static final int pop_enter = R.anim.pop_enter;
    public static final int pop_exit = R.anim.pop_exit;

    private TransitionAnimations() {
    }
}
