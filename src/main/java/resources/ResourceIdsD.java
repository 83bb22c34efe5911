/*
 * Holds three fixed integer resource IDs as public constants, in ascending order.
 */
package resources;

public final class ResourceIdsD {
    public static final int FIRST_RESOURCE_ID = 2131558462;
    public static final int SECOND_RESOURCE_ID = 2131558547;
    public static final int THIRD_RESOURCE_ID = 2131558597;
}
