/*
 * Interface joining Collection with BookshelfAllBooksFragmentWhenMappings, adding no members.
 */
package o;

import java.util.Collection;

public interface SizedCollection<E> extends Collection<E>, BookshelfAllBooksFragmentWhenMappings {
}
