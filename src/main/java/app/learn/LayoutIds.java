/*
 * Collects the layout resource ids of the learn screens and their bindings as constants. Each one
 * mirrors an entry of the generated R class, and the private constructor keeps the class from
 * being instantiated.
 */
package app.learn;

import com.calnovex.patient.R;

/**
 * Layout ids of the app.learn screens and their bindings.
 */
public final class LayoutIds {
    public static final int article = R.layout.article;
    public static final int list_loading = R.layout.list_loading;
    public static final int recycler_loading = R.layout.recycler_loading;
    public static final int learnCategoryList = R.layout.learn_category_list;
    public static final int learnCategory = R.layout.learn_category;
    public static final int providerSelector = R.layout.provider_selector;
    public static final int articleItem = R.layout.article_item;

    private LayoutIds() {
    }
}
