/*
 * Gathers view ids as int constants in two groups. The first holds 156 literal numbers in lettered
 * triples, each a base name with a 0 and a 1 suffix; none of them is read from R, so they keep
 * their values whatever the resource set holds. The second group reads R.id, often under a field
 * name that differs from the R entry. Several of its fields read the same entry, so those fields
 * are equal and a lookup by either one finds the same view.
 */
package app.res;

import com.calnovex.patient.R;

/** View resource IDs. */
public final class ViewIds {
  /**
   * Each literal column rises strictly from resIdA to resIdBigZ. The base values run from
   * 2131361843 to 2131362588, the 0 values from 2131362589 to 2131363032, and the 1 values from
   * 2131363061 to 2131363350, so the three ranges do not overlap and no two literals are equal.
   */
  public static final int resIdA = 2131361843;
  public static final int resIdA0 = 2131362589;
  public static final int resIdA1 = 2131363061;

  public static final int resIdB = 2131361956;
  public static final int resIdB0 = 2131362590;
  public static final int resIdB1 = 2131363065;

  public static final int resIdC = 2131361992;
  public static final int resIdC0 = 2131362591;
  public static final int resIdC1 = 2131363066;

  public static final int resIdD = 2131361995;
  public static final int resIdD0 = 2131362635;
  public static final int resIdD1 = 2131363067;

  public static final int resIdE = 2131362011;
  public static final int resIdE0 = 2131362636;
  public static final int resIdE1 = 2131363070;

  public static final int resIdF = 2131362054;
  public static final int resIdF0 = 2131362637;
  public static final int resIdF1 = 2131363081;

  public static final int resIdG = 2131362061;
  public static final int resIdG0 = 2131362639;
  public static final int resIdG1 = 2131363097;

  public static final int resIdH = 2131362065;
  public static final int resIdH0 = 2131362640;
  public static final int resIdH1 = 2131363115;

  /**
   * resIdI through resIdL take four consecutive base values, 2131362069 to 2131362072, and four
   * consecutive 1 values, 2131363116 to 2131363119, while their 0 values are spread apart.
   */
  public static final int resIdI = 2131362069;
  public static final int resIdI0 = 2131362642;
  public static final int resIdI1 = 2131363116;

  public static final int resIdJ = 2131362070;
  public static final int resIdJ0 = 2131362645;
  public static final int resIdJ1 = 2131363117;

  public static final int resIdK = 2131362071;
  public static final int resIdK0 = 2131362654;
  public static final int resIdK1 = 2131363118;

  public static final int resIdL = 2131362072;
  public static final int resIdL0 = 2131362662;
  public static final int resIdL1 = 2131363119;

  /**
   * resIdM through resIdS take seven consecutive base values, 2131362083 to 2131362089.
   */
  public static final int resIdM = 2131362083;
  public static final int resIdM0 = 2131362663;
  public static final int resIdM1 = 2131363128;

  public static final int resIdN = 2131362084;
  public static final int resIdN0 = 2131362664;
  public static final int resIdN1 = 2131363162;

  public static final int resIdO = 2131362085;
  public static final int resIdO0 = 2131362681;
  public static final int resIdO1 = 2131363182;

  public static final int resIdP = 2131362086;
  public static final int resIdP0 = 2131362683;
  public static final int resIdP1 = 2131363183;

  public static final int resIdQ = 2131362087;
  public static final int resIdQ0 = 2131362686;
  public static final int resIdQ1 = 2131363184;

  public static final int resIdR = 2131362088;
  public static final int resIdR0 = 2131362698;
  public static final int resIdR1 = 2131363219;

  public static final int resIdS = 2131362089;
  public static final int resIdS0 = 2131362700;
  public static final int resIdS1 = 2131363220;

  public static final int resIdT = 2131362116;
  /**
   * resIdT0 through resIdX0 take five consecutive values, 2131362707 to 2131362711.
   */
  public static final int resIdT0 = 2131362707;
  public static final int resIdT1 = 2131363222;

  public static final int resIdU = 2131362125;
  public static final int resIdU0 = 2131362708;
  public static final int resIdU1 = 2131363231;

  public static final int resIdV = 2131362135;
  public static final int resIdV0 = 2131362709;
  public static final int resIdV1 = 2131363235;

  public static final int resIdW = 2131362146;
  public static final int resIdW0 = 2131362710;
  public static final int resIdW1 = 2131363241;

  public static final int resIdX = 2131362177;
  public static final int resIdX0 = 2131362711;
  public static final int resIdX1 = 2131363265;

  public static final int resIdY = 2131362182;
  public static final int resIdY0 = 2131362747;
  public static final int resIdY1 = 2131363272;

  public static final int resIdZ = 2131362184;
  public static final int resIdZ0 = 2131362750;
  /**
   * resIdZ1 (2131363283) and resIdBigA1 through resIdBigD1 (2131363284 to 2131363287) run
   * consecutively across the change from single letters to Big letters.
   */
  public static final int resIdZ1 = 2131363283;

  /**
   * The Big letters carry each column on past resIdZ: resIdBigA is 2131362218 against 2131362184
   * for resIdZ, and resIdBigA0 is 2131362806 against 2131362750 for resIdZ0.
   */
  public static final int resIdBigA = 2131362218;
  public static final int resIdBigA0 = 2131362806;
  public static final int resIdBigA1 = 2131363284;

  public static final int resIdBigB = 2131362231;
  public static final int resIdBigB0 = 2131362808;
  public static final int resIdBigB1 = 2131363285;

  public static final int resIdBigC = 2131362238;
  public static final int resIdBigC0 = 2131362824;
  public static final int resIdBigC1 = 2131363286;

  public static final int resIdBigD = 2131362240;
  public static final int resIdBigD0 = 2131362830;
  public static final int resIdBigD1 = 2131363287;

  public static final int resIdBigE = 2131362246;
  public static final int resIdBigE0 = 2131362834;
  public static final int resIdBigE1 = 2131363309;

  public static final int resIdBigF = 2131362248;
  public static final int resIdBigF0 = 2131362874;
  public static final int resIdBigF1 = 2131363310;

  public static final int resIdBigG = 2131362269;
  public static final int resIdBigG0 = 2131362875;
  public static final int resIdBigG1 = 2131363312;

  public static final int resIdBigH = 2131362277;
  public static final int resIdBigH0 = 2131362881;
  public static final int resIdBigH1 = 2131363313;

  public static final int resIdBigI = 2131362280;
  public static final int resIdBigI0 = 2131362882;
  public static final int resIdBigI1 = 2131363315;

  public static final int resIdBigJ = 2131362282;
  /**
   * resIdBigJ0 through resIdBigM0 take 2131362896 to 2131362899 in a row, and resIdBigL1 through
   * resIdBigR1 take 2131363320 to 2131363326 in a row.
   */
  public static final int resIdBigJ0 = 2131362896;
  public static final int resIdBigJ1 = 2131363316;

  public static final int resIdBigK = 2131362341;
  public static final int resIdBigK0 = 2131362897;
  public static final int resIdBigK1 = 2131363318;

  public static final int resIdBigL = 2131362376;
  public static final int resIdBigL0 = 2131362898;
  public static final int resIdBigL1 = 2131363320;

  public static final int resIdBigM = 2131362432;
  public static final int resIdBigM0 = 2131362899;
  public static final int resIdBigM1 = 2131363321;

  public static final int resIdBigN = 2131362440;
  public static final int resIdBigN0 = 2131362908;
  public static final int resIdBigN1 = 2131363322;

  public static final int resIdBigO = 2131362441;
  public static final int resIdBigO0 = 2131362917;
  public static final int resIdBigO1 = 2131363323;

  public static final int resIdBigP = 2131362498;
  public static final int resIdBigP0 = 2131362924;
  public static final int resIdBigP1 = 2131363324;

  public static final int resIdBigQ = 2131362503;
  public static final int resIdBigQ0 = 2131362926;
  public static final int resIdBigQ1 = 2131363325;

  public static final int resIdBigR = 2131362505;
  public static final int resIdBigR0 = 2131362931;
  public static final int resIdBigR1 = 2131363326;

  public static final int resIdBigS = 2131362517;
  public static final int resIdBigS0 = 2131362932;
  public static final int resIdBigS1 = 2131363329;

  public static final int resIdBigT = 2131362518;
  public static final int resIdBigT0 = 2131362936;
  public static final int resIdBigT1 = 2131363330;

  public static final int resIdBigU = 2131362541;
  public static final int resIdBigU0 = 2131362950;
  public static final int resIdBigU1 = 2131363331;

  public static final int resIdBigV = 2131362554;
  /**
   * resIdBigV0 through resIdBigZ0 take 2131363028 to 2131363032 in a row, and resIdBigW1 through
   * resIdBigZ1 take 2131363347 to 2131363350 in a row.
   */
  public static final int resIdBigV0 = 2131363028;
  public static final int resIdBigV1 = 2131363332;

  public static final int resIdBigW = 2131362558;
  public static final int resIdBigW0 = 2131363029;
  public static final int resIdBigW1 = 2131363347;

  public static final int resIdBigX = 2131362559;
  public static final int resIdBigX0 = 2131363030;
  public static final int resIdBigX1 = 2131363348;

  public static final int resIdBigY = 2131362566;
  public static final int resIdBigY0 = 2131363031;
  public static final int resIdBigY1 = 2131363349;

  /**
   * resIdBigZ (2131362588) is one below resIdA0 (2131362589), so a larger new base literal would
   * land inside the range of the 0 column.
   */
  public static final int resIdBigZ = 2131362588;
  public static final int resIdBigZ0 = 2131363032;
  public static final int resIdBigZ1 = 2131363350;

    // The names the bindings and screens read, pointing at R.
    public static final int loaderButton = R.id.loaderButton;
    public static final int chipGroup = R.id.chipGroup;
    public static final int brareLixHeader = R.id.brareLixHeader;
    /**
     * firstChip, secondChip, thirdChip and fourthChip read none_chip, normal_chip, moderate_chip
     * and unbearable_chip, so the ordinal field names follow that order. stressIndicator and
     * stressLayout are declared between thirdChip and fourthChip.
     */
    public static final int firstChip = R.id.none_chip;
    public static final int secondChip = R.id.normal_chip;
    public static final int thirdChip = R.id.moderate_chip;
    public static final int stressIndicator = R.id.stressIndicator;
    public static final int stressLayout = R.id.stressLayout;
    public static final int fourthChip = R.id.unbearable_chip;
    public static final int materialTextView = R.id.materialTextView;
    public static final int textView = R.id.textView;
    public static final int imageView = R.id.imageView;
    /**
     * counterView, valueCounter, counter, primaryCounter, secondaryCounter and tertiaryCounter
     * each read a separate R entry, so they are six distinct ids.
     */
    public static final int counterView = R.id.counterView;
    public static final int counterLogHeader = R.id.counterLogHeader;
    /**
     * flowStartToggle, flowCenterToggle, flowEndToggle, flowExtraToggle and flowOtherToggle read
     * moodAwful, moodBad, moodOk, moodGood and moodGreat. The fields named moodAwful to moodGreat
     * near the end read the same entries, so each such pair holds one value.
     */
    public static final int flowStartToggle = R.id.moodAwful;
    public static final int flowCenterToggle = R.id.moodBad;
    public static final int saveButton = R.id.saveButton;
    public static final int flowTitle = R.id.flowTitle;
    public static final int selectionTitle = R.id.selectionTitle;
    public static final int selectionLayout = R.id.selectionLayout;
    public static final int flowEndToggle = R.id.moodOk;
    public static final int flowExtraToggle = R.id.moodGood;
    /**
     * chipsLayout reads impactOptionsLayout, the same entry as the impactOptionsLayout field, so
     * the two are equal.
     */
    public static final int chipsLayout = R.id.impactOptionsLayout;
    public static final int chipsTitle = R.id.chipsTitle;
    public static final int flowHeader = R.id.flowHeader;
    public static final int inputTitle = R.id.inputTitle;
    public static final int flowOtherToggle = R.id.moodGreat;
    public static final int inputField = R.id.inputField;
    public static final int imageContainer = R.id.imageContainer;
    /**
     * imageSwitcher and moodImageSwitcher both read R.id.moodImageSwitcher and always hold the
     * same id.
     */
    public static final int imageSwitcher = R.id.moodImageSwitcher;
    public static final int imageOverlay = R.id.imageOverlay;
    public static final int space = R.id.space;
    /**
     * Chart ids come grouped with the indicator and header ids of the same chart, such as
     * bloodPressureChart, bloodPressureIndicator and bloodPressureHeader; each chart field reads
     * the R entry of its own name.
     */
    public static final int bloodPressureChart = R.id.bloodPressureChart;
    public static final int bloodPressureIndicator = R.id.bloodPressureIndicator;
    public static final int bloodPressureHeader = R.id.bloodPressureHeader;
    public static final int firstCandleChart = R.id.firstCandleChart;
    public static final int firstCandleIndicator = R.id.firstCandleIndicator;
    public static final int firstCandleHeader = R.id.firstCandleHeader;
    public static final int segmentedControl = R.id.segmentedControl;
    public static final int graphContainer = R.id.graphContainer;
    public static final int firstBarChart = R.id.firstBarChart;
    public static final int firstBarIndicator = R.id.firstBarIndicator;
    public static final int firstBarHeader = R.id.firstBarHeader;
    public static final int secondCandleChart = R.id.secondCandleChart;
    public static final int secondCandleIndicator = R.id.secondCandleIndicator;
    public static final int secondCandleHeader = R.id.secondCandleHeader;
    public static final int secondBarChart = R.id.secondBarChart;
    public static final int secondBarHeader = R.id.secondBarHeader;
    public static final int thirdBarChart = R.id.thirdBarChart;
    public static final int thirdBarIndicator = R.id.thirdBarIndicator;
    public static final int thirdBarHeader = R.id.thirdBarHeader;
    public static final int thirdCandleChart = R.id.thirdCandleChart;
    public static final int thirdCandleIndicator = R.id.thirdCandleIndicator;
    public static final int thirdCandleHeader = R.id.thirdCandleHeader;
    public static final int dayWeekIndicatorChart = R.id.dayWeekIndicatorChart;
    public static final int weightChart = R.id.weightChart;
    public static final int weightIndicator = R.id.weightIndicator;
    public static final int weightHeader = R.id.weightHeader;
    /**
     * leftRadio and rightRadio read beforeMealRadioButton and afterMealRadioButton, the same
     * entries as the fields of those names at the end of the class, so either name gives the same
     * id.
     */
    public static final int leftRadio = R.id.beforeMealRadioButton;
    public static final int rightRadio = R.id.afterMealRadioButton;
    public static final int valueCounter = R.id.valueCounter;
    /**
     * radioStartToggle, radioCenterToggle and radioEndToggle read R entries of their own names,
     * unlike the flow toggles above and radioExtraToggle below.
     */
    public static final int radioStartToggle = R.id.radioStartToggle;
    public static final int radioCenterToggle = R.id.radioCenterToggle;
    public static final int radioHeader = R.id.radioHeader;
    public static final int radioEndToggle = R.id.radioEndToggle;
    public static final int radioOptionsLayout = R.id.radioOptionsLayout;
    public static final int radioOptionsLabel = R.id.radioOptionsLabel;
    public static final int radioValueLabel = R.id.radioValueLabel;
    public static final int radioNoteLabel = R.id.radioNoteLabel;
    public static final int radioGroupLabel = R.id.radioGroupLabel;
    public static final int radioGroup = R.id.radioGroup;
    /**
     * radioExtraToggle reads genericMealToggle and so equals the genericMealToggle field.
     */
    public static final int radioExtraToggle = R.id.genericMealToggle;
    public static final int radioUnitLabel = R.id.radioUnitLabel;
    /**
     * listLoaderButton and listMaterialButton read entries of their own, separate from
     * loaderButton.
     */
    public static final int listLoaderButton = R.id.listLoaderButton;
    public static final int listMaterialButton = R.id.listMaterialButton;
    public static final int labelText = R.id.labelText;
    public static final int recyclerView = R.id.recyclerView;
    public static final int listFirstText = R.id.listFirstText;
    public static final int listSecondText = R.id.listSecondText;
    /**
     * scrollCounterLogHeader holds its own id, separate from counterLogHeader.
     */
    public static final int scrollCounterLogHeader = R.id.scrollCounterLogHeader;
    public static final int counter = R.id.counter;
    public static final int header = R.id.header;
    public static final int contentLayout = R.id.contentLayout;
    /**
     * Sleep-entry ids are grouped by period. Bedtime has row, text, label and value ids, wake has
     * row, label and text ids, and nap, sleep and awake each have a row and a text id.
     */
    public static final int bedtimeRow = R.id.bedtimeRow;
    public static final int bedtimeText = R.id.bedtimeText;
    public static final int bedtimeLabel = R.id.bedtimeLabel;
    public static final int bedtimeValue = R.id.bedtimeValue;
    public static final int wakeRow = R.id.wakeRow;
    public static final int wakeLabel = R.id.wakeLabel;
    public static final int wakeText = R.id.wakeText;
    public static final int napRow = R.id.napRow;
    public static final int napText = R.id.napText;
    public static final int sleepHeader = R.id.sleepHeader;
    public static final int sleepRow = R.id.sleepRow;
    public static final int sleepText = R.id.sleepText;
    public static final int awakeRow = R.id.awakeRow;
    public static final int awakeText = R.id.awakeText;
    public static final int detailsLayout = R.id.detailsLayout;
    public static final int ratingView = R.id.ratingView;
    /**
     * dividerOne to dividerFour read four distinct entries, one field each.
     */
    public static final int dividerOne = R.id.dividerOne;
    public static final int dividerTwo = R.id.dividerTwo;
    public static final int dividerThree = R.id.dividerThree;
    public static final int dividerFour = R.id.dividerFour;
    public static final int notesText = R.id.notesText;
    public static final int rangeSelector = R.id.rangeSelector;
    public static final int summaryText = R.id.summaryText;
    public static final int summaryLabel = R.id.summaryLabel;
    public static final int footerText = R.id.footerText;
    public static final int viewPager = R.id.viewPager;
    public static final int tabLayout = R.id.tabLayout;
    public static final int primaryText = R.id.primaryText;
    public static final int secondaryText = R.id.secondaryText;
    public static final int primaryCounter = R.id.primaryCounter;
    public static final int primaryLabel = R.id.primaryLabel;
    public static final int secondaryLabel = R.id.secondaryLabel;
    public static final int optionsLabel = R.id.optionsLabel;
    public static final int optionsLayout = R.id.optionsLayout;
    public static final int secondaryCounter = R.id.secondaryCounter;
    /**
     * startToggle, centerToggle, endToggle and extraToggle read positionSitting, positionStanding,
     * positionLyingDown and positionSemiRecumbant; extraToggle is declared after tertiaryCounter,
     * apart from the other three.
     */
    public static final int startToggle = R.id.positionSitting;
    public static final int centerToggle = R.id.positionStanding;
    public static final int endToggle = R.id.positionLyingDown;
    public static final int tertiaryCounter = R.id.tertiaryCounter;
    public static final int extraToggle = R.id.positionSemiRecumbant;
    public static final int messageVitalProtocolView = R.id.messageVitalProtocolView;
    public static final int protocolFirstText = R.id.protocolFirstText;
    public static final int protocolSecondText = R.id.protocolSecondText;
    public static final int protocolImage = R.id.protocolImage;
    public static final int protocolLayout = R.id.protocolLayout;
    public static final int protocolThirdText = R.id.protocolThirdText;
    public static final int protocolFourthText = R.id.protocolFourthText;
    /**
     * onRb reads R.id.third_option, as do firstUnitOption and unitLbs below, so all three fields
     * always hold the same id.
     */
    public static final int onRb = R.id.third_option;
    public static final int vitalDataTag = R.id.vitalDataTag;
    public static final int vitalInfoTv = R.id.vitalInfoTv;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int unitSegmentedControl = R.id.unitSegmentedControl;
    /**
     * firstUnitOption is the second of the three fields equal to third_option; it does not read an
     * entry named for a first option.
     */
    public static final int firstUnitOption = R.id.third_option;
    /**
     * impactOptionsLayout holds the same id as chipsLayout.
     */
    public static final int impactOptionsLayout = R.id.impactOptionsLayout;
    /**
     * moodAwful through moodGreat hold the same ids as flowStartToggle, flowCenterToggle,
     * flowEndToggle, flowExtraToggle and flowOtherToggle, in that order.
     */
    public static final int moodAwful = R.id.moodAwful;
    public static final int moodBad = R.id.moodBad;
    public static final int moodOk = R.id.moodOk;
    public static final int moodGood = R.id.moodGood;
    public static final int moodGreat = R.id.moodGreat;
    /**
     * moodImageSwitcher holds the same id as imageSwitcher.
     */
    public static final int moodImageSwitcher = R.id.moodImageSwitcher;
    /**
     * unitLbs is the third field that reads third_option, so it equals onRb and firstUnitOption.
     */
    public static final int unitLbs = R.id.third_option;
    public static final int bottomSheet = R.id.bottomSheet;
    /**
     * genericMealToggle, beforeMealRadioButton and afterMealRadioButton hold the same ids as
     * radioExtraToggle, leftRadio and rightRadio.
     */
    public static final int genericMealToggle = R.id.genericMealToggle;
    public static final int beforeMealRadioButton = R.id.beforeMealRadioButton;
    public static final int afterMealRadioButton = R.id.afterMealRadioButton;
}
