/*
 * Caches vector images per theme and resource id, holding each entry only through a WeakReference
 * so the garbage collector can reclaim it. getEntry returns the live entry or null, and put
 * replaces any earlier reference for the key. trimByConfig prunes both collected entries and those
 * whose stored configFlags the given configuration changes need new resources for. Key and
 * ImageVectorEntry are value classes whose equals and hashCode both use every field. The map is a
 * HashMap accessed with no locking.
 */
package app;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ImageVectorEntryCache
{
    /**
     * Values are weak, so an entry may vanish between put and getEntry; keys stay in the map until
     * trimByConfig or clear removes them.
     */
    private final HashMap<Key, WeakReference<ImageVectorEntry>> entries;
    
    public ImageVectorEntryCache() {
        super();
        this.entries = new HashMap<Key, WeakReference<ImageVectorEntry>>();
    }
    
    public final ImageVectorEntry getEntry(final Key key) {
        final WeakReference<ImageVectorEntry> weakReference = this.entries.get(key);
        ImageVectorEntry entry;
        // A null reference means the key was never put or has been removed; a referent that was
        // collected also yields null, and its stale map entry is left in place.
        if (weakReference != null) {
            entry = weakReference.get();
        }
        else {
            entry = null;
        }
        return entry;
    }
    
    // Drops entries that were collected or that the given configuration change invalidates.
    public final void trimByConfig(final int configChanges) {
        final Iterator<Map.Entry<Key, WeakReference<ImageVectorEntry>>> iterator = this.entries.entrySet().iterator();
        while (iterator.hasNext()) {
            final ImageVectorEntry entry = iterator.next().getValue().get();
            // Configuration.needNewResources tests the change bits against the entry's
            // configFlags; short-circuit evaluation drops collected referents first, so entry is
            // never dereferenced when null.
            if (entry == null || Configuration.needNewResources(configChanges, entry.configFlags)) {
                // Removal goes through the iterator, which lets the map change during this loop
                // without a ConcurrentModificationException.
                iterator.remove();
            }
        }
    }
    
    public final void put(final Key key, final ImageVectorEntry entry) {
        this.entries.put(key, new WeakReference<ImageVectorEntry>(entry));
    }
    
    public final void clear() {
        this.entries.clear();
    }
    
    public static final class Key
    {
        private final Resources.Theme theme;
        private final int id;
        
        public Key(final Resources.Theme theme, final int id) {
            super();
            this.theme = theme;
            this.id = id;
        }
        
        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder("Key(theme=");
            sb.append(this.theme);
            sb.append(", id=");
            sb.append(this.id);
            sb.append(')');
            return sb.toString();
        }
        
        @Override
        public final int hashCode() {
            // Example: a theme hashing to 5 with id 7 gives 5 * 31 + 7 = 162; a null theme would
            // throw here.
            return this.theme.hashCode() * 31 + Integer.hashCode(this.id);
        }
        
        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Key)) {
                return false;
            }
            final Key key = (Key)o;
            return Checks.areEqual(this.theme, key.theme) && this.id == key.id;
        }
    }
    
    public static final class ImageVectorEntry
    {
        /**
         * configFlags is the mask that trimByConfig tests against incoming configuration changes.
         */
        final VectorImage imageVector;
        final int configFlags;
        
        public ImageVectorEntry(final VectorImage imageVector, final int configFlags) {
            super();
            this.imageVector = imageVector;
            this.configFlags = configFlags;
        }
        
        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder("ImageVectorEntry(imageVector=");
            sb.append(this.imageVector);
            sb.append(", configFlags=");
            sb.append(this.configFlags);
            sb.append(')');
            return sb.toString();
        }
        
        @Override
        public final int hashCode() {
            return this.imageVector.hashCode() * 31 + Integer.hashCode(this.configFlags);
        }
        
        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ImageVectorEntry)) {
                return false;
            }
            final ImageVectorEntry entry = (ImageVectorEntry)o;
            return Checks.areEqual(this.imageVector, entry.imageVector) && this.configFlags == entry.configFlags;
        }
    }
}
