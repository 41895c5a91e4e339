/*
 * Base for list views that builds the List methods and the copy-style methods of
 * AppCompatCheckedTextView on indexOf, listIterator(int), removingAt, removingAllMatching and
 * builder. Queries such as contains and containsAll go through indexOf. The "-ing" methods return
 * a new view, or this same view when nothing changes, and never mutate this one.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractCollectionView<E> extends TocItem<E> implements AppCompatCheckedTextView<E> {
    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        return (List) AppCompatCheckedTextView.super.immutableSubList(fromIndex, toIndex);
    }

    @Override
    public final ImmutableListView<E> immutableSubList(int fromIndex, int toIndex) {
        return AppCompatCheckedTextView.super.immutableSubList(fromIndex, toIndex);
    }

    @Override
    public AppCompatCheckedTextView<E> addingAll(Collection<? extends E> collection) {
        // The builder takes the whole collection and build() makes a new view, leaving this view
        // as it was.
        AppCompatCheckedTextView.Builder builder = ((AppCompatCheckedTextView) this).builder();
        ((List) builder).addAll(collection);
        return builder.build();
    }

    @Override
    public final AppCompatCheckedTextView<E> removing(E e) {
        int indexOf = indexOf(e);
        // An absent element, where indexOf gives -1, returns this same instance instead of a copy.
        return indexOf != -1 ? removingAt(indexOf) : this;
    }

    @Override
    public final AppCompatCheckedTextView<E> removingAll(Collection<? extends E> collection) {
        return removingAllMatching(element -> collection.contains(element));
    }

    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        // An empty argument is always contained. Otherwise the loop stops at the first element
        // that contains rejects.
        if ((collection instanceof Collection) && collection.isEmpty()) {
            return true;
        }
        for (Object obj : collection) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Iterator<E> iterator() {
        return listIterator();
    }

    @Override
    public ListIterator<E> listIterator() {
        return listIterator(0);
    }
}
