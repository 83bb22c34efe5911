/*
 * Cell kinds: headers and rows for cardinal and other items, plus an empty cell.
 */
package symptomlist;

public enum CellKind {
  HEADER_CARDINAL,
  HEADER_OTHER,
  CARDINAL,
  OTHER,
  EMPTY,
}
