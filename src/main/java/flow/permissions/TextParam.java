/*
 * View state carrying a single text string, passing null to its parent.
 */
package flow.permissions;

public final class TextParam extends ViewState {
  private final String text;
  public TextParam(String text) { super(null); this.text = text; }

  public final String getText() { return text; }
}
