/*
 * Copies layout resource ids from R.layout into constants for the questionnaire.mapper code; field
 * names are the entry names in camel case, for example fragment_thankyou_listing as
 * fragmentThankyouListing.
 */
package questionnaire.mapper;

import com.calnovex.patient.R;

/**
 * Layout ids of the questionnaire.mapper screens and their bindings.
 */
public final class LayoutRes {
    public static final int imageCard = R.layout.image_card;
    public static final int nestedScroll = R.layout.nested_scroll;
    public static final int radioGroup = R.layout.radio_group;
    public static final int twoText = R.layout.two_text;
    public static final int textAnswerItem = R.layout.text_answer_item;
    public static final int imageAnswerItem = R.layout.image_answer_item;
    public static final int multiAnswerItem = R.layout.multi_answer_item;
    public static final int signatureAnswerItem = R.layout.signature_answer_item;
    public static final int fragmentThankyouListing = R.layout.fragment_thankyou_listing;
    public static final int chip = R.layout.chip;
    /**
     * DATE_QUESTION is written like a constant name but holds a layout id like its neighbours.
     */
    public static final int DATE_QUESTION = R.layout.date_question;
    public static final int unitQuestion = R.layout.unit_question;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private LayoutRes() {
    }
}
