/*
 * Copies drawable resource ids from R.drawable into constants for the questionnaire.mapper code.
 * Inside this package the name DrawableRes means this class unless androidx.annotation.DrawableRes
 * is imported explicitly, as BaseQuestionnaireActivity does.
 */
package questionnaire.mapper;

import com.calnovex.patient.R;

/**
 * Drawable resource ids of the questionnaire.mapper screens.
 */
public final class DrawableRes {
    public static final int thankYouIcon = R.drawable.thank_you_icon;
    public static final int navigationIcon = R.drawable.navigation_icon;
    public static final int profilePlaceholder = R.drawable.profile_placeholder;
    public static final int chipBackground = R.drawable.chip_background;
    public static final int signIcon = R.drawable.sign_icon;
    public static final int signedIcon = R.drawable.signed_icon;
    public static final int radioCheck = R.drawable.radio_check;

    private DrawableRes() {
    }
}
