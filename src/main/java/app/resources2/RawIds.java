/*
 * A single constant, rawResource, assigned at class initialization, not inlined.
 */
package app.resources2;

public final class RawIds {
    public static final int rawResource;

    static {
        rawResource = 2131623936;
    }

}
