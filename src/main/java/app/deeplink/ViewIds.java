/*
 * Maps R.id values to constants for the deeplink screens. Most fields carry the name of their
 * resource, but the last six are aliases. defaultLinkId and PROFILE both hold R.id.returnFragment.
 * maleRb, femaleRb, otherRb and ratherRb reuse the ids of active_badge_text, bottom_view,
 * calender_two and clear_label. Code that compares a view's id against these constants cannot tell
 * an alias from its source.
 */
package app.deeplink;

import com.calnovex.patient.R;

/**
 * View ids of the app.deeplink screens and their bindings.
 */
public final class ViewIds {
    /**
     * The camelCase fields from here down to bottomSpacer each copy their resource name. Renaming
     * a field changes only the Java name, never the id in the layouts.
     */
    public static final int panelTitle = R.id.panelTitle;
    public static final int panelSubtitle = R.id.panelSubtitle;
    public static final int contentView = R.id.contentView;
    public static final int panelFooter = R.id.panelFooter;
    public static final int add_logo = R.id.add_logo;
    public static final int admin_down_card = R.id.admin_down_card;
    public static final int date_picker = R.id.date_picker;
    public static final int linearContainer = R.id.linearContainer;
    /**
     * titleText, subtitleText, footerText and errorText are separate entries here; subtitleText
     * and footerText hold the same ints as the fields of those names in ChecklistDefaults.
     */
    public static final int titleText = R.id.titleText;
    public static final int topPanel = R.id.topPanel;
    public static final int subtitleText = R.id.subtitleText;
    public static final int valueText = R.id.valueText;
    public static final int primaryButton = R.id.primaryButton;
    public static final int captionText = R.id.captionText;
    public static final int detailsLayout = R.id.detailsLayout;
    public static final int headerLabel = R.id.headerLabel;
    public static final int bottomPanel = R.id.bottomPanel;
    public static final int labelText = R.id.labelText;
    public static final int hintText = R.id.hintText;
    public static final int toggleSwitch = R.id.toggleSwitch;
    public static final int messageText = R.id.messageText;
    public static final int actionsLayout = R.id.actionsLayout;
    public static final int footerText = R.id.footerText;
    public static final int leftLayout = R.id.leftLayout;
    public static final int rightLayout = R.id.rightLayout;
    public static final int badgeText = R.id.badgeText;
    public static final int secondaryButton = R.id.secondaryButton;
    public static final int summaryPanel = R.id.summaryPanel;
    public static final int amountText = R.id.amountText;
    public static final int feeText = R.id.feeText;
    public static final int confirmButton = R.id.confirmButton;
    public static final int optionsLayout = R.id.optionsLayout;
    public static final int optionsLabel = R.id.optionsLabel;
    public static final int statusPanel = R.id.statusPanel;
    public static final int statusText = R.id.statusText;
    public static final int notesText = R.id.notesText;
    public static final int alertToggle = R.id.alertToggle;
    public static final int statusHint = R.id.statusHint;
    public static final int statusIcon = R.id.statusIcon;
    public static final int cancelButton = R.id.cancelButton;
    public static final int dividerView = R.id.dividerView;
    public static final int countText = R.id.countText;
    public static final int infoText = R.id.infoText;
    public static final int errorLabel = R.id.errorLabel;
    public static final int errorText = R.id.errorText;
    public static final int retryButton = R.id.retryButton;
    public static final int footerPanel = R.id.footerPanel;
    public static final int bottomSpacer = R.id.bottomSpacer;
    /**
     * The snake_case fields from here to search_view keep their resource names as written,
     * numbered suffixes such as tax_text_view11 and v_divider14 included, so a search for the XML
     * id also finds the constant.
     */
    public static final int appointment_setting = R.id.appointment_setting;
    public static final int badge_text_protection = R.id.badge_text_protection;
    public static final int field_label = R.id.field_label;
    public static final int bottom_nav_icon_messages = R.id.bottom_nav_icon_messages;
    public static final int calendar_action = R.id.calendar_action;
    public static final int see_more_text = R.id.see_more_text;
    public static final int calories_info_icon = R.id.calories_info_icon;
    public static final int battery_current = R.id.battery_current;
    public static final int height_picker = R.id.height_picker;
    public static final int home_appointment_arrow = R.id.home_appointment_arrow;
    public static final int main_container = R.id.main_container;
    public static final int num_picker = R.id.num_picker;
    public static final int under_component_container = R.id.under_component_container;
    public static final int content_group = R.id.content_group;
    public static final int tax_text_view11 = R.id.tax_text_view11;
    public static final int admin_up_card = R.id.admin_up_card;
    public static final int text_sub_title = R.id.text_sub_title;
    public static final int pdf_title_text_view = R.id.pdf_title_text_view;
    public static final int brain_yellow = R.id.brain_yellow;
    public static final int v_divider14 = R.id.v_divider14;
    public static final int action_button = R.id.action_button;
    /**
     * progressBar reads R.id.progressBar, as ChecklistDefaults.progressBar does, so both constants
     * hold the same int and match the same view.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int percentText = R.id.percentText;
    public static final int active_badge_text = R.id.active_badge_text;
    public static final int background_color = R.id.background_color;
    public static final int bottom_view = R.id.bottom_view;
    public static final int calender_two = R.id.calender_two;
    public static final int clear_label = R.id.clear_label;
    public static final int appointment_detail_end = R.id.appointment_detail_end;
    public static final int app_list = R.id.app_list;
    public static final int account_name_label = R.id.account_name_label;
    public static final int action_bar = R.id.action_bar;
    public static final int apple_login = R.id.apple_login;
    public static final int appointment_status = R.id.appointment_status;
    public static final int account_profile_user_icon = R.id.account_profile_user_icon;
    public static final int search_text_view = R.id.search_text_view;
    public static final int search_view = R.id.search_view;
    /**
     * defaultLinkId and PROFILE are equal ints, so code that compares against one also matches the
     * other. Used together as switch case labels, they would be duplicate constants, which Java
     * rejects.
     */
    public static final int defaultLinkId = R.id.returnFragment;
    /**
     * These four constants hold the ids of active_badge_text, bottom_view, calender_two and
     * clear_label. A check such as id == maleRb is also true for a view whose id is
     * R.id.active_badge_text. The four stay distinct from each other only because their four
     * source ids differ.
     */
    public static final int maleRb = R.id.active_badge_text;
    public static final int femaleRb = R.id.bottom_view;
    public static final int otherRb = R.id.calender_two;
    public static final int ratherRb = R.id.clear_label;
    public static final int PROFILE = R.id.returnFragment;

    private ViewIds() {
    }
}
