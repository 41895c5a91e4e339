/*
 * Empty subclass whose private constructor blocks instantiation from outside the class.
 */
package o;

public final class onAddClicked extends BookshelfAllBooksFragmentspecialinlinedsharedViewModeldefault5 {
    private onAddClicked() {
    }
}
