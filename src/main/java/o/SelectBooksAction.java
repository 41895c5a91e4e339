/*
 * Marks a navigation action for selecting books, adding no members of its own.
 */
package o;

public interface SelectBooksAction extends NavigationAction {

}
