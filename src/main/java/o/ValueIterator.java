/*
 * next calls checkModified, moves the position forward two and returns the element just before the
 * new position.
 */
package o;

public final class ValueIterator<K, V> extends ArrayIterator<K, V, V> {
    @Override
    public final V next() {
        this.checkModified();
        this.setPosition(getPosition() + 2);

        return (V) this.getArray()[getPosition() - 1];
    }
}
