/*
 * Gathers seven string resource ids of the deeplink screens, each under its R.string name
 * unchanged. Besides the upper-case error entries, it also holds facesheetTitle, CONSENT_LINK and
 * YOU_CONSENT_TO_SHARE_DATA.
 */
package app.deeplink;

import com.calnovex.patient.R;

/**
 * String resource ids of the app.deeplink screens.
 */
public final class ErrorStringRes {
    public static final int facesheetTitle = R.string.facesheetTitle;
    public static final int INVALID_AUTH_ID = R.string.INVALID_AUTH_ID;
    public static final int VERIFICATION_API_ERROR = R.string.VERIFICATION_API_ERROR;
    public static final int DUPLICATE_DOCTOR = R.string.DUPLICATE_DOCTOR;
    public static final int INVALID_DOCTOR_CODE = R.string.INVALID_DOCTOR_CODE;
    public static final int CONSENT_LINK = R.string.CONSENT_LINK;
    public static final int YOU_CONSENT_TO_SHARE_DATA = R.string.YOU_CONSENT_TO_SHARE_DATA;

    private ErrorStringRes() {
    }
}
