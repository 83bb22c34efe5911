/*
 * Groups integer attribute arrays with the int positions used to read from them, plus aliases for
 * widget styleables from the app's generated R class. Each AttrsNN array lists its ids in
 * ascending order, and each AttrsNNIndexK constant is simply K, a position in AttrsNN, so an index
 * means something only next to its own array. Index declarations for different arrays are
 * interleaved, so the order of lines says nothing about grouping. The named fields at the end copy
 * their values from the R class rather than fixing numbers here.
 */
package app.ui.controls;

/** Attribute arrays and the indices into them. */
public final class StyleableRes {

    /**
     * Five entries, read through Attrs01Index0 to Attrs01Index4 declared further down, which
     * together cover every position.
     */
    public static final int[] Attrs01 = {2130968638, 2130968640, 2130969066, 2130969705, 2130969706};

    /**
     * First Attrs04 position in the block; Attrs04Index0 is declared near the end. As a worked
     * case, Attrs04Index3 selects 2130968886, the fourth entry of Attrs04.
     */
    public static final int Attrs04Index1 = 1;

    /**
     * Attrs11 has eleven entries, but the positions named here are 0 and 4 through 10; positions 1
     * to 3 get no constant in this class.
     */
    public static final int Attrs11Index0 = 0;

    public static final int Attrs04Index2 = 2;

    public static final int Attrs11Index4 = 4;

    public static final int Attrs04Index3 = 3;

    public static final int Attrs11Index5 = 5;

    public static final int Attrs04Index4 = 4;

    public static final int Attrs11Index6 = 6;

    public static final int Attrs04Index5 = 5;

    public static final int Attrs11Index7 = 7;

    public static final int Attrs04Index6 = 6;

    public static final int Attrs11Index8 = 8;

    public static final int Attrs04Index7 = 7;

    public static final int Attrs11Index9 = 9;

    public static final int Attrs04Index8 = 8;

    public static final int Attrs11Index10 = 10;

    public static final int Attrs04Index9 = 9;

    public static final int Attrs04Index10 = 10;

    /**
     * Attrs12 indices run from 0 to 6, matching its seven entries.
     */
    public static final int Attrs12Index0 = 0;

    public static final int Attrs04Index11 = 11;

    public static final int Attrs12Index1 = 1;

    public static final int Attrs12Index2 = 2;

    /**
     * Attrs05 indices run from 0 to 4, covering its five entries.
     */
    public static final int Attrs05Index0 = 0;

    public static final int Attrs12Index3 = 3;

    public static final int Attrs05Index1 = 1;

    public static final int Attrs12Index4 = 4;

    public static final int Attrs05Index2 = 2;

    public static final int Attrs12Index5 = 5;

    public static final int Attrs05Index3 = 3;

    public static final int Attrs12Index6 = 6;

    public static final int Attrs05Index4 = 4;

    /**
     * The only index for Attrs13, which holds a single entry, so any other position would be out
     * of range.
     */
    public static final int Attrs13Index0 = 0;

    /**
     * Attrs06 indices run from 0 to 3, covering its four entries.
     */
    public static final int Attrs06Index0 = 0;

    public static final int Attrs06Index1 = 1;

    /**
     * Attrs14 has fifteen entries, but only positions 0, 3, 4, 6 and 8 to 13 are named. For
     * example, Attrs14Index3 reads 2130969455, the fourth entry.
     */
    public static final int Attrs14Index0 = 0;

    public static final int Attrs06Index2 = 2;

    public static final int Attrs14Index3 = 3;

    public static final int Attrs06Index3 = 3;

    public static final int Attrs14Index4 = 4;

    public static final int Attrs14Index6 = 6;

    /**
     * Attrs07 has two entries, reached by indices 0 and 1.
     */
    public static final int Attrs07Index0 = 0;

    public static final int Attrs14Index8 = 8;

    public static final int Attrs07Index1 = 1;

    public static final int Attrs14Index9 = 9;

    public static final int Attrs14Index10 = 10;

    /**
     * Attrs08 indices run from 0 to 10, covering all eleven entries.
     */
    public static final int Attrs08Index0 = 0;

    public static final int Attrs14Index11 = 11;

    /**
     * Attrs01 indices start here and run from 0 to 4 against its five entries.
     */
    public static final int Attrs01Index0 = 0;

    public static final int Attrs08Index1 = 1;

    public static final int Attrs14Index12 = 12;

    public static final int Attrs01Index1 = 1;

    public static final int Attrs08Index2 = 2;

    public static final int Attrs14Index13 = 13;

    public static final int Attrs01Index2 = 2;

    public static final int Attrs08Index3 = 3;

    public static final int Attrs01Index3 = 3;

    public static final int Attrs08Index4 = 4;

    /**
     * Attrs15 has nine entries. The named positions are 0 to 4 and 6 to 8, so Attrs15Index6 reads
     * the seventh entry, 2130969491.
     */
    public static final int Attrs15Index0 = 0;

    public static final int Attrs01Index4 = 4;

    public static final int Attrs08Index5 = 5;

    public static final int Attrs15Index1 = 1;

    public static final int Attrs08Index6 = 6;

    public static final int Attrs15Index2 = 2;

    /**
     * Attrs02 indices run from 0 to 9, covering all ten entries.
     */
    public static final int Attrs02Index0 = 0;

    public static final int Attrs08Index7 = 7;

    public static final int Attrs15Index3 = 3;

    public static final int Attrs02Index1 = 1;

    public static final int Attrs08Index8 = 8;

    public static final int Attrs15Index4 = 4;

    public static final int Attrs02Index2 = 2;

    public static final int Attrs08Index9 = 9;

    public static final int Attrs15Index6 = 6;

    public static final int Attrs02Index3 = 3;

    public static final int Attrs08Index10 = 10;

    public static final int Attrs15Index7 = 7;

    public static final int Attrs02Index4 = 4;

    public static final int Attrs15Index8 = 8;

    public static final int Attrs02Index5 = 5;

    /**
     * Attrs09 indices run from 0 to 4, covering its five entries.
     */
    public static final int Attrs09Index0 = 0;

    public static final int Attrs02Index6 = 6;

    public static final int Attrs09Index1 = 1;

    /**
     * Attrs16 indices run from 0 to 5, covering its six entries.
     */
    public static final int Attrs16Index0 = 0;

    public static final int Attrs02Index7 = 7;

    public static final int Attrs09Index2 = 2;

    public static final int Attrs16Index1 = 1;

    public static final int Attrs02Index8 = 8;

    public static final int Attrs09Index3 = 3;

    public static final int Attrs16Index2 = 2;

    public static final int Attrs02Index9 = 9;

    public static final int Attrs09Index4 = 4;

    public static final int Attrs16Index3 = 3;

    public static final int Attrs16Index4 = 4;

    /**
     * Attrs03 has seven entries, and positions 0 to 3, 5 and 6 are named. Attrs03Index5 therefore
     * reads 2130969515, the sixth entry.
     */
    public static final int Attrs03Index0 = 0;

    /**
     * Attrs10 indices run from 0 to 6, covering its seven entries.
     */
    public static final int Attrs10Index0 = 0;

    public static final int Attrs16Index5 = 5;

    public static final int Attrs03Index1 = 1;

    public static final int Attrs10Index1 = 1;

    public static final int Attrs03Index2 = 2;

    public static final int Attrs10Index2 = 2;

    /**
     * Attrs17 indices run from 0 to 4, covering its five entries.
     */
    public static final int Attrs17Index0 = 0;

    public static final int Attrs03Index3 = 3;

    public static final int Attrs10Index3 = 3;

    public static final int Attrs17Index1 = 1;

    public static final int Attrs03Index5 = 5;

    public static final int Attrs10Index4 = 4;

    public static final int Attrs17Index2 = 2;

    public static final int Attrs03Index6 = 6;

    public static final int Attrs10Index5 = 5;

    public static final int Attrs17Index3 = 3;

    public static final int Attrs10Index6 = 6;

    public static final int Attrs17Index4 = 4;

    /**
     * Completes the Attrs04 set, so indices 0 to 11 now cover all twelve entries of that array.
     */
    public static final int Attrs04Index0 = 0;

    /**
     * Ten ids in ascending order. A new entry placed anywhere but the end would shift the meaning
     * of every Attrs02 index after it.
     */
    public static final int[] Attrs02 = {2130968624, 2130968861, 2130968893, 2130968902, 2130968963, 2130969270, 2130969275, 2130969280, 2130969517, 2130969761};

    public static final int[] Attrs03 = {16842766, 16842904, 2130968880, 2130968931, 2130969413, 2130969515, 2130969521};

    /**
     * Twelve ids, the longest array fully covered by named indices. Inserting an entry would
     * require renumbering the Attrs04 constants that follow it.
     */
    public static final int[] Attrs04 = {16842927, 2130968616, 2130968881, 2130968886, 2130968903, 2130968906, 2130968909, 2130968957, 2130969084, 2130969128, 2130969129, 2130969513};

    public static final int[] Attrs05 = {2130968684, 2130968943, 2130969429, 2130969494, 2130969497};

    public static final int[] Attrs06 = {2130969748, 2130969749, 2130969750, 2130969751};

    public static final int[] Attrs07 = {2130968966, 2130968967};

    public static final int[] Attrs08 = {16843296, 16844126, 2130968877, 2130968878, 2130968879, 2130968887, 2130968935, 2130968936, 2130968937, 2130968939, 2130969125};

    public static final int[] Attrs09 = {2130968918, 2130968925, 2130969086, 2130969087, 2130969369};

    public static final int[] Attrs10 = {2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121};

    public static final int[] Attrs11 = {2130968707, 2130968708, 2130968709, 2130968710, 2130968919, 2130969090, 2130969421, 2130969637, 2130969640, 2130969668, 2130969680};

    public static final int[] Attrs12 = {2130969356, 2130969359, 2130969361, 2130969503, 2130969504, 2130969753, 2130969756};

    public static final int[] Attrs13 = {2130969366};

    /**
     * Fifteen consecutive ids. Only the positions listed for Attrs14 above have names.
     */
    public static final int[] Attrs14 = {2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466};

    public static final int[] Attrs15 = {2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493};

    public static final int[] Attrs16 = {16842948, 16843162, 16843176, 2130969471, 2130969472, 2130969473};

    public static final int[] Attrs17 = {2130968651, 2130969036, 2130969404, 2130969502, 2130969755};

    // Named arrays and indices of the core widgets' styleables (res/values/attrs_core.xml).
    public static final int[] IconEditTextDataView = com.calnovex.patient.R.styleable.IconEditTextDataView;
    /**
     * Takes its value from the R class, not a literal, so it follows the generated styleable. It
     * pairs only with the IconEditTextDataView array just above.
     */
    public static final int IconEditTextDataView_decimalDigits = com.calnovex.patient.R.styleable.IconEditTextDataView_decimalDigits;
    public static final int IconEditTextDataView_iconTint = com.calnovex.patient.R.styleable.IconEditTextDataView_iconTint;
    public static final int IconEditTextDataView_inputType = com.calnovex.patient.R.styleable.IconEditTextDataView_inputType;
    public static final int IconEditTextDataView_label = com.calnovex.patient.R.styleable.IconEditTextDataView_label;
    public static final int IconEditTextDataView_labelColor = com.calnovex.patient.R.styleable.IconEditTextDataView_labelColor;
    public static final int IconEditTextDataView_labelFont = com.calnovex.patient.R.styleable.IconEditTextDataView_labelFont;
    public static final int IconEditTextDataView_labelTextSize = com.calnovex.patient.R.styleable.IconEditTextDataView_labelTextSize;
    public static final int IconEditTextDataView_maxLength = com.calnovex.patient.R.styleable.IconEditTextDataView_maxLength;
    public static final int IconEditTextDataView_valueColor = com.calnovex.patient.R.styleable.IconEditTextDataView_valueColor;
    public static final int IconEditTextDataView_valueFont = com.calnovex.patient.R.styleable.IconEditTextDataView_valueFont;
    public static final int IconEditTextDataView_valueTextSize = com.calnovex.patient.R.styleable.IconEditTextDataView_valueTextSize;
    /**
     * LoaderButton and its LoaderButton_ indices alias the same-named R styleables and must be
     * used together.
     */
    public static final int[] LoaderButton = com.calnovex.patient.R.styleable.LoaderButton;
    public static final int LoaderButton_allCaps = com.calnovex.patient.R.styleable.LoaderButton_allCaps;
    public static final int LoaderButton_fillColor = com.calnovex.patient.R.styleable.LoaderButton_fillColor;
    public static final int LoaderButton_progressColor = com.calnovex.patient.R.styleable.LoaderButton_progressColor;
    public static final int LoaderButton_rightDrawable = com.calnovex.patient.R.styleable.LoaderButton_rightDrawable;
    public static final int LoaderButton_text = com.calnovex.patient.R.styleable.LoaderButton_text;
    public static final int LoaderButton_textColor = com.calnovex.patient.R.styleable.LoaderButton_textColor;
    public static final int LoaderButton_textSize = com.calnovex.patient.R.styleable.LoaderButton_textSize;
    public static final int LoaderButton_useDefaultFont = com.calnovex.patient.R.styleable.LoaderButton_useDefaultFont;
    /**
     * OnOffSwitch and its OnOffSwitch_ indices alias the R styleables of the same name and belong
     * together.
     */
    public static final int[] OnOffSwitch = com.calnovex.patient.R.styleable.OnOffSwitch;
    public static final int OnOffSwitch_activeColor = com.calnovex.patient.R.styleable.OnOffSwitch_activeColor;
    public static final int OnOffSwitch_activeFont = com.calnovex.patient.R.styleable.OnOffSwitch_activeFont;
    public static final int OnOffSwitch_inactiveColor = com.calnovex.patient.R.styleable.OnOffSwitch_inactiveColor;
    public static final int OnOffSwitch_inactiveFont = com.calnovex.patient.R.styleable.OnOffSwitch_inactiveFont;
    public static final int OnOffSwitch_subtitle = com.calnovex.patient.R.styleable.OnOffSwitch_subtitle;
    public static final int OnOffSwitch_textSize = com.calnovex.patient.R.styleable.OnOffSwitch_textSize;
    public static final int OnOffSwitch_title = com.calnovex.patient.R.styleable.OnOffSwitch_title;
    /**
     * OtherOptionView has a single named index, OtherOptionView_minHeight.
     */
    public static final int[] OtherOptionView = com.calnovex.patient.R.styleable.OtherOptionView;
    public static final int OtherOptionView_minHeight = com.calnovex.patient.R.styleable.OtherOptionView_minHeight;
    /**
     * ShapedBgLinearLayout and its six ShapedBgLinearLayout_ indices alias the R styleables of the
     * same name.
     */
    public static final int[] ShapedBgLinearLayout = com.calnovex.patient.R.styleable.ShapedBgLinearLayout;
    public static final int ShapedBgLinearLayout_bgColor = com.calnovex.patient.R.styleable.ShapedBgLinearLayout_bgColor;
    public static final int ShapedBgLinearLayout_orientation = com.calnovex.patient.R.styleable.ShapedBgLinearLayout_orientation;
    public static final int ShapedBgLinearLayout_radius = com.calnovex.patient.R.styleable.ShapedBgLinearLayout_radius;
    public static final int ShapedBgLinearLayout_shape = com.calnovex.patient.R.styleable.ShapedBgLinearLayout_shape;
    public static final int ShapedBgLinearLayout_strokeColor = com.calnovex.patient.R.styleable.ShapedBgLinearLayout_strokeColor;
    public static final int ShapedBgLinearLayout_strokeWidth = com.calnovex.patient.R.styleable.ShapedBgLinearLayout_strokeWidth;
    /**
     * StarRatingView and its StarRatingView_ indices alias the R styleables of the same name.
     */
    public static final int[] StarRatingView = com.calnovex.patient.R.styleable.StarRatingView;
    public static final int StarRatingView_averageAnimation = com.calnovex.patient.R.styleable.StarRatingView_averageAnimation;
    public static final int StarRatingView_emptyStar = com.calnovex.patient.R.styleable.StarRatingView_emptyStar;
    public static final int StarRatingView_filledStar = com.calnovex.patient.R.styleable.StarRatingView_filledStar;
    public static final int StarRatingView_goodAnimation = com.calnovex.patient.R.styleable.StarRatingView_goodAnimation;
    public static final int StarRatingView_poorAnimation = com.calnovex.patient.R.styleable.StarRatingView_poorAnimation;
    /**
     * The field name differs from its source: dateTypeView aliases the R array named DateTextView.
     */
    public static final int[] dateTypeView = com.calnovex.patient.R.styleable.DateTextView;
    /**
     * The fields from here to the end drop the DateTextView_ prefix. Each is an index into
     * dateTypeView only, even where a name matches an attribute of another widget.
     */
    public static final int activeColor = com.calnovex.patient.R.styleable.DateTextView_activeColor;
    public static final int dateViewType = com.calnovex.patient.R.styleable.DateTextView_dateViewType;
    public static final int disAllowFutureDate = com.calnovex.patient.R.styleable.DateTextView_disAllowFutureDate;
    public static final int dividerColor = com.calnovex.patient.R.styleable.DateTextView_dividerColor;
    public static final int dividerTextSize = com.calnovex.patient.R.styleable.DateTextView_dividerTextSize;
    public static final int errorColor = com.calnovex.patient.R.styleable.DateTextView_errorColor;
    public static final int hintColor = com.calnovex.patient.R.styleable.DateTextView_hintColor;
    public static final int inputTextSize = com.calnovex.patient.R.styleable.DateTextView_inputTextSize;
    /**
     * Shares a short name with the IconEditTextDataView_labelColor attribute but is a separate
     * constant, valid only with dateTypeView.
     */
    public static final int labelColor = com.calnovex.patient.R.styleable.DateTextView_labelColor;
    public static final int labelGravity = com.calnovex.patient.R.styleable.DateTextView_labelGravity;
    public static final int labelTextSize = com.calnovex.patient.R.styleable.DateTextView_labelTextSize;
    public static final int shouldRequestFocus = com.calnovex.patient.R.styleable.DateTextView_shouldRequestFocus;
}
