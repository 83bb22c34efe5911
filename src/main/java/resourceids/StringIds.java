package resourceids;

/**
 * Holds a raw string resource id as a plain integer constant.
 */
public final class StringIds {
    public static final int messageStringId = 2131952188;
}
