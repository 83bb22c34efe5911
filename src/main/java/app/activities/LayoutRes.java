/*
 * Maps the names used by the app.activities screens to generated layout ids, so code inflates
 * through these fields rather than through R directly. Two naming styles are mixed: camelCase
 * names for the general containers and rows, and snake_case names that match the layout file
 * exactly.
 */
package app.activities;

import com.calnovex.patient.R;

/**
 * Layout ids of the app.activities screens and their bindings.
 */
public final class LayoutRes {
    /**
     * Each camelCase field points at the snake_case file of the same words; for example,
     * buttonPagerLayout is R.layout.button_pager_layout.
     */
    public static final int buttonPagerLayout = R.layout.button_pager_layout;
    public static final int constraintImageLayout = R.layout.constraint_image_layout;
    public static final int frameLayout = R.layout.frame_layout;
    public static final int loadingRecyclerLayout = R.layout.loading_recycler_layout;
    public static final int playerScrollLayout = R.layout.player_scroll_layout;
    public static final int recyclerLayout = R.layout.recycler_layout;
    public static final int recyclerLoadingLayout = R.layout.recycler_loading_layout;
    public static final int scrollDetailLayout = R.layout.scroll_detail_layout;
    /**
     * From this field to item_activity_circle, each field name is the same as its layout file
     * name.
     */
    public static final int item_category_name = R.layout.item_category_name;
    public static final int item_provider_selector = R.layout.item_provider_selector;
    public static final int item_category_list = R.layout.item_category_list;
    public static final int item_article_header = R.layout.item_article_header;
    public static final int item_activity_big = R.layout.item_activity_big;
    public static final int item_activity_small = R.layout.item_activity_small;
    public static final int item_activity_small_title_inside = R.layout.item_activity_small_title_inside;
    public static final int item_activity_circle = R.layout.item_activity_circle;
    /**
     * CamelCase again: historyItem is history_item, and so on through genericActivityItem.
     */
    public static final int historyItem = R.layout.history_item;
    public static final int historyRow = R.layout.history_row;
    public static final int defaultActivityItem = R.layout.default_activity_item;
    public static final int itemGenericHeaderCategory = R.layout.item_generic_header_category;
    public static final int itemGenericCategory = R.layout.item_generic_category;
    public static final int genericActivityItem = R.layout.generic_activity_item;

    /**
     * Private, so the class only holds constants.
     */
    private LayoutRes() {
    }
}
