/*
 * Holds one fixed integer resource ID as a public constant.
 */
package resources;

public final class ResourceIdsA {
    public static final int FIRST_RESOURCE_ID = 2131099810;
}
