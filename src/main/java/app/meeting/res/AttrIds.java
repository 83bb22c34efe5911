/*
 * Holds a one-element int array and a zero constant named noneValue.
 */
package app.meeting.res;

public final class AttrIds {
    public static final int[] styleableAttrs = new int[]{2130968707};
    public static final int noneValue = 0;
}
