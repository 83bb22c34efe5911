/*
 * Collects the view ids the learn screens and their bindings look up, each copied from the
 * generated R class. Screens and bindings refer to these constants rather than to R directly. The
 * private constructor means the class is never instantiated.
 */
package app.learn;

import com.calnovex.patient.R;

/**
 * View ids of the app.learn screens and their bindings.
 */
public final class ViewIds {
    public static final int webView = R.id.webView;
    public static final int titleView = R.id.titleView;
    public static final int container = R.id.container;
    public static final int subtitleView = R.id.subtitleView;
    public static final int dateView = R.id.dateView;
    public static final int authorIcon = R.id.authorIcon;
    public static final int shareIcon = R.id.shareIcon;
    public static final int sourceView = R.id.sourceView;
    public static final int divider = R.id.divider;
    public static final int bannerIcon = R.id.bannerIcon;
    public static final int bodyView = R.id.bodyView;
    public static final int footerLayout = R.id.footerLayout;
    public static final int footerTitle = R.id.footerTitle;
    public static final int footerText = R.id.footerText;
    public static final int progressBar = R.id.progressBar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int articleThumbnail = R.id.articleThumbnail;
    public static final int articleTitle = R.id.articleTitle;
    public static final int articleDuration = R.id.articleDuration;
    public static final int articlePremium = R.id.articlePremium;
    /**
     * title is the id CategoryItemBinding.bind requires, and recycler is the one
     * CategoryListBinding.bind requires. A layout lacking either makes that bind throw.
     */
    public static final int title = R.id.title;
    public static final int recycler = R.id.recycler;

    private ViewIds() {
    }
}
