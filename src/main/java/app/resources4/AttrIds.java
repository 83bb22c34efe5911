/*
 * Holds 33 fixed int arrays and many named zero-based positions into them. Each ...Index
 * constant's value lies inside the array whose name shares its prefix. For example, hintIndex61 =
 * 61 addresses the last of hintAttrs' 62 entries, and textItemIndex40 = 40 addresses the last of
 * textItemAttrs' 41. The position constants are interleaved rather than grouped by array, so the
 * ones for a given array are found by their prefix. Every array keeps its values in ascending
 * order. Several values recur across arrays at different positions, so a position is only
 * meaningful against its own array.
 */
package app.resources4;

/**
 * Attribute sets and the positions of entries within them.
 */
public final class AttrIds {
    /**
     * Every position constant here is a compile-time constant, so Java copies its value into each
     * class that reads it when that class is compiled; changing a value means recompiling those
     * readers. elevationIndex5 = 5 selects the sixth entry of elevationAttrs.
     */
    public static final int elevationIndex5 = 5;
    /**
     * secondSevenIndex values run 0 to 6 and cover all seven entries of secondSevenAttrs; this one
     * selects the second.
     */
    public static final int secondSevenIndex1 = 1;
    /**
     * checkableBackgroundIndex15 = 15 picks the sixteenth of checkableBackgroundAttrs' 21 entries.
     */
    public static final int checkableBackgroundIndex15 = 15;
    /**
     * maxWidthBackgroundIndex constants run 0 to 20, one for each of the 21 entries of
     * maxWidthBackgroundAttrs.
     */
    public static final int maxWidthBackgroundIndex3 = 3;
    /**
     * twentyFiveEntryIndex constants span 0 to 24, one per entry of twentyFiveEntryAttrs.
     */
    public static final int twentyFiveEntryIndex7 = 7;
    /**
     * hintIndex constants address hintAttrs, whose 62 entries take positions 0 to 61.
     */
    public static final int hintIndex17 = 17;
    public static final int elevationIndex6 = 6;
    public static final int secondSevenIndex2 = 2;
    public static final int checkableBackgroundIndex16 = 16;
    public static final int maxWidthBackgroundIndex4 = 4;
    public static final int twentyFiveEntryIndex8 = 8;
    public static final int hintIndex18 = 18;
    public static final int elevationIndex7 = 7;
    public static final int secondSevenIndex3 = 3;
    public static final int checkableBackgroundIndex19 = 19;
    public static final int maxWidthBackgroundIndex5 = 5;
    public static final int twentyFiveEntryIndex9 = 9;
    public static final int hintIndex19 = 19;
    public static final int elevationIndex8 = 8;
    public static final int secondSevenIndex4 = 4;
    public static final int checkableBackgroundIndex20 = 20;
    public static final int maxWidthBackgroundIndex6 = 6;
    public static final int twentyFiveEntryIndex10 = 10;
    public static final int hintIndex20 = 20;
    public static final int elevationIndex9 = 9;
    public static final int secondSevenIndex5 = 5;
    public static final int maxWidthBackgroundIndex7 = 7;
    public static final int twentyFiveEntryIndex11 = 11;
    public static final int hintIndex21 = 21;
    public static final int elevationIndex10 = 10;
    public static final int secondSevenIndex6 = 6;
    /**
     * nineEntryAttrs has nine entries, so the highest valid nineEntryIndex is 8.
     */
    public static final int nineEntryIndex1 = 1;
    public static final int maxWidthBackgroundIndex8 = 8;
    public static final int twentyFiveEntryIndex12 = 12;
    public static final int hintIndex22 = 22;
    public static final int elevationIndex11 = 11;
    public static final int nineEntryIndex2 = 2;
    public static final int maxWidthBackgroundIndex9 = 9;
    public static final int twentyFiveEntryIndex13 = 13;
    public static final int hintIndex23 = 23;
    /**
     * secondPairAttrs[0] holds the same value as the lone entry of firstSingleAttrs, so
     * secondPairIndex0 and firstSingleIndex0 read equal values from different arrays.
     */
    public static final int secondPairIndex0 = 0;
    public static final int nineEntryIndex3 = 3;
    public static final int maxWidthBackgroundIndex10 = 10;
    public static final int twentyFiveEntryIndex14 = 14;
    public static final int hintIndex24 = 24;
    /**
     * minSizeIndex3 is the only position constant for minSizeAttrs, and it selects the fourth of
     * its 13 entries.
     */
    public static final int minSizeIndex3 = 3;
    public static final int secondPairIndex1 = 1;
    public static final int nineEntryIndex4 = 4;
    public static final int maxWidthBackgroundIndex11 = 11;
    public static final int twentyFiveEntryIndex15 = 15;
    public static final int hintIndex25 = 25;
    public static final int nineEntryIndex5 = 5;
    public static final int maxWidthBackgroundIndex12 = 12;
    public static final int twentyFiveEntryIndex16 = 16;
    public static final int hintIndex26 = 26;
    /**
     * textItemIndex constants reach 40, the last position among textItemAttrs' 41 entries.
     */
    public static final int textItemIndex0 = 0;
    /**
     * enabledIndex constants stay below 17, the length of enabledAttrs, so enabledIndex16 reads
     * its last entry.
     */
    public static final int enabledIndex0 = 0;
    public static final int nineEntryIndex6 = 6;
    public static final int maxWidthBackgroundIndex13 = 13;
    public static final int twentyFiveEntryIndex17 = 17;
    public static final int hintIndex27 = 27;
    public static final int textItemIndex1 = 1;
    public static final int enabledIndex1 = 1;
    public static final int nineEntryIndex7 = 7;
    public static final int maxWidthBackgroundIndex14 = 14;
    public static final int twentyFiveEntryIndex18 = 18;
    public static final int hintIndex28 = 28;
    public static final int textItemIndex2 = 2;
    public static final int enabledIndex2 = 2;
    public static final int nineEntryIndex8 = 8;
    public static final int maxWidthBackgroundIndex15 = 15;
    public static final int twentyFiveEntryIndex19 = 19;
    public static final int hintIndex29 = 29;
    public static final int textItemIndex3 = 3;
    public static final int enabledIndex3 = 3;
    public static final int maxWidthBackgroundIndex16 = 16;
    public static final int twentyFiveEntryIndex20 = 20;
    public static final int hintIndex30 = 30;
    public static final int textItemIndex4 = 4;
    public static final int enabledIndex4 = 4;
    /**
     * firstTenIndex0 to firstTenIndex9 cover all ten entries of firstTenAttrs.
     */
    public static final int firstTenIndex0 = 0;
    public static final int maxWidthBackgroundIndex17 = 17;
    public static final int twentyFiveEntryIndex21 = 21;
    public static final int hintIndex31 = 31;
    public static final int textItemIndex5 = 5;
    public static final int enabledIndex5 = 5;
    public static final int firstTenIndex1 = 1;
    public static final int maxWidthBackgroundIndex18 = 18;
    public static final int twentyFiveEntryIndex22 = 22;
    public static final int hintIndex32 = 32;
    public static final int textItemIndex6 = 6;
    public static final int enabledIndex6 = 6;
    public static final int firstTenIndex2 = 2;
    public static final int maxWidthBackgroundIndex19 = 19;
    public static final int twentyFiveEntryIndex23 = 23;
    public static final int hintIndex33 = 33;
    public static final int textItemIndex7 = 7;
    public static final int enabledIndex7 = 7;
    public static final int firstTenIndex3 = 3;
    public static final int maxWidthBackgroundIndex20 = 20;
    public static final int twentyFiveEntryIndex24 = 24;
    public static final int hintIndex34 = 34;
    public static final int textItemIndex8 = 8;
    public static final int enabledIndex8 = 8;
    public static final int firstTenIndex4 = 4;
    public static final int hintIndex35 = 35;
    public static final int textItemIndex9 = 9;
    public static final int enabledIndex9 = 9;
    public static final int firstTenIndex5 = 5;
    /**
     * Single-entry arrays accept only position 0; any other index read straight from such an array
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int secondSingleIndex0 = 0;
    /**
     * textStyleIndex constants address textStyleAttrs, which has 16 entries, so the highest valid
     * position is 15.
     */
    public static final int textStyleIndex0 = 0;
    public static final int hintIndex36 = 36;
    public static final int textItemIndex10 = 10;
    public static final int enabledIndex10 = 10;
    public static final int firstTenIndex6 = 6;
    public static final int textStyleIndex1 = 1;
    public static final int hintIndex37 = 37;
    public static final int textItemIndex11 = 11;
    public static final int enabledIndex11 = 11;
    public static final int firstTenIndex7 = 7;
    /**
     * thirdSingleAttrs holds one value, so thirdSingleIndex0 is its only valid position.
     */
    public static final int thirdSingleIndex0 = 0;
    public static final int textStyleIndex2 = 2;
    public static final int hintIndex38 = 38;
    public static final int textItemIndex12 = 12;
    public static final int enabledIndex12 = 12;
    public static final int firstTenIndex8 = 8;
    public static final int textStyleIndex3 = 3;
    public static final int hintIndex39 = 39;
    public static final int textItemIndex13 = 13;
    public static final int enabledIndex15 = 15;
    public static final int firstTenIndex9 = 9;
    public static final int secondTenIndex0 = 0;
    public static final int textStyleIndex4 = 4;
    public static final int hintIndex40 = 40;
    public static final int textItemIndex14 = 14;
    public static final int enabledIndex16 = 16;
    public static final int secondTenIndex1 = 1;
    public static final int textStyleIndex5 = 5;
    public static final int hintIndex41 = 41;
    public static final int textItemIndex15 = 15;
    /**
     * checkableIndex constants address the ten entries of checkableAttrs, positions 0 to 9.
     */
    public static final int checkableIndex0 = 0;
    public static final int secondTenIndex2 = 2;
    public static final int textStyleIndex6 = 6;
    public static final int hintIndex42 = 42;
    public static final int textItemIndex16 = 16;
    /**
     * firstSingleAttrs holds one value, so only position 0 is valid.
     */
    public static final int firstSingleIndex0 = 0;
    public static final int checkableIndex1 = 1;
    public static final int secondTenIndex3 = 3;
    public static final int textStyleIndex7 = 7;
    public static final int hintIndex43 = 43;
    /**
     * backgroundIndex0 to backgroundIndex7 cover all eight entries of backgroundAttrs.
     */
    public static final int backgroundIndex0 = 0;
    public static final int textItemIndex17 = 17;
    public static final int checkableIndex2 = 2;
    public static final int secondTenIndex4 = 4;
    public static final int textStyleIndex8 = 8;
    public static final int hintIndex44 = 44;
    public static final int backgroundIndex1 = 1;
    public static final int textItemIndex18 = 18;
    /**
     * thirdPairAttrs has two entries, so thirdPairIndex0 and thirdPairIndex1 are its only valid
     * positions.
     */
    public static final int thirdPairIndex0 = 0;
    public static final int checkableIndex3 = 3;
    public static final int secondTenIndex5 = 5;
    public static final int textStyleIndex9 = 9;
    public static final int hintIndex45 = 45;
    public static final int backgroundIndex2 = 2;
    public static final int textItemIndex19 = 19;
    public static final int thirdPairIndex1 = 1;
    public static final int checkableIndex4 = 4;
    public static final int secondTenIndex6 = 6;
    public static final int textStyleIndex10 = 10;
    public static final int hintIndex46 = 46;
    public static final int backgroundIndex3 = 3;
    public static final int textItemIndex20 = 20;
    public static final int checkableIndex8 = 8;
    public static final int secondTenIndex7 = 7;
    public static final int textStyleIndex12 = 12;
    public static final int hintIndex47 = 47;
    public static final int backgroundIndex4 = 4;
    public static final int textItemIndex21 = 21;
    /**
     * foregroundIndex values 0 to 2 cover the three entries of foregroundAttrs.
     */
    public static final int foregroundIndex0 = 0;
    public static final int checkableIndex9 = 9;
    public static final int secondTenIndex8 = 8;
    public static final int textStyleIndex14 = 14;
    public static final int hintIndex48 = 48;
    public static final int backgroundIndex5 = 5;
    public static final int textItemIndex22 = 22;
    public static final int foregroundIndex1 = 1;
    public static final int secondTenIndex9 = 9;
    public static final int hintIndex49 = 49;
    public static final int backgroundIndex6 = 6;
    public static final int textItemIndex23 = 23;
    public static final int foregroundIndex2 = 2;
    /**
     * fourthPairAttrs and fifthPairAttrs hold identical values in the same order, so
     * fourthPairIndexN and fifthPairIndexN read equal values.
     */
    public static final int fourthPairIndex0 = 0;
    /**
     * fifthSingleAttrs holds one value, so only position 0 is valid.
     */
    public static final int fifthSingleIndex0 = 0;
    public static final int hintIndex50 = 50;
    public static final int backgroundIndex7 = 7;
    public static final int textItemIndex24 = 24;
    public static final int fourthPairIndex1 = 1;
    /**
     * maxWidthIndex0 to maxWidthIndex7 span all eight entries of maxWidthAttrs.
     */
    public static final int maxWidthIndex0 = 0;
    public static final int hintIndex51 = 51;
    public static final int textItemIndex25 = 25;
    /**
     * inputTypeAttrs holds one value, so position 0 is its only valid index.
     */
    public static final int inputTypeIndex0 = 0;
    public static final int maxWidthIndex1 = 1;
    /**
     * hintIndex0 is declared after hintIndex17 through hintIndex51; declaration order has no
     * effect on the values.
     */
    public static final int hintIndex0 = 0;
    public static final int hintIndex54 = 54;
    /**
     * firstPairIndex0 and firstPairIndex1 address the two adjacent values of firstPairAttrs.
     */
    public static final int firstPairIndex0 = 0;
    public static final int textItemIndex26 = 26;
    public static final int fifthPairIndex0 = 0;
    public static final int maxWidthIndex2 = 2;
    public static final int hintIndex1 = 1;
    public static final int hintIndex55 = 55;
    public static final int firstPairIndex1 = 1;
    public static final int textItemIndex27 = 27;
    /**
     * checkableBackgroundIndex0 starts this array's run. Positions 1 to 4 here hold the same four
     * values that firstTenAttrs holds at positions 0 to 3, so each of those values has a different
     * index in the two arrays.
     */
    public static final int checkableBackgroundIndex0 = 0;
    public static final int fifthPairIndex1 = 1;
    public static final int maxWidthIndex3 = 3;
    public static final int hintIndex2 = 2;
    public static final int hintIndex56 = 56;
    public static final int textItemIndex28 = 28;
    public static final int checkableBackgroundIndex1 = 1;
    public static final int maxWidthIndex4 = 4;
    public static final int hintIndex3 = 3;
    public static final int hintIndex57 = 57;
    /**
     * firstSevenIndex0 to firstSevenIndex6 cover the seven entries of firstSevenAttrs.
     */
    public static final int firstSevenIndex0 = 0;
    public static final int textItemIndex29 = 29;
    public static final int checkableBackgroundIndex2 = 2;
    /**
     * The two values of sixthPairAttrs also sit at positions 11 and 12 of elevationAttrs and at 36
     * and 37 of textItemAttrs; sixthPairIndex0 = 0 and elevationIndex11 = 11 read the same value
     * from different arrays.
     */
    public static final int sixthPairIndex0 = 0;
    public static final int maxWidthIndex5 = 5;
    public static final int hintIndex4 = 4;
    public static final int hintIndex58 = 58;
    public static final int firstSevenIndex1 = 1;
    public static final int textItemIndex30 = 30;
    public static final int checkableBackgroundIndex3 = 3;
    public static final int sixthPairIndex1 = 1;
    public static final int maxWidthIndex6 = 6;
    public static final int hintIndex5 = 5;
    public static final int hintIndex59 = 59;
    public static final int firstSevenIndex2 = 2;
    public static final int textItemIndex31 = 31;
    public static final int checkableBackgroundIndex4 = 4;
    public static final int maxWidthIndex7 = 7;
    public static final int hintIndex6 = 6;
    public static final int hintIndex60 = 60;
    public static final int firstSevenIndex3 = 3;
    public static final int textItemIndex32 = 32;
    public static final int checkableBackgroundIndex5 = 5;
    /**
     * seventhPairAttrs equals the last two entries of firstTextAppearanceAttrs, so
     * seventhPairIndex0 matches position 1 there, not 0.
     */
    public static final int seventhPairIndex0 = 0;
    public static final int hintIndex7 = 7;
    public static final int hintIndex61 = 61;
    public static final int firstSevenIndex4 = 4;
    public static final int textItemIndex33 = 33;
    public static final int checkableBackgroundIndex6 = 6;
    public static final int seventhPairIndex1 = 1;
    /**
     * fourthSingleAttrs' only value is the second entry of both fourthPairAttrs and
     * fifthPairAttrs.
     */
    public static final int fourthSingleIndex0 = 0;
    public static final int hintIndex8 = 8;
    public static final int firstSevenIndex5 = 5;
    public static final int textItemIndex34 = 34;
    public static final int checkableBackgroundIndex7 = 7;
    public static final int hintIndex9 = 9;
    /**
     * Position 0 holds the same value in secondTextAppearanceAttrs, firstTextAppearanceAttrs and
     * textItemAttrs.
     */
    public static final int secondTextAppearanceIndex0 = 0;
    public static final int firstSevenIndex6 = 6;
    public static final int textItemIndex35 = 35;
    public static final int checkableBackgroundIndex8 = 8;
    /**
     * firstTextAppearanceIndex0 to firstTextAppearanceIndex2 cover all three entries of
     * firstTextAppearanceAttrs.
     */
    public static final int firstTextAppearanceIndex0 = 0;
    /**
     * twentyFiveEntryIndex0 opens the run for twentyFiveEntryAttrs, whose entry count matches the
     * name.
     */
    public static final int twentyFiveEntryIndex0 = 0;
    public static final int hintIndex10 = 10;
    public static final int secondTextAppearanceIndex1 = 1;
    public static final int textItemIndex36 = 36;
    public static final int checkableBackgroundIndex9 = 9;
    public static final int firstTextAppearanceIndex1 = 1;
    public static final int twentyFiveEntryIndex1 = 1;
    public static final int hintIndex11 = 11;
    public static final int secondTextAppearanceIndex2 = 2;
    /**
     * elevationIndex constants run 0 to 11 against elevationAttrs' 13 entries.
     */
    public static final int elevationIndex0 = 0;
    public static final int textItemIndex38 = 38;
    public static final int checkableBackgroundIndex10 = 10;
    public static final int firstTextAppearanceIndex2 = 2;
    public static final int twentyFiveEntryIndex2 = 2;
    public static final int hintIndex12 = 12;
    public static final int elevationIndex1 = 1;
    public static final int textItemIndex39 = 39;
    public static final int checkableBackgroundIndex11 = 11;
    public static final int twentyFiveEntryIndex3 = 3;
    public static final int hintIndex13 = 13;
    public static final int elevationIndex2 = 2;
    public static final int textItemIndex40 = 40;
    public static final int checkableBackgroundIndex12 = 12;
    /**
     * maxWidthBackgroundIndex0 begins that series; every position from 0 to 20 has a constant.
     */
    public static final int maxWidthBackgroundIndex0 = 0;
    public static final int twentyFiveEntryIndex4 = 4;
    public static final int hintIndex14 = 14;
    public static final int elevationIndex3 = 3;
    public static final int checkableBackgroundIndex13 = 13;
    public static final int maxWidthBackgroundIndex1 = 1;
    public static final int twentyFiveEntryIndex5 = 5;
    public static final int hintIndex15 = 15;
    public static final int elevationIndex4 = 4;
    /**
     * secondSevenIndex0 is declared after the other secondSeven constants but still selects the
     * first entry.
     */
    public static final int secondSevenIndex0 = 0;
    public static final int checkableBackgroundIndex14 = 14;
    public static final int maxWidthBackgroundIndex2 = 2;
    public static final int twentyFiveEntryIndex6 = 6;
    public static final int hintIndex16 = 16;

    /**
     * final fixes only the array reference, not its entries. Every reader shares this one array
     * object, so a write to an entry is seen by all of them. Arrays are not compile-time
     * constants, so readers are not recompiled against copies. backgroundAttrs has eight entries,
     * positions 0 to 7.
     */
    public static final int[] backgroundAttrs = {16842964, 16843919, 16844096, 2130968940, 2130968970,
            2130969205, 2130969206, 2130969587};
    public static final int[] firstPairAttrs = {2130969202, 2130969203};
    /**
     * Seven entries, positions 0 to 6.
     */
    public static final int[] firstSevenAttrs = {2130968653, 2130968663, 2130968665, 2130969059, 2130969266,
            2130969353, 2130969768};
    /**
     * Thirteen entries, positions 0 to 12.
     */
    public static final int[] elevationAttrs = {16843840, 2130968661, 2130968675, 2130968676, 2130968677,
            2130968678, 2130968679, 2130968681, 2130968682, 2130968683, 2130969034, 2130969507, 2130969510};
    /**
     * Thirteen entries, positions 0 to 12.
     */
    public static final int[] minSizeAttrs = {16843071, 16843072, 2130968727, 2130968728, 2130968729,
            2130968731, 2130968732, 2130968733, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838};
    /**
     * Forty-one entries, positions 0 to 40. Inserting a value in sorted place shifts every later
     * position, so each textItemIndex constant at or after that point must grow by one.
     */
    public static final int[] textItemAttrs = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968749, 2130968750, 2130968751, 2130968752, 2130968754, 2130968755, 2130968756, 2130968758,
            2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968769, 2130968770,
            2130968771, 2130968773, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789,
            2130968790, 2130968955, 2130969046, 2130969063, 2130969068, 2130969447, 2130969507, 2130969510,
            2130969518, 2130969671, 2130969681};
    /**
     * Seven entries, positions 0 to 6.
     */
    public static final int[] secondSevenAttrs = {2130968748, 2130968765, 2130968766, 2130968767, 2130969505,
            2130969537, 2130969538};
    public static final int[] secondPairAttrs = {2130968673, 2130968674};
    /**
     * Seventeen entries, positions 0 to 16; the first value is also hintAttrs[0].
     */
    public static final int[] enabledAttrs = {16842766, 2130968661, 2130968662, 2130968689, 2130968940,
            2130968955, 2130968985, 2130968986, 2130969046, 2130969060, 2130969268, 2130969418, 2130969447,
            2130969507, 2130969510, 2130969518, 2130969759};
    public static final int[] firstSingleAttrs = {2130968673};
    public static final int[] thirdPairAttrs = {2130969108, 2130969209};
    public static final int[] foregroundAttrs = {16843017, 16843264, 2130969031};
    public static final int[] inputTypeAttrs = {16843296};
    /**
     * Twenty-one entries, positions 0 to 20.
     */
    public static final int[] checkableBackgroundAttrs = {16842964, 16843191, 16843192, 16843193, 16843194,
            16843237, 2130968661, 2130968662, 2130968849, 2130968940, 2130969062, 2130969064, 2130969065,
            2130969067, 2130969069, 2130969070, 2130969447, 2130969507, 2130969510, 2130969589, 2130969590};
    /**
     * Nine entries, positions 0 to 8.
     */
    public static final int[] nineEntryAttrs = {16843277, 2130968882, 2130968883, 2130968884, 2130968885,
            2130969430, 2130969814, 2130969815, 2130969816};
    /**
     * Ten entries, positions 0 to 9.
     */
    public static final int[] firstTenAttrs = {16843191, 16843192, 16843193, 16843194, 2130969092, 2130969101,
            2130969102, 2130969109, 2130969110, 2130969114};
    /**
     * Ten entries, positions 0 to 9.
     */
    public static final int[] checkableAttrs = {16843237, 2130968730, 2130968749, 2130968751, 2130969447,
            2130969507, 2130969510, 2130969583, 2130969589, 2130969590};
    /**
     * Separate array object from fifthPairAttrs despite equal contents, so a write to one leaves
     * the other unchanged.
     */
    public static final int[] fourthPairAttrs = {2130968725, 2130969760};
    public static final int[] fifthPairAttrs = {2130968725, 2130969760};
    public static final int[] sixthPairAttrs = {2130969507, 2130969510};
    public static final int[] seventhPairAttrs = {16844159, 2130969208};
    public static final int[] firstTextAppearanceAttrs = {16842804, 16844159, 2130969208};
    /**
     * Twenty-one entries, positions 0 to 20.
     */
    public static final int[] maxWidthBackgroundAttrs = {16842964, 16842973, 16843039, 2130968940,
            2130969040, 2130969091, 2130969093, 2130969095, 2130969096, 2130969097, 2130969098, 2130969101,
            2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969111, 2130969114,
            2130969274};
    public static final int[] secondSingleAttrs = {2130969085};
    public static final int[] thirdSingleAttrs = {2130968680};
    /**
     * Ten entries, positions 0 to 9.
     */
    public static final int[] secondTenAttrs = {2130968844, 2130968845, 2130968846, 2130968847, 2130968848,
            2130968850, 2130968851, 2130968852, 2130968853, 2130968854};
    /**
     * Eight entries, positions 0 to 7.
     */
    public static final int[] maxWidthAttrs = {16843039, 2130968614, 2130968631, 2130968658, 2130968661,
            2130968662, 2130968940, 2130969264};
    public static final int[] fourthSingleAttrs = {2130969760};
    /**
     * Exactly 25 entries, positions 0 to 24.
     */
    public static final int[] twentyFiveEntryAttrs = {2130969606, 2130969607, 2130969608, 2130969609,
            2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617,
            2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625,
            2130969626, 2130969627, 2130969629, 2130969630, 2130969631};
    /**
     * Sixteen entries, positions 0 to 15.
     */
    public static final int[] textStyleAttrs = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969016, 2130969025, 2130969640,
            2130969675};
    public static final int[] fifthSingleAttrs = {2130969673};
    /**
     * Sixty-two entries, positions 0 to 61.
     */
    public static final int[] hintAttrs = {16842766, 16842906, 16843088, 2130968695, 2130968696, 2130968697,
            2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705,
            2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968945, 2130968946,
            2130968947, 2130968948, 2130968949, 2130968950, 2130968958, 2130968959, 2130968960, 2130968961,
            2130968962, 2130968964, 2130968965, 2130969042, 2130969043, 2130969044, 2130969045, 2130969052,
            2130969053, 2130969054, 2130969055, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384,
            2130969396, 2130969397, 2130969398, 2130969414, 2130969415, 2130969416, 2130969507, 2130969510,
            2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969597, 2130969598, 2130969599};
    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] secondTextAppearanceAttrs = {16842804, 2130968953, 2130968954};
}
