/*
 * Copies view and navigation action ids of the app's R.id class into constants of the
 * questionnaire.mapper package, so its screens and bindings can use them without importing R. Each
 * field holds the same int as the R.id entry of the same name, with one exception noted below. All
 * of them come from one R class, so names that also appear in ListingIds, such as image, title and
 * caption, hold the same ints there.
 */
package questionnaire.mapper;

import com.calnovex.patient.R;

/**
 * View ids of the questionnaire.mapper screens and their bindings.
 */
public final class ActionIds {
    public static final int itemTitle = R.id.itemTitle;
    public static final int itemIcon = R.id.itemIcon;
    public static final int itemSubtitle = R.id.itemSubtitle;
    public static final int nameInput = R.id.nameInput;
    public static final int formTitle = R.id.formTitle;
    public static final int formSubtitle = R.id.formSubtitle;
    public static final int formHint = R.id.formHint;
    public static final int formFooter = R.id.formFooter;
    public static final int titleText = R.id.titleText;
    public static final int actionButton = R.id.actionButton;
    public static final int progressBar = R.id.progressBar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int scrollView = R.id.scrollView;
    public static final int messageText = R.id.messageText;
    public static final int iconImage = R.id.iconImage;
    public static final int guideline = R.id.guideline;
    public static final int leftImage = R.id.leftImage;
    public static final int rightImage = R.id.rightImage;
    public static final int leftContainer = R.id.leftContainer;
    public static final int cardTitle = R.id.cardTitle;
    public static final int cardSubtitle = R.id.cardSubtitle;
    public static final int bottomContainer = R.id.bottomContainer;
    public static final int contentLayout = R.id.contentLayout;
    public static final int contentText = R.id.contentText;
    public static final int image = R.id.image;
    public static final int detailTitle = R.id.detailTitle;
    public static final int detailSubtitle = R.id.detailSubtitle;
    public static final int infoText = R.id.infoText;
    public static final int label = R.id.label;
    public static final int title = R.id.title;
    public static final int primaryButton = R.id.primaryButton;
    public static final int secondaryButton = R.id.secondaryButton;
    public static final int loaderButton = R.id.loaderButton;
    public static final int pager = R.id.pager;
    public static final int headerImage = R.id.headerImage;
    public static final int profileTitle = R.id.profileTitle;
    public static final int profileSubtitle = R.id.profileSubtitle;
    public static final int avatarImage = R.id.avatarImage;
    public static final int nameText = R.id.nameText;
    public static final int optionGroup = R.id.optionGroup;
    public static final int listTitle = R.id.listTitle;
    public static final int descriptionText = R.id.descriptionText;
    public static final int headerText = R.id.headerText;
    public static final int bodyText = R.id.bodyText;
    public static final int footerButton = R.id.footerButton;
    public static final int caption = R.id.caption;
    public static final int firstText = R.id.firstText;
    public static final int secondText = R.id.secondText;
    /**
     * These two fields are navigation action ids, not view ids; the generated R.id class holds
     * both kinds, just as DetailDirections reads actionDetailToNext from it.
     */
    public static final int actionDetailToSurveyWelcome = R.id.actionDetailToSurveyWelcome;
    public static final int actionSurveyDetailToThankYouList = R.id.actionSurveyDetailToThankYouList;
    public static final int input = R.id.input;
    public static final int subtitleText = R.id.subtitleText;
    public static final int tileImage = R.id.tileImage;
    /**
     * optionText is the one field named differently from its entry: it maps to tv_question_radio,
     * so layouts declare that view under that id.
     */
    public static final int optionText = R.id.tv_question_radio;

    /**
     * The private constructor keeps the class from being instantiated; it is only a holder of
     * constants.
     */
    private ActionIds() {
    }
}
