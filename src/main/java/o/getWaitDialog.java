/*
 * Read-only multimap base backed by a map from keys to getProgressDialog value collections, plus a
 * size fixed at construction. Mutators throw UnsupportedOperationException. Views are built on
 * demand: entries through EntrySet and EntryIterator, values through Values and ValueIterator, and
 * keys through the map's lazily cached key set. Subclasses supply createCollection. Builder groups
 * values per key in a plain map and passes its entries, with valueComparator, to
 * getRoundedDownloadProgress.
 */
package o;

import java.io.Serializable;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class getWaitDialog<K, V> extends convertPagePositionInChapterToPercentage<K, V> implements Serializable {
    /**
     * Transient. SerializedFields refers to this field and expectedSize by name.
     */
    final transient hideSoftwareKeyboard<K, ? extends getProgressDialog<V>> map;
    /**
     * Returned by AudioAttributesImplApi21Parcelizer and used as the size of both the entry view
     * and the values view; it is never recomputed.
     */
    private transient int expectedSize;

    @Override
    public Collection<V> asBinder(Object key) {
        return createCollection((K) key);
    }

    @Override
    public Map<K, Collection<V>> asInterface() {
        return collectionMap();
    }

    @Override
    public Collection<Map.Entry<K, V>> write() {
        return entries();
    }

    getWaitDialog(
            hideSoftwareKeyboard<K, ? extends getProgressDialog<V>> map, int expectedSize) {
        this.map = map;
        this.expectedSize = expectedSize;
    }

    /**
     * Each mutator below throws unconditionally, whatever its arguments.
     */
    @Override
    @Deprecated
    public final void asBinder() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean onTransact(K key, V value) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean asBinder(
            Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    public abstract getProgressDialog<V> createCollection(K key);

    @Override
    public final boolean e1(
            Object key) {
        // A null key is never reported as contained; any other key is checked by the superclass.
        return (key != null && super.e1(key));
    }

    @Override
    public final int AudioAttributesImplApi21Parcelizer() {
        return this.expectedSize;
    }

    @Override
    final Set<K> read() {
        // Throws because keys come from the map's cached set in AudioAttributesImplBaseParcelizer.
        throw new AssertionError("unreachable");
    }

    public hideSoftwareKeyboard<K, Collection<V>> collectionMap() {
        // An unchecked cast of the backing map; a cast makes no copy, so the same map instance is
        // returned.
        return (hideSoftwareKeyboard) this.map;
    }

    @Override
    final Map<K, Collection<V>> getDefaultImpl() {
        throw new AssertionError("should never be called");
    }


    public getProgressDialog<Map.Entry<K, V>> entries() {
        return (getProgressDialog) super.write();
    }

    @Override
    final Collection<Map.Entry<K, V>> AudioAttributesCompatParcelizer() {
        return new EntrySet<K, V>(this);
    }

    static final class EntrySet<K, V> extends getProgressDialog<Map.Entry<K, V>> {

        EntrySet(getWaitDialog<K, V> multimap) {
            this.multimap = multimap;
        }

        private getWaitDialog<K, V> multimap;

        @Override
        public final getFragments<Map.Entry<K, V>> write() {
            return new EntryIterator<K, V>(multimap);
        }

        @Override
        final boolean getDefaultImpl() {
            return multimap.map.AudioAttributesCompatParcelizer();
        }

        @Override
        public final int size() {
            return multimap.AudioAttributesImplApi21Parcelizer();
        }

        @Override
        public final boolean contains(Object o) {
            if (o instanceof Map.Entry) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
                // Anything that is not a Map.Entry is reported absent. An entry is looked up by
                // its key and value in the multimap.
                return multimap.asInterface(entry.getKey(), entry.getValue());
            }
            return false;
        }

        @Override
        final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator<K, V>(multimap);
        }
    }

    @Override
    final Collection<V> RemoteActionCompatParcelizer() {
        return new Values<K, V>(this);
    }

    static final class Values<K, V> extends getProgressDialog<V> {

        Values(getWaitDialog<K, V> multimap) {
            this.multimap = multimap;
        }

        private final transient getWaitDialog<K, V> multimap;

        @Override
        public final boolean contains(Object o) {
            return this.multimap.e1(o);
        }

        @Override
        public final getFragments<V> write() {
            return new ValueIterator<K, V>(multimap);
        }

        /**
         * Copies values into dst, one collection at a time, starting at offset. It returns the
         * position after the last value written. For example, collections of 2 and 3 values copied
         * from offset 0 return 5.
         */
        @Override
        final int asInterface(Object[] dst, int offset) {
            Iterator iterator = this.multimap.map.asBinder().write();
            while (iterator.hasNext()) {
                offset = ((getProgressDialog) iterator.next()).asInterface(dst, offset);
            }
            return offset;
        }

        @Override
        public final int size() {
            return this.multimap.AudioAttributesImplApi21Parcelizer();
        }

        @Override
        final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final Iterator<V> iterator() {
            return new ValueIterator<K, V>(multimap);
        }

        @Override
        final boolean getDefaultImpl() {
            return true;
        }
    }

    @Override
    final Iterator<Map.Entry<K, V>> IconCompatParcelizer() {
        return new EntryIterator<K, V>(this);
    }


    @Override
    public final Set<K> AudioAttributesImplBaseParcelizer() {
        // The first call builds the key set through IconCompatParcelizer and stores it on the map.
        // Later calls return that same set.
        isExternalStorageWritable<K> set = this.map.keySet;
        if (set == null) {
            set = this.map.IconCompatParcelizer();
            this.map.keySet = set;
        }

        return set;
    }

    @Override
    final Iterator<V> AudioAttributesImplApi26Parcelizer() {
        return new ValueIterator<K, V>(this);
    }

    public static class Builder<K, V> {
        Map<K, getProgressDialog.asBinder<V>> map;

        Comparator<? super K> keyComparator;

        Comparator<? super V> valueComparator;
        /**
         * Passed to newValueCollection whenever a key receives its first value.
         */
        private int expectedValuesPerKey = 4;

        getProgressDialog.asBinder<V> newValueCollection(int expectedValuesPerKey) {
            return intListSize.getDefaultImpl(expectedValuesPerKey);
        }

        public Builder<K, V> put(K key, V value) {
            dipToPixels.e1(key, value);
            Map<K, getProgressDialog.asBinder<V>> map = this.map;
            // The map is created on the first put.
            if (map == null) {
                map = fileByFilepathExists.getDefaultImpl();
                this.map = map;
            }

            // Repeated puts for the same key add to that key's single collection, which is created
            // on the key's first put.
            getProgressDialog.asBinder<V> collection = map.get(key);
            if (collection == null) {
                collection = this.newValueCollection(this.expectedValuesPerKey);
                map = this.map;
                if (map == null) {
                    this.map = fileByFilepathExists.getDefaultImpl();
                }

                this.map.put(key, collection);
            }
            collection.getDefaultImpl(value);
            return this;
        }

        public getWaitDialog<K, V> build() {
            if (this.map == null) {
                // With no put made, the map is still null and a separate factory call handles that
                // case.
                return getRoundedDownloadProgress.e1();
            }
            // The grouped entries go to the factory together with valueComparator.
            return getRoundedDownloadProgress.asBinder(this.map.entrySet(), this.valueComparator);
        }

    }

    static final class SerializedFields {
        /**
         * Fields are looked up by name, so renaming map or expectedSize must be matched in these
         * strings.
         */
        static final GothamFontTextView.asBinder<? super getWaitDialog<?, ?>> mapField =
                GothamFontTextView.asBinder(getWaitDialog.class, "map");
        static final GothamFontTextView.asBinder<? super getWaitDialog<?, ?>> sizeField =
                GothamFontTextView.asBinder(getWaitDialog.class, "expectedSize");
    }
}
