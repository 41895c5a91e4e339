/*
 * Holds an immutable copy of track group entries, with value equality over the length and the
 * entries, a lazily cached hash, and a shared empty instance.
 */
package o;

import android.os.Bundle;

public final class TrackGroupList {
    public static final TrackGroupList EMPTY = new TrackGroupList();
    /**
     * The Bundle key is derived from index 0 by the key helper.
     */
    public static final String BUNDLE_KEY = KeyUtil.intToKey(0);
    private int hashCodeCache;
    public final ImmutableItemList<TrackGroupEntry> groups;
    public final int length;

    public TrackGroupList(TrackGroupEntry... entries) {
        this.groups = ImmutableItemList.copyOf(entries);
        this.length = entries.length;
        // Duplicates are only reported, not rejected
        for (int i = 0; i < this.groups.size(); i++) {
            for (int j = i + 1; j < this.groups.size(); j++) {
                if (this.groups.get(i).equals(this.groups.get(j))) {
                    LogUtil.error("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
        }
    }

    static Integer readValue(TrackGroupEntry entry) {
        return entry.value;
    }

    @Override
    public final int hashCode() {
        // Zero means the hash has not been computed yet; if the list's hash really is zero, it is
        // recomputed on every call, which still gives the same answer.
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = this.groups.hashCode();
        }
        return this.hashCodeCache;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            TrackGroupList other = (TrackGroupList) obj;
            if (this.length == other.length && this.groups.equals(other.groups)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return this.groups.toString();
    }

    public static Bundle toBundle(TrackGroupEntry entry) {
        return entry.toBundle();
    }
}
