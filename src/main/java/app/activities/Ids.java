/*
 * Copies R.id values into constants under the names the app.activities screens and bindings use,
 * so view ids can be referred to in one place. Each field forwards one generated id, and several
 * names share the same id, so a lookup by any of them finds the same view.
 */
package app.activities;

import com.calnovex.patient.R;

/**
 * View ids of the app.activities screens and their bindings.
 */
public final class Ids {
    /**
     * Each field holds the generated id of the view with the same name, except where noted below.
     */
    public static final int loaderButtonId = R.id.loaderButtonId;
    public static final int pickerId = R.id.pickerId;
    public static final int submitId = R.id.submitId;
    public static final int progressId = R.id.progressId;
    public static final int pagerId = R.id.pagerId;
    public static final int constraintIconId = R.id.constraintIconId;
    public static final int constraintTitleId = R.id.constraintTitleId;
    public static final int constraintSubtitleId = R.id.constraintSubtitleId;
    public static final int timeId = R.id.timeId;
    public static final int inputId = R.id.inputId;
    public static final int optionId = R.id.optionId;
    public static final int textId = R.id.textId;
    public static final int hintId = R.id.hintId;
    public static final int linearContentId = R.id.linearContentId;
    public static final int messageId = R.id.messageId;
    public static final int linearTitleId = R.id.linearTitleId;
    public static final int linearValueId = R.id.linearValueId;
    public static final int recyclerId = R.id.recyclerId;
    public static final int titleId = R.id.titleId;
    public static final int playerId = R.id.playerId;
    public static final int durationId = R.id.durationId;
    public static final int thumbId = R.id.thumbId;
    public static final int iconId = R.id.iconId;
    public static final int descId = R.id.descId;
    public static final int contentId = R.id.contentId;
    public static final int endlessRecyclerId = R.id.endlessRecyclerId;
    public static final int loadingProgressId = R.id.loadingProgressId;
    public static final int relTitleId = R.id.relTitleId;
    /**
     * Unlike its neighbours, this points at R.id.image rather than an id of its own name, so
     * relIconId, image and activityImage all resolve to the same view.
     */
    public static final int relIconId = R.id.image;
    public static final int relSubtitleId = R.id.relSubtitleId;
    public static final int scrollIconId = R.id.scrollIconId;
    public static final int subtitleId = R.id.subtitleId;
    public static final int avatarId = R.id.avatarId;
    public static final int priceId = R.id.priceId;
    public static final int sideIconId = R.id.sideIconId;
    public static final int arrowId = R.id.arrowId;
    public static final int labelId = R.id.labelId;
    public static final int nameId = R.id.nameId;
    public static final int emailId = R.id.emailId;
    public static final int phoneId = R.id.phoneId;
    public static final int addressId = R.id.addressId;
    public static final int dateId = R.id.dateId;
    public static final int statusId = R.id.statusId;
    /**
     * title and subtitle are separate ids from titleId and subtitleId, so a view found through one
     * pair will not be found through the other.
     */
    public static final int title = R.id.title;
    public static final int subtitle = R.id.subtitle;
    public static final int image = R.id.image;
    public static final int length = R.id.length;
    /**
     * Also R.id.image, the same as relIconId and image.
     */
    public static final int activityImage = R.id.image;

    /**
     * Private, so the class only holds constants.
     */
    private Ids() {
    }
}
