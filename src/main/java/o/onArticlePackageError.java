/*
 * Read-only list view over an enum array, where every lookup checks only the slot at the element's
 * ordinal instead of scanning. contains, indexOf and lastIndexOf all require that slot to hold
 * that exact constant, so the array must be in ordinal order. Serialization goes through
 * onArticlePackaged, which stores only the enum class and rebuilds the list from its constants.
 */
package o;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.RandomAccess;

public final class onArticlePackageError<T extends Enum<T>> extends TocItem implements DownloadWorker, RandomAccess, Serializable {

    private final T[] values;

    @Override
    public final boolean contains(Object element) {
        // Values that are not enums, including null, are never members.
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum item = (Enum) element;
        accessgetBookshelfViewModel.onTransact(item, "");
        T[] values = this.values;
        int ordinal = item.ordinal();
        accessgetBookshelfViewModel.onTransact(values, "");
        Enum found;
        // The range check covers an array shorter than the element's ordinal. For example, ordinal
        // 5 in a 3-element array gives null, so contains returns false.
        if (ordinal >= 0 && ordinal < values.length) {
            found = values[ordinal];
        } else {
            found = null;
        }
        // Compares by identity, so a constant of another enum with the same ordinal is rejected.
        return found == item;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        return assertInterface((T) (Enum) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum item = (Enum) obj;
        accessgetBookshelfViewModel.onTransact(item, "");
        // Gives the same result as indexOf, because only the ordinal slot is checked.
        return assertInterface((T) item);
    }

    @Override
    public final int getSize() {
        return values.length;
    }

    private int assertInterface(T obj) {
        accessgetBookshelfViewModel.onTransact(obj, "");
        int index = obj.ordinal();
        T[] arr = this.values;
        accessgetBookshelfViewModel.onTransact(arr, "");
        Enum found;
        if (index >= 0 && index < arr.length) {
            found = arr[index];
        } else {
            found = null;
        }
        if (found == obj) {
            return index;
        }
        return -1;
    }

    /**
     * Serializes an onArticlePackaged proxy in place of the array.
     */
    private final Object writeReplace() {
        return new onArticlePackaged<>(values);
    }

    /**
     * Refuses direct deserialization, so instances only come back through the proxy's readResolve.
     */
    private final void readObject(ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    @Override
    public final Object get(int i) {
        // Bounds check against values.length before indexing.
        TocItem.onTransact.asBinder(i, values.length);
        return values[i];
    }

    public onArticlePackageError(T[] values) {
        super();
        accessgetBookshelfViewModel.onTransact(values, "");
        this.values = values;
    }
}
