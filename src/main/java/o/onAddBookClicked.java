/*
 * Declares no members of its own, so implementers owe only what getSelectedBooks requires.
 */
package o;

public interface onAddBookClicked extends getSelectedBooks {
}
