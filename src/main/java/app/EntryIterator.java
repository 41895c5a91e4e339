package app;

public final class EntryIterator<K, V> extends ArrayBackedIterator
{
    /**
     * Returns the pair in the two slots just passed: the key at index-2 and the value at index-1.
     */
    @Override
    public final Object next() {
        checkNext();
        // Keys and values are stored alternately, so each entry spans two slots.
        setIndex(getIndex() + 2);
        return new KeyValueEntry<>(getArray()[getIndex() - 2], getArray()[getIndex() - 1]);
    }
}
