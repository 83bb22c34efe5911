/*
 * Gives the view ids of a scrolling form and a task form as static fields, so callers can refer to
 * them through this class rather than through R.
 */
package resources;

import com.calnovex.patient.R;

/**
 * View ids of the resources screens and their bindings.
 */
public final class ViewIdRegistry {
    /**
     * Each field holds the R.id value of the same name.
     */
    public static final int scrollFormSubmit = R.id.scrollFormSubmit;
    public static final int scrollFormExtra = R.id.scrollFormExtra;
    public static final int scrollFormInput = R.id.scrollFormInput;
    public static final int scrollFormInputLayout = R.id.scrollFormInputLayout;
    public static final int taskFormLayout = R.id.taskFormLayout;
    public static final int taskFormTitle = R.id.taskFormTitle;
    public static final int taskFormSubtitle = R.id.taskFormSubtitle;
    public static final int taskFormExtra = R.id.taskFormExtra;
    public static final int taskFormSubmit = R.id.taskFormSubmit;
    public static final int taskFormProgress = R.id.taskFormProgress;
    public static final int taskFormInput = R.id.taskFormInput;
    public static final int taskFormInputLayout = R.id.taskFormInputLayout;

    /**
     * Private, so the class only holds its static ids and is never instantiated.
     */
    private ViewIdRegistry() {
    }
}
