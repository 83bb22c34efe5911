/*
 * Holds a single integer resource ID as a public constant.
 */
package resources;

public final class ResourceIdsB {
    public static final int RESOURCE_ID = 2131296260;
}
