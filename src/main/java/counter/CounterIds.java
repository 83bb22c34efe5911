/*
 * Gathers the view ids used by the counter screens into int constants of one holder class, each
 * set from the matching R.id field. Code in this package reads ids from here instead of naming R
 * directly. The class holds no state and cannot be instantiated.
 */
package counter;

import com.calnovex.patient.R;

/**
 * View ids of the counter screens and their bindings.
 */
public final class CounterIds {
    /**
     * Each field holds the same int as its R.id source, so it can be passed anywhere a view id is
     * expected, such as findViewById.
     */
    public static final int button = R.id.button;
    public static final int icon = R.id.icon;
    public static final int count = R.id.count;
    public static final int subtitle = R.id.subtitle;
    public static final int firstCheckBox = R.id.firstCheckBox;
    public static final int firstCounter = R.id.firstCounter;
    public static final int secondCheckBox = R.id.secondCheckBox;
    public static final int secondCounter = R.id.secondCounter;
    public static final int thirdCheckBox = R.id.thirdCheckBox;
    public static final int thirdCounter = R.id.thirdCounter;
    public static final int fourthCheckBox = R.id.fourthCheckBox;
    public static final int fourthCounter = R.id.fourthCounter;
    public static final int guideline = R.id.guideline;
    public static final int guideline2 = R.id.guideline2;
    public static final int textView = R.id.textView;
    public static final int textView2 = R.id.textView2;
    public static final int textView3 = R.id.textView3;
    public static final int textView4 = R.id.textView4;
    public static final int guideline3 = R.id.guideline3;
    public static final int textView5 = R.id.textView5;
    public static final int textView6 = R.id.textView6;
    public static final int textView7 = R.id.textView7;
    public static final int textView8 = R.id.textView8;
    public static final int textView9 = R.id.textView9;
    public static final int container = R.id.container;
    public static final int titleGuideline = R.id.titleGuideline;
    public static final int heading = R.id.heading;
    public static final int subheading = R.id.subheading;
    public static final int titleContainer = R.id.titleContainer;
    public static final int title = R.id.title;
    public static final int first = R.id.first;

    /**
     * The private constructor keeps the class a static holder only.
     */
    private CounterIds() {
    }
}
