/*
 * Holds R.id values for the checklist screens under short names, one int per field. These are ids
 * only, so views are still found with findViewById or a binding. Equal ints in other holders refer
 * to the same id; progressBar, subtitleText and footerText in the deeplink ViewIds read the same
 * R.id entries as the fields here.
 */
package app.checklist.state;

import com.calnovex.patient.R;

/**
 * View ids of the app.checklist.state screens and their bindings.
 */
public final class ChecklistDefaults {
    public static final int listButton = R.id.listButton;
    public static final int buttonList = R.id.buttonList;
    public static final int listContainer = R.id.listContainer;
    public static final int progressBar = R.id.progressBar;
    public static final int toolbarTitle = R.id.toolbarTitle;
    /**
     * title is a view id, while ChecklistStrings.title of the same name is a string id, and both
     * are plain ints. Mixing them up compiles and fails only at run time: findViewById given the
     * string id returns null, and getString given the view id throws Resources.NotFoundException.
     */
    public static final int title = R.id.title;
    public static final int infoGroup = R.id.infoGroup;
    public static final int iconOne = R.id.iconOne;
    public static final int icon = R.id.icon;
    public static final int group = R.id.group;
    public static final int textOne = R.id.textOne;
    public static final int textTwo = R.id.textTwo;
    public static final int iconThree = R.id.iconThree;
    public static final int subtitle = R.id.subtitle;
    public static final int footerText = R.id.footerText;
    public static final int endlessList = R.id.endlessList;
    public static final int loaderButton = R.id.loaderButton;
    public static final int formContainer = R.id.formContainer;
    public static final int submitButton = R.id.submitButton;
    public static final int input = R.id.input;
    public static final int inputLayout = R.id.inputLayout;
    public static final int optionOne = R.id.optionOne;
    public static final int optionTwo = R.id.optionTwo;
    public static final int optionGroup = R.id.optionGroup;
    public static final int recyclerView = R.id.recyclerView;
    public static final int guideline = R.id.guideline;
    public static final int infoIcon = R.id.infoIcon;
    public static final int infoTitle = R.id.infoTitle;
    public static final int detailText = R.id.detailText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int titleTv = R.id.titleTv;
    public static final int notesTv = R.id.notesTv;
    public static final int backgroundView = R.id.backgroundView;
    public static final int statusTv = R.id.statusTv;
    public static final int chevronIv = R.id.chevronIv;
    public static final int defaultPosition = R.id.defaultPosition;
    public static final int navHostFragment = R.id.navHostFragment;
    public static final int checklistFragment = R.id.checklistFragment;
    public static final int checklistDetail = R.id.checklistDetail;
    public static final int logFragment = R.id.logFragment;
    /**
     * checklistTask here is the view id R.id.checklistTask, while ChecklistLayouts.checklistTask
     * is R.layout.checklist_task. Inflate with the layout one and look up views with this one.
     */
    public static final int checklistTask = R.id.checklistTask;
    public static final int checklistEmpty = R.id.checklistEmpty;

    private ChecklistDefaults() {
    }
}
