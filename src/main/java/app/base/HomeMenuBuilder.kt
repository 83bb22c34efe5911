/*
 * Fills an Android Menu with rows whose visible content is an IconTextRow action view rather than
 * the item's own title. addMenuList walks a list of models and maps each known TrackerType to a
 * fixed item id, label and icon, putting most in the data group and help in the default group.
 * addDefaultItems and addTitledItem add the profile row and a titled divider row to the default
 * group. The order values decide placement: data items use their list index, help uses 99, profile
 * 100 and the titled row 101. Callers supply the Menu and Context, and the builder holds no state,
 * so its methods can be called in any order.
 */
package app.base

import android.content.Context
import android.view.Menu

import com.calnovex.patient.models.TrackerType
import resources.R
import app.ui.row.IconTextRow

class HomeMenuBuilder {

    /**
     * Adds one item whose label is a string resource id, handed to the row view together with the
     * icon and tint. The item is created with a null title, so the row is the only place the label
     * is set.
     */
    private fun addActionItem(
        menu: Menu,
        context: Context,
        groupId: Int,
        itemId: Int,
        order: Int,
        title: Int,
        icon: Int,
        drawableTint: Int
    ) {
        // With a null title the menu item carries no text of its own, and the label shows only
        // through the action view set below.
        val item = menu.add(groupId, itemId, order, null)
        // A new row view is built for every item, so each call needs a live Context and no view is
        // shared between items.
        val actionView = IconTextRow(context)
        actionView.setIconAndTextRes(icon, title, drawableTint)
        // The action view must go on the item that was just added; without it the item would have
        // neither text nor icon.
        item.actionView = actionView
    }

    /**
     * Works like addActionItem, except that the label is a ready String passed to setIconAndText
     * instead of a resource id, for text known only at run time.
     */
    private fun addTextItem(
        menu: Menu,
        context: Context,
        groupId: Int,
        itemId: Int,
        order: Int,
        title: String,
        icon: Int,
        drawableTint: Int
    ) {
        val item = menu.add(groupId, itemId, order, null)
        val actionView = IconTextRow(context)
        actionView.setIconAndText(icon, title, drawableTint)
        item.actionView = actionView
    }

    /**
     * Adds the profile row to the default group at order 100, after help's 99 from addMenuList and
     * before the titled row's 101.
     */
    fun addDefaultItems(menu: Menu, context: Context, isUrgent: Boolean) {

        val groupId = R.id.default_menu_group
        val itemId = R.id.menu_action_profile
        val order = 100
        // When isUrgent is true, the tint argument is R.drawable.labelSO. Otherwise it is 0, the
        // value every other row in this builder passes.
        val colorID = if (isUrgent) R.drawable.labelSO else 0

        addActionItem(
            menu,
            context,
            groupId,
            itemId,
            order,
            R.string.label_profile,
            R.drawable.ic_profile_blue,
            colorID
        )

    }

    /**
     * Adds a row showing the given title beside a divider icon. Nothing here checks for an
     * existing item, so calling it twice adds two items with the same id.
     */
    fun addTitledItem(menu: Menu, context: Context, title: String) {
        val groupId = R.id.default_menu_group
        val itemId = R.id.menu_action_title
        // 101 is the highest fixed order in this builder, which places this row after help and
        // profile.
        val order = 101
        addTextItem(
            menu,
            context,
            groupId,
            itemId,
            order,
            title,
            R.drawable.ic_divider_curved_short,
            0
        )
    }

    // Items are ordered by their position in the list; help always goes near the end of the default group.
    fun addMenuList(menu: Menu, menuList: List<com.calnovex.patient.models.Menu>, context: Context) {
        // The index counts every entry, including skipped and help entries, so order values can
        // have gaps. For [VITAL, HELP, FOOD], vitals gets 0, help gets 99 and food gets 2. Data
        // rows stay below help's 99 only while the list holds fewer than 100 entries.
        menuList.forEachIndexed { index, menuItem ->
            when (menuItem.id) {
                // Every data-group branch follows one pattern: a fixed item id, label string and
                // icon per type, the order taken from the list position, and a tint of 0. A type
                // listed twice adds two items with the same id.
                TrackerType.ACTIVITIES -> {
                    val groupId = R.id.data_menu_group
                    val itemId = R.id.menu_action_activity
                    val order = index
                    addActionItem(
                        menu,
                        context,
                        groupId,
                        itemId,
                        order,
                        R.string.label_activity,
                        R.drawable.ic_activity_menue,
                        0
                    )
                }
                TrackerType.APPOINTMENT -> {
                    val groupId = R.id.data_menu_group
                    val itemId = R.id.menu_action_appointment
                    val order = index
                    addActionItem(
                        menu,
                        context,
                        groupId,
                        itemId,
                        order,
                        R.string.label_appointment,
                        R.drawable.ic_appoinment_menu,
                        0
                    )
                }
                TrackerType.CHECKLIST -> {
                    val groupId = R.id.data_menu_group
                    val itemId = R.id.menu_action_checklist
                    val order = index
                    addActionItem(
                        menu,
                        context,
                        groupId,
                        itemId,
                        order,
                        R.string.label_checklist,
                        R.drawable.ic_checklist_menu,
                        0
                    )
                }
                TrackerType.BOWEL_MOVEMENT -> {
                    val groupId = R.id.data_menu_group
                    val itemId = R.id.menu_action_bowel
                    val order = index
                    addActionItem(
                        menu,
                        context,
                        groupId,
                        itemId,
                        order,
                        R.string.label_bowel,
                        R.drawable.ic_bowel_menue,
                        0

                    )
                }
                TrackerType.FOOD -> {
                    val groupId = R.id.data_menu_group
                    val itemId = R.id.menu_action_food
                    val order = index
                    addActionItem(
                        menu,
                        context,
                        groupId,
                        itemId,
                        order,
                        R.string.label_food,
                        R.drawable.ic_food_menue,
                        0

                    )
                }
                TrackerType.MEDICATION -> {
                    val groupId = R.id.data_menu_group
                    val itemId = R.id.menu_action_medication
                    val order = index
                    addActionItem(
                        menu,
                        context,
                        groupId,
                        itemId,
                        order,
                        R.string.label_medication,
                        R.drawable.ic_medication_menue,
                        0

                    )
                }
                TrackerType.MESSAGE -> {
                    val groupId = R.id.data_menu_group
                    val itemId = R.id.menu_action_message
                    val order = index
                    addActionItem(
                        menu,
                        context,
                        groupId,
                        itemId,
                        order,
                        R.string.label_encounter,
                        R.drawable.ic_message_menue,
                        0

                    )
                }
                TrackerType.QUESTIONNAIRE -> {
                    val groupId = R.id.data_menu_group
                    val itemId = R.id.menu_action_survey
                    val order = index
                    addActionItem(
                        menu,
                        context,
                        groupId,
                        itemId,
                        order,
                        R.string.human_review,
                        R.drawable.ic_survey_menu,
                        0

                    )
                }
                TrackerType.VITAL -> {
                    val groupId = R.id.data_menu_group
                    val itemId = R.id.menu_action_vital
                    val order = index
                    addActionItem(
                        menu,
                        context,
                        groupId,
                        itemId,
                        order,
                        R.string.label_vitals,
                        R.drawable.ic_vitals_menue,
                        0

                    )
                }
                TrackerType.SYMPTOM -> {
                    val groupId = R.id.data_menu_group
                    val itemId = R.id.menu_action_symptom
                    val order = index
                    addActionItem(
                        menu,
                        context,
                        groupId,
                        itemId,
                        order,
                        R.string.label_symptom,
                        R.drawable.ic_symptom_menu,
                        0

                    )
                }
                TrackerType.WATER -> {
                    val groupId = R.id.data_menu_group
                    val itemId = R.id.menu_action_water
                    val order = index
                    addActionItem(
                        menu,
                        context,
                        groupId,
                        itemId,
                        order,
                        R.string.label_water,
                        R.drawable.ic_water_menue,
                        0

                    )
                }
                TrackerType.LEARN -> {
                    val groupId = R.id.data_menu_group
                    val itemId = R.id.menu_action_education
                    val order = index
                    addActionItem(
                        menu,
                        context,
                        groupId,
                        itemId,
                        order,
                        R.string.label_learn,
                        R.drawable.ic_education_menu,
                        0

                    )
                }
                TrackerType.REACH_OUT -> {
                    val groupId = R.id.data_menu_group
                    val itemId = R.id.menu_action_reach_out
                    val order = index
                    addActionItem(
                        menu,
                        context,
                        groupId,
                        itemId,
                        order,
                        R.string.label_reach_out,
                        R.drawable.ic_reach_out_menu,
                        0

                    )
                }
                // HELP is the one type placed in the default group, next to profile and the titled
                // row. Its order is fixed rather than taken from the index.
                TrackerType.HELP -> {
                    val groupId = R.id.default_menu_group
                    val itemId = R.id.menu_action_help
                    // 99 puts help just before profile's 100, wherever HELP sits in menuList.
                    val order = 99
                    addActionItem(
                        menu,
                        context,
                        groupId,
                        itemId,
                        order,
                        R.string.label_help,
                        R.drawable.ic_help_menu,
                        0

                    )
                }
                else -> {}
            }
        }
    }

}
