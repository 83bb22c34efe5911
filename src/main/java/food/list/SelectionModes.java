/*
 * Re-exports R.id values used by the food-list screens as static int constants; despite the class
 * name, none of them is one of the FoodListModes values. Most constants share their resource's
 * name, but the five input constants reuse form field ids, and the private constructor blocks
 * instances.
 */
package food.list;

import com.calnovex.patient.R;

/**
 * View ids of the food.list screens and their bindings.
 */
public final class SelectionModes {
    public static final int submitButton = R.id.submitButton;
    public static final int formTitleView = R.id.formTitleView;
    public static final int nameField = R.id.nameField;
    public static final int emailField = R.id.emailField;
    public static final int phoneField = R.id.phoneField;
    public static final int labelView = R.id.labelView;
    public static final int container = R.id.container;
    public static final int textLabel = R.id.textLabel;
    public static final int noteInput = R.id.noteInput;
    public static final int labelThree = R.id.labelThree;
    public static final int addressField = R.id.addressField;
    public static final int cityField = R.id.cityField;
    public static final int zipField = R.id.zipField;
    public static final int summaryView = R.id.summaryView;
    public static final int commentInput = R.id.commentInput;
    public static final int titleView = R.id.titleView;
    public static final int headerView = R.id.headerView;
    public static final int subtitleView = R.id.subtitleView;
    /**
     * The four divider ids are numbered rather than named by what they separate; each is a
     * distinct resource.
     */
    public static final int dividerOne = R.id.dividerOne;
    public static final int dividerTwo = R.id.dividerTwo;
    public static final int dividerThree = R.id.dividerThree;
    public static final int dividerFour = R.id.dividerFour;
    public static final int labelOne = R.id.labelOne;
    public static final int caloriesView = R.id.caloriesView;
    public static final int macroNutrientView = R.id.macroNutrientView;
    public static final int proteinView = R.id.proteinView;
    public static final int labelTwo = R.id.labelTwo;
    public static final int proteinLayout = R.id.proteinLayout;
    public static final int labelFour = R.id.labelFour;
    public static final int fiberView = R.id.fiberView;
    public static final int labelFive = R.id.labelFive;
    public static final int fiberLayout = R.id.fiberLayout;
    public static final int sodiumView = R.id.sodiumView;
    public static final int amountInput = R.id.amountInput;
    public static final int spacerView = R.id.spacerView;
    public static final int saveButton = R.id.saveButton;
    public static final int labelSix = R.id.labelSix;
    public static final int footerView = R.id.footerView;
    public static final int cancelButton = R.id.cancelButton;
    public static final int optionsGroup = R.id.optionsGroup;
    /**
     * option1 to option4 are four separate ids, so code that picks an option by index has to map
     * the index to one of them itself.
     */
    public static final int option1 = R.id.option1;
    public static final int option2 = R.id.option2;
    public static final int option3 = R.id.option3;
    public static final int option4 = R.id.option4;
    public static final int radioGroup = R.id.radioGroup;
    public static final int recyclerView = R.id.recyclerView;
    public static final int searchTitleView = R.id.searchTitleView;
    public static final int progressBar = R.id.progressBar;
    public static final int searchView = R.id.searchView;
    public static final int contentGroup = R.id.contentGroup;
    public static final int footerLabelView = R.id.footerLabelView;
    public static final int textView = R.id.textView;
    public static final int firstLabel = R.id.firstLabel;
    public static final int secondLabel = R.id.secondLabel;
    public static final int thirdLabel = R.id.thirdLabel;
    /**
     * SEARCH, HISTORY and RELOAD_CATEGORY keep the exact upper case of their resource names.
     */
    public static final int SEARCH = R.id.SEARCH;
    public static final int HISTORY = R.id.HISTORY;
    public static final int RELOAD_CATEGORY = R.id.RELOAD_CATEGORY;
    /**
     * ENERGY_INPUT equals nameField: both hold R.id.nameField, so a lookup with either returns the
     * same view, and renaming that resource changes both.
     */
    public static final int ENERGY_INPUT = R.id.nameField;
    /**
     * Holds R.id.emailField, the same int as emailField.
     */
    public static final int CARBOHYDRATES_INPUT = R.id.emailField;
    /**
     * Holds R.id.zipField, the same int as zipField.
     */
    public static final int SUGAR_INPUT = R.id.zipField;
    /**
     * Holds R.id.addressField, the same int as addressField.
     */
    public static final int PROTEIN_INPUT = R.id.addressField;
    /**
     * Holds R.id.phoneField, the same int as phoneField.
     */
    public static final int TOTAL_FAT_INPUT = R.id.phoneField;
    /**
     * These three and DEFAULT below are plain R.id values; nothing in this class ties them to a
     * navigation graph.
     */
    public static final int SUBMITTED_DESTINATION = R.id.SUBMITTED_DESTINATION;
    public static final int FOOD_READY_DESTINATION = R.id.FOOD_READY_DESTINATION;
    public static final int SAVE_SUCCESS_DESTINATION = R.id.SAVE_SUCCESS_DESTINATION;
    public static final int DEFAULT = R.id.DEFAULT;
    /**
     * added and updated are lower-case ids distinct from each other; food_home and action_delete
     * keep the underscores of their resource names.
     */
    public static final int added = R.id.added;
    public static final int updated = R.id.updated;
    public static final int food_home = R.id.food_home;
    public static final int action_delete = R.id.action_delete;

    private SelectionModes() {
    }
}
