/*
 * Gathers view ids used by the res screens' layouts and bindings, each under its resource's own
 * name.
 */
package res;

import com.calnovex.patient.R;

/**
 * View ids of the res screens and their bindings.
 */
public final class ViewIds {
    /**
     * Views are looked up by these ids, so renaming an id in a layout means renaming its field
     * here too.
     */
    public static final int errorIcon = R.id.errorIcon;
    public static final int contactIcon = R.id.contactIcon;
    public static final int retryIcon = R.id.retryIcon;
    public static final int label = R.id.label;
    public static final int image = R.id.image;
    public static final int text = R.id.text;
    public static final int itemIcon = R.id.itemIcon;
    public static final int primaryText = R.id.primaryText;
    public static final int secondaryText = R.id.secondaryText;
    public static final int list = R.id.list;
    /**
     * optionOne to optionThree and radioOne to radioTwo are sibling slots in one row, named by
     * position.
     */
    public static final int optionOne = R.id.optionOne;
    public static final int includedIndicator = R.id.includedIndicator;
    public static final int hintText = R.id.hintText;
    public static final int optionTwo = R.id.optionTwo;
    public static final int optionThree = R.id.optionThree;
    public static final int statusIcon = R.id.statusIcon;
    public static final int titleText = R.id.titleText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int profileTitle = R.id.profileTitle;
    public static final int profileSelection = R.id.profileSelection;
    public static final int radioOne = R.id.radioOne;
    public static final int radioTwo = R.id.radioTwo;
    public static final int screenTitle = R.id.screenTitle;
    public static final int screenList = R.id.screenList;
    public static final int primaryButton = R.id.primaryButton;
    public static final int progressBar = R.id.progressBar;
    public static final int secondaryButton = R.id.secondaryButton;

    /**
     * The private constructor leaves the class as a holder of static ids only.
     */
    private ViewIds() {
    }
}
