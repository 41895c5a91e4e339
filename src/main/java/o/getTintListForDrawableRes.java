/*
 * Iterates a createDefaultButtonColorStateList by passing hasNext, next and remove to a
 * createSwitchThumbColorStateList built over that source, typed to yield Map.Entry values.
 */
package o;

import java.util.Iterator;
import java.util.Map;

public final class getTintListForDrawableRes<K, V> implements Iterator, BookshelfAllBooksFragmentExternalSyntheticLambda3 {
    final createSwitchThumbColorStateList<K, V, Map.Entry<K, V>> delegate;

    public getTintListForDrawableRes(createDefaultButtonColorStateList<K, V> source) {
        // Eight AppCompatEmojiTextHelper instances, each holding this iterator, go to the delegate
        // with the source, so they exist before any iteration starts.
        setTextClassifier[] classifiers = new setTextClassifier[8];
        for (int i = 0; i < 8; i++) {
            classifiers[i] = new AppCompatEmojiTextHelper(this);
        }
        this.delegate = new createSwitchThumbColorStateList<>(source, classifiers);
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }

    @Override
    public final Object next() {
        return this.delegate.next();
    }
}
