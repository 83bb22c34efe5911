package app.checklist.state;

import com.calnovex.patient.R;

/**
 * Layout ids of the app.checklist.state screens and their bindings.
 */
public final class IdleState {
    /**
     * Both are layout ids, to be inflated.
     */
    public static final int infoLayout = R.layout.info_layout;
    public static final int rootLayout = R.layout.root_layout;

    private IdleState() {
    }
}
