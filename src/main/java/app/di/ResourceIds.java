/*
 * Holds view id constants as int fields in two blocks. The first gives fixed numeric literals. The
 * second copies entries from the app's R.id so bindings and screens can look views up by the names
 * listed here. No code here computes or checks a value, and callers only read the static fields.
 * Some names share a value with another field, and some look-alike names read different R entries,
 * so the exact name picked decides which view a lookup finds.
 */
package app.di;

import com.calnovex.patient.R;

/**
 * Resource ids used by this module.
 */
public final class ResourceIds {
    /**
     * Literal ids are compile-time constants, so each class that reads one has the number fixed
     * into it when compiled. Changing a value here reaches a caller only once that caller is
     * rebuilt.
     */
    public static final int copyButton = 2131361843;

    public static final int title = 2131361853;

    public static final int txtShareCurrency = 2131361855;

    public static final int search_view = 2131361918;

    public static final int editText_email = 2131361977;

    public static final int btnPrivateChannel = 2131361988;

    public static final int btnReview = 2131362039;

    public static final int btnShare = 2131362040;

    public static final int btnRate = 2131362042;

    public static final int btnFeedback = 2131362045;

    public static final int ctvVip = 2131362048;

    public static final int txtOrderHeader = 2131362065;

    public static final int ctvMobile = 2131362077;

    /**
     * weekDropDown, yearDropDown, currencyDropDown and academicLevelDropDown are independent
     * literals; the shared suffix links nothing, and changing one leaves the rest unchanged.
     */
    public static final int weekDropDown = 2131362153;

    public static final int type = 2131362154;

    public static final int id6 = 2131362172;

    public static final int btnContinue = 2131362177;

    public static final int btnBalance = 2131362194;

    public static final int txtReviewGuidelines = 2131362230;

    public static final int yearDropDown = 2131362248;

    public static final int addTestimonyButton = 2131362267;

    public static final int ctvPrice = 2131362268;

    public static final int btnContact = 2131362274;

    public static final int textViewSavingPointToday = 2131362276;

    public static final int ctvServiceDesc = 2131362288;

    /**
     * units1Spinner and units2Spinner differ by one in value, but nothing in this class relies on
     * that order.
     */
    public static final int units1Spinner = 2131362304;

    public static final int units2Spinner = 2131362305;

    public static final int homeworkAmount = 2131362306;

    public static final int currencyDropDown = 2131362308;

    public static final int academicLevelDropDown = 2131362310;

    public static final int cancel_button = 2131362329;

    public static final int continue_button = 2131362330;

    public static final int fullscreen_button = 2131362333;

    public static final int fullScreenBtn = 2131362358;

    public static final int section2 = 2131362360;

    public static final int get_started = 2131362361;

    public static final int aiToolsRV = 2131362449;

    public static final int btnHireExpert = 2131362478;

    public static final int btnCallSupport = 2131362496;

    public static final int btnRequestCallback = 2131362499;

    public static final int btnWhatsApp = 2131362507;

    public static final int btnTelegram = 2131362508;

    public static final int btnMaterialSuggestions = 2131362521;

    public static final int btnCallExpert = 2131362542;

    public static final int layoutTabs = 2131362551;

    public static final int layoutStatusTabs = 2131362554;

    public static final int btnRefresh = 2131362569;

    public static final int tvStatus = 2131362616;

    public static final int layoutActionBar = 2131362638;

    public static final int dropdown_style = 2131362646;

    public static final int layoutId = 2131362676;

    public static final int toolbar = 2131362685;

    public static final int ctvABC = 2131362688;

    public static final int city = 2131362712;

    public static final int address2 = 2131362751;

    public static final int ctvPosition = 2131362752;

    public static final int postalCode = 2131362753;

    public static final int ctvLessonDescription = 2131362754;

    public static final int ctvName = 2131362755;

    public static final int customPriceTieredRadioButton = 2131362756;

    public static final int mButton = 2131362757;

    public static final int paypal = 2131362758;

    public static final int base_nudge_linear = 2131362761;

    public static final int labelEdtLessonDesc = 2131362762;

    public static final int btnAskAI = 2131362763;

    public static final int btnSpecialties = 2131362764;

    public static final int linearLayout = 2131362765;

    public static final int imgSpecialties = 2131362766;

    public static final int imgBack = 2131362767;

    public static final int btnChangePassword = 2131362768;

    public static final int editTextExpirationDate = 2131362781;

    public static final int detailsTxtSubTotal = 2131362830;

    public static final int textViewMonNum = 2131362842;

    public static final int categoryTwoRadioBtn = 2131362867;

    public static final int textViewSatNum = 2131362870;

    public static final int dueTime = 2131362872;

    public static final int aboutAppTxtview = 2131362893;

    public static final int dueDate = 2131362894;

    public static final int ctvPickableServiceDesc = 2131362919;

    public static final int nameSpinner = 2131362957;

    /**
     * Because this field is named id, code that also has a local variable or parameter named id
     * must write ResourceIds.id to reach this constant. Otherwise the local name hides it.
     */
    public static final int id = 2131362958;

    public static final int layoutExportPdf = 2131362991;

    public static final int layoutBilling = 2131362992;

    public static final int layoutEmail = 2131362993;

    public static final int addNoteButton = 2131362999;

    public static final int txtOrderNumber = 2131363016;

    public static final int txtCompanyName = 2131363032;

    public static final int barcode = 2131363101;

    public static final int btnWithdraw = 2131363110;

    public static final int cardView = 2131363112;

    public static final int note = 2131363113;

    public static final int password = 2131363121;

    public static final int txtOrderQuantityHeader = 2131363122;

    public static final int ctvOrderNo = 2131363127;

    public static final int txtPendingBalance = 2131363128;

    public static final int txtWalletBalance = 2131363143;

    public static final int email = 2131363157;

    public static final int btnAddCopiedCode = 2131363158;

    public static final int ctvService = 2131363160;

    public static final int mobile = 2131363161;

    public static final int txtTodayDate = 2131363216;

    public static final int number = 2131363226;

    public static final int btnVip = 2131363232;

    public static final int clearButton = 2131363235;

    public static final int end = 2131363240;

    /**
     * start holds the same literal as ViewIds.start, so both names find the same view. Each class
     * keeps its own copy, so editing one leaves the other as it was.
     */
    public static final int start = 2131363241;

    public static final int materialButton = 2131363277;

    public static final int buttonNegative = 2131363282;

    public static final int covidHelpline = 2131363300;

    public static final int btnCardPayment = 2131363311;

    public static final int amount = 2131363316;

    public static final int progressBar = 2131363317;

    /**
     * The literal block runs in ascending numeric order from copyButton down to here. Keeping that
     * order lets a reader find a value, or spot a repeated one, by reading down the list.
     */
    public static final int home_view_pager = 2131363319;

    // The names the bindings and screens read, pointing at R.
    public static final int actionStrip = R.id.actionStrip;
    /**
     * Each field from here down copies one R.id entry. If a layout id is renamed or removed, this
     * class stops compiling instead of keeping a stale number, a check the literal block above
     * does not get.
     */
    public static final int frameContent = R.id.frameContent;
    public static final int linearContent = R.id.linearContent;
    public static final int recyclerView = R.id.recyclerView;
    public static final int cardImage = R.id.cardImage;
    public static final int cardText = R.id.cardText;
    public static final int nameText = R.id.nameText;
    /**
     * titleText reads R.id.titleText, a different entry from R.id.title_text read by title_text
     * below, so the two names are not interchangeable in a lookup.
     */
    public static final int titleText = R.id.titleText;
    public static final int durationText = R.id.durationText;
    public static final int iconImage = R.id.iconImage;
    public static final int centerIcon = R.id.centerIcon;
    public static final int statusText = R.id.statusText;
    public static final int dateText = R.id.dateText;
    public static final int amountText = R.id.amountText;
    public static final int captionText = R.id.captionText;
    public static final int badgeText = R.id.badgeText;
    public static final int headerImage = R.id.headerImage;
    public static final int animationView = R.id.animationView;
    public static final int textSwitcher = R.id.textSwitcher;
    public static final int labelText = R.id.labelText;
    public static final int headlineText = R.id.headlineText;
    public static final int descriptionText = R.id.descriptionText;
    public static final int infoText = R.id.infoText;
    public static final int endIcon = R.id.endIcon;
    public static final int cardLayout = R.id.cardLayout;
    public static final int divider = R.id.divider;
    /**
     * subtitle_text and subtitleText read two different R entries and can find different views.
     */
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int icon = R.id.icon;
    /**
     * value_text and valueText likewise read separate R entries.
     */
    public static final int value_text = R.id.value_text;
    public static final int icon_start_rail = R.id.icon_start_rail;
    public static final int card_title = R.id.card_title;
    public static final int dosage_value = R.id.dosage_value;
    public static final int card_subtitle = R.id.card_subtitle;
    public static final int timing_subtitle = R.id.timing_subtitle;
    public static final int right_icon = R.id.right_icon;
    /**
     * action_strip reads R.id.action_strip, while actionStrip at the top of this block reads
     * R.id.actionStrip, so they are two distinct ids despite the similar names.
     */
    public static final int action_strip = R.id.action_strip;
    /**
     * header_text and headerText further down are also separate R entries.
     */
    public static final int header_text = R.id.header_text;
    public static final int schedule_actions = R.id.schedule_actions;
    public static final int scheduled_medication = R.id.scheduled_medication;
    public static final int medication_group = R.id.medication_group;
    public static final int title_text = R.id.title_text;
    public static final int medication_list = R.id.medication_list;
    public static final int bottom_barrier = R.id.bottom_barrier;
    public static final int schedule_row = R.id.schedule_row;
    public static final int status_icon = R.id.status_icon;
    public static final int empty_icon = R.id.empty_icon;
    public static final int detail_group = R.id.detail_group;
    public static final int detail_title = R.id.detail_title;
    public static final int detail_text = R.id.detail_text;
    public static final int progress_indicator = R.id.progress_indicator;
    public static final int time_tab = R.id.time_tab;
    public static final int compliance_left_icon = R.id.compliance_left_icon;
    public static final int compliance_right_icon = R.id.compliance_right_icon;
    public static final int headerText = R.id.headerText;
    public static final int headerGroup = R.id.headerGroup;
    public static final int listIcon = R.id.listIcon;
    public static final int segmentedControl = R.id.segmentedControl;
    public static final int subtitleText = R.id.subtitleText;
    public static final int actionButton = R.id.actionButton;
    public static final int valueText = R.id.valueText;
    public static final int primaryText = R.id.primaryText;
    /**
     * The name does not match its source: toggleOn holds R.id.third_option, so a lookup by
     * toggleOn finds the view declared with that id.
     */
    public static final int toggleOn = R.id.third_option;
    /**
     * details_id reads the same entry as descriptionText, so both names hold one value and always
     * find the same view.
     */
    public static final int details_id = R.id.descriptionText;
    /**
     * subtitleTv equals headlineText, both reading R.id.headlineText; it shares no value with
     * subtitleText or subtitle_text.
     */
    public static final int subtitleTv = R.id.headlineText;
}
