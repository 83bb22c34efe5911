package support;

import com.calnovex.patient.R;

/**
 * View ids of the support screens and their bindings.
 */
public final class DimensionUtils {
    public static final int button = R.id.button;
    public static final int rowMessage = R.id.rowMessage;
    public static final int input = R.id.input;
    public static final int message = R.id.message;
    public static final int inputLayout = R.id.inputLayout;

    /**
     * Holds only ids, so the private constructor keeps it from being instantiated.
     */
    private DimensionUtils() {
    }
}
