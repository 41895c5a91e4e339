/*
 * Immutable timeline made of an ordered list of Items plus an optional trailing ad item that is
 * counted after them. Each entry acts as both a window and a period at the same index, and
 * onTransact and getDefaultImpl(int, ...) both resolve that index through getItemAt. The with*
 * methods never change this instance: each builds a new item list and returns a new showNow that
 * keeps the current ad item. Lookup by uid and retrieval of a period uid are not supported.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

final class showNow extends areNotificationsEnabled {
    /**
     * Shared instance with no items and no ad, so both count methods return zero for it.
     */
    public static final showNow EMPTY = new showNow(intListSize.RemoteActionCompatParcelizer(), null);
    private static final Object lock = new Object();
    final intListSize<Item> periods;
    /**
     * Optional item placed after all periods; when it is non-null each count grows by one, and
     * index periods.size() resolves to it.
     */
    final Item ad;

    /**
     * Value entry whose equals and hashCode both use the window, the presentation time and the
     * duration.
     */
    static final class Item {
        public final long durationUs;
        public final long presentationTimeUs;
        public final getActionsListWithSystemActions window;

        public Item(getActionsListWithSystemActions window, long presentationTimeUs, long durationUs) {
            this.window = window;
            this.presentationTimeUs = presentationTimeUs;
            this.durationUs = durationUs;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Item)) {
                return false;
            }
            Item item = (Item) o;
            return this.presentationTimeUs == item.presentationTimeUs && this.window.equals(item.window) && this.durationUs == item.durationUs;
        }

        @Override
        public final int hashCode() {
            long j = this.presentationTimeUs;
            int hashCode = this.window.hashCode();
            long j2 = this.durationUs;
            // Each long is folded into an int by xoring its high and low halves; 217 equals 7 *
            // 31, which seeds the 31-multiplier chain.
            return (((((int) (j ^ (j >>> 32))) + 217) * 31) + hashCode) * 31 + ((int) (j2 ^ (j2 >>> 32)));
        }
    }

    showNow(intListSize<Item> periods, Item ad) {
        this.periods = periods;
        this.ad = ad;
    }

    /**
     * Builds one Item per entry in list order, taking the window from tappableElement.asInterface
     * and the time from the entry. All items get the same fixed duration constant, and the result
     * has no ad item.
     */
    public static showNow fromList(List<getEnterTransition.read> adPlaybackTimeline) {
        intListSize.getDefaultImpl builder = new intListSize.getDefaultImpl();
        for (int i = 0; i < adPlaybackTimeline.size(); i++) {
            getEnterTransition.read adPlaybackTime = adPlaybackTimeline.get(i);
            builder.asInterface(new Item(tappableElement.asInterface(adPlaybackTime), adPlaybackTime.asInterface(), -9223372036854775807L));
        }
        builder.getDefaultImpl = true;
        return new showNow(intListSize.e1(builder.asBinder, builder.e1), null);
    }

    public final long getPresentationTimeUs(int index) {
        // Only periods are consulted, so the ad item counts as out of range here. Any out-of-range
        // index returns -1, and inserted ads also hold -1.
        if (index < 0 || index >= this.periods.size()) {
            return -1L;
        }
        return this.periods.get(index).presentationTimeUs;
    }

    /**
     * Splices the ads in before position insertionIndex; for example, periods [A, B, C] with
     * insertionIndex 1 and ads [X, Y] give [A, X, Y, B, C]. Each inserted item gets time -1 and
     * the fixed duration constant.
     */
    public final showNow withInsertedAds(int insertionIndex, List<getActionsListWithSystemActions> mediaItemAds) {
        intListSize.getDefaultImpl builder = new intListSize.getDefaultImpl();
        builder.getDefaultImpl(this.periods.asInterface(0, insertionIndex));
        for (int i = 0; i < mediaItemAds.size(); i++) {
            builder.asInterface(new Item(mediaItemAds.get(i), -1L, -9223372036854775807L));
        }
        builder.getDefaultImpl(this.periods.asInterface(insertionIndex, this.periods.size()));
        builder.getDefaultImpl = true;
        return new showNow(intListSize.e1(builder.asBinder, builder.e1), this.ad);
    }

    /**
     * Keeps the periods before fromIndex and those from toIndex on; for example, [A, B, C, D] with
     * 1 and 3 leaves [A, D].
     */
    public final showNow withRemovedRange(int fromIndex, int toIndex) {
        intListSize.getDefaultImpl builder = new intListSize.getDefaultImpl();
        builder.getDefaultImpl(this.periods.asInterface(0, fromIndex));
        builder.getDefaultImpl(this.periods.asInterface(toIndex, this.periods.size()));
        builder.getDefaultImpl = true;
        return new showNow(intListSize.e1(builder.asBinder, builder.e1), this.ad);
    }

    public final showNow withMovedPeriod(int currentIndex, int newIndex, int length) {
        // The periods are first copied into a mutable list, so the reorder done by
        // removeTrailingSlash.asBinder leaves this instance untouched.
        List arrayList = new ArrayList(this.periods);
        removeTrailingSlash.asBinder(arrayList, currentIndex, newIndex, length);
        return new showNow(intListSize.asInterface(arrayList), this.ad);
    }

    public final getActionsListWithSystemActions getItem(int index) {
        int periodCount;
        Item item = this.ad;
        if (item == null) {
            periodCount = 0;
        } else {
            periodCount = 1;
        }
        // Indexes at or past the count return null instead of throwing. For example, three periods
        // plus an ad give a count of 4, so index 3 returns the ad's window and index 4 returns
        // null.
        if (index >= this.periods.size() + periodCount) {
            return null;
        }
        return getItemAt(index).window;
    }

    @Override // o.areNotificationsEnabled
    public final int e1() {
        int periodCount;
        if (this.ad == null) {
            periodCount = 0;
        } else {
            periodCount = 1;
        }
        return this.periods.size() + periodCount;
    }

    @Override // o.areNotificationsEnabled
    public final areNotificationsEnabled.onTransact onTransact(int windowIndex, areNotificationsEnabled.onTransact window, long defaultPositionProjectionUs) {
        Item item = getItemAt(windowIndex);
        // Each window spans exactly one period, using windowIndex as both its first and its last
        // period index. Only the item's window and its converted duration vary between windows,
        // and defaultPositionProjectionUs is not read.
        window.getDefaultImpl(lock, item.window, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, true, false, null, 0L, removeTrailingSlash.e1(item.durationUs), windowIndex, windowIndex, 0L);
        return window;
    }

    @Override // o.areNotificationsEnabled
    public final areNotificationsEnabled.getDefaultImpl getDefaultImpl(int periodIndex, areNotificationsEnabled.getDefaultImpl period, boolean setIds) {
        Item item = getItemAt(periodIndex);
        long j = item.presentationTimeUs;
        long e1 = removeTrailingSlash.e1(item.durationUs);
        // The item's presentation time, boxed, serves as the period id; setIds is not read.
        period.onTransact(Long.valueOf(j), null, periodIndex, e1, 0L, setAutoCancel.asBinder_3, false);
        return period;
    }

    @Override // o.areNotificationsEnabled
    public final int e1(Object uid) {
        throw new UnsupportedOperationException();
    }

    @Override // o.areNotificationsEnabled
    public final Object e1(int periodIndex) {
        throw new UnsupportedOperationException();
    }

    @Override // o.areNotificationsEnabled
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof showNow)) {
            return false;
        }
        showNow showNow = (showNow) obj;
        return Objects.equals(this.periods, showNow.periods) && Objects.equals(this.ad, showNow.ad);
    }

    @Override // o.areNotificationsEnabled
    public final int hashCode() {
        return Objects.hash(this.periods, this.ad);
    }

    private Item getItemAt(int index) {
        // Index periods.size() maps to the ad when there is one; every other index goes straight
        // to the periods list, which handles out-of-range values itself.
        if (index == this.periods.size()) {
            Item item = this.ad;
            if (item != null) {
                return item;
            }
        }
        return this.periods.get(index);
    }

    @Override // o.areNotificationsEnabled
    public final int getDefaultImpl() {
        int periodCount;
        if (this.ad == null) {
            periodCount = 0;
        } else {
            periodCount = 1;
        }
        return this.periods.size() + periodCount;
    }
}
