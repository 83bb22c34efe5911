package app.res;

/** View resource IDs. */
public final class ViewIds {
  /**
   * Each letter has three constants: the base name, then suffix 0, then suffix 1. The three values
   * in a group are not adjacent, and each suffix series rises in its own range.
   */
  public static final int resIdA = 2131361843;
  /**
   * The values with suffix 0 rise steadily from resIdA0 to resIdBigZ0 and sit above every
   * base-name value.
   */
  public static final int resIdA0 = 2131362589;
  /**
   * The values with suffix 1 form the highest range, running from resIdA1 up to resIdBigZ1.
   */
  public static final int resIdA1 = 2131363061;

  /**
   * IDs are compared by exact value, so changing one breaks any layout lookup that uses that
   * constant.
   */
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
  public static final int resIdZ1 = 2131363283;

  /**
   * The Big-letter groups carry on the same three-constant pattern after Z, and their values still
   * rise within each series.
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
   * resIdBigZ is the largest base-name value and stays below resIdA0, which keeps the three ranges
   * apart.
   */
  public static final int resIdBigZ = 2131362588;
  public static final int resIdBigZ0 = 2131363032;
  public static final int resIdBigZ1 = 2131363350;
}
