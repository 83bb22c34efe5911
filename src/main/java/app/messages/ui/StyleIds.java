/*
 * Holds a single literal integer constant, defaultStyle, and no other members.
 */
package app.messages.ui;

/**
 * Resource ID.
 */
public final class StyleIds {

    public static final int defaultStyle = 2131952205;
}
