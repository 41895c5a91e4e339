/*
 * Collects typed option values and acts as a digest key. Each entry writes its encoded key and
 * value into a MessageDigest through its own updater. Entries are visited in the map's index
 * order, so that order shapes the digest. Equality and hash delegate to the map.
 */
package app;

import java.security.MessageDigest;

public final class OptionSet implements DigestKey {
    public final IndexedMap<OptionEntry<?>, Object> values = new HashCachingMap<>();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); i++) {
            OptionEntry entry = this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            OptionEntry.Updater updater = entry.updater;
            // The key string is encoded with DigestKey.CHARSET on first use, and the bytes are
            // cached on the entry for later digests.
            if (entry.keyBytes == null) {
                entry.keyBytes = entry.key.getBytes(DigestKey.CHARSET);
            }
            updater.update(entry.keyBytes, value, messageDigest);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OptionSet)) {
            return false;
        }
        return this.values.equals(((OptionSet) obj).values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
