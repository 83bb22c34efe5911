/*
 * Collects the view ids of the app.resources2 screens and their bindings as R.id values. Code
 * finds views through these fields rather than R directly. Most field names match their XML ids,
 * but a few do not.
 */
package app.resources2;

import com.calnovex.patient.R;

/**
 * View ids of the app.resources2 screens and their bindings.
 */
public final class IdRes {
    /**
     * Buttons, labels and containers come in first/second and primary/secondary pairs, so a change
     * to one layout may need its pair's id too.
     */
    public static final int firstButton = R.id.firstButton;
    public static final int secondButton = R.id.secondButton;
    public static final int topLayout = R.id.topLayout;
    public static final int contentContainer = R.id.contentContainer;
    public static final int firstLabel = R.id.firstLabel;
    public static final int secondLabel = R.id.secondLabel;
    public static final int progressBar = R.id.progressBar;
    public static final int inputField = R.id.inputField;
    public static final int formLayout = R.id.formLayout;
    public static final int primaryButton = R.id.primaryButton;
    public static final int secondaryButton = R.id.secondaryButton;
    public static final int buttonsLayout = R.id.buttonsLayout;
    public static final int heading = R.id.heading;
    public static final int footerLayout = R.id.footerLayout;
    public static final int constraintContainer = R.id.constraintContainer;
    public static final int hint = R.id.hint;
    public static final int title = R.id.title;
    public static final int rowTitle = R.id.rowTitle;
    public static final int subtitle = R.id.subtitle;
    public static final int thumbnail = R.id.thumbnail;
    public static final int badgeImage = R.id.badgeImage;
    public static final int image = R.id.image;
    public static final int badge = R.id.badge;
    /**
     * loaderButton and secondLoaderButton are two distinct ids; a screen with both needs both.
     */
    public static final int loaderButton = R.id.loaderButton;
    public static final int label = R.id.label;
    public static final int container = R.id.container;
    public static final int infoText = R.id.infoText;
    public static final int secondLoaderButton = R.id.secondLoaderButton;
    public static final int loadingProgress = R.id.loadingProgress;
    public static final int recyclerView = R.id.recyclerView;
    public static final int actionButton = R.id.actionButton;
    public static final int messageText = R.id.messageText;
    public static final int titleText = R.id.titleText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int icon = R.id.icon;
    public static final int rowText = R.id.rowText;
    public static final int rowImage = R.id.rowImage;
    public static final int itemTitle = R.id.itemTitle;
    public static final int tagTextView = R.id.tagTextView;
    /**
     * topicSelection holds R.id.changeRequestId, so trace it in XML under that id, not under the
     * field's name.
     */
    public static final int topicSelection = R.id.changeRequestId;
    public static final int backDestination = R.id.backDestination;
    /**
     * historyList, historyDetail and appointmentHome hold R.id.summaryErrorId, errorTwoId and
     * errorOneId. A lookup through these fields finds whatever element carries those XML ids, so
     * renaming them in XML changes what these fields reach.
     */
    public static final int historyList = R.id.summaryErrorId;
    public static final int historyDetail = R.id.errorTwoId;
    public static final int appointmentHome = R.id.errorOneId;
    /**
     * Unlike the three above, pastAppointments keeps the same name as its XML id.
     */
    public static final int pastAppointments = R.id.pastAppointments;

    private IdRes() {
    }
}
