package questionnaire.mapper;

import com.calnovex.patient.R;

/**
 * Animation resource ids of the questionnaire.mapper screens.
 */
public final class AnimationRes {
    /**
     * Animation resource ids for screen transitions, not view ids.
     */
    public static final int backEnter = R.anim.back_enter;
    public static final int backExit = R.anim.back_exit;

    private AnimationRes() {
    }
}
