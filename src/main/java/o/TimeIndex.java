/*
 * Maps time buckets to long values through parallel 512-slot keys and values arrays. The
 * constructor accepts only type 1 or 2, builds header and trailer ints from the decimal digits of
 * baseDuration, and gets totalDuration from removeTrailingSlash.onTransact. find turns a time into
 * a bucket of width totalDuration/divisor, locates it in keys and returns the matching entry or
 * its neighbours; entryAt turns a slot back into a time.
 */
package o;

final class TimeIndex {

    final long totalDuration;
    final getOnReceiveContentMimeTypes types;

    final getTransitionName spec;
    int readCount;
    int writeCount;
    int cursorIndex;
    int bufferCount;
    int slotCount;
    long lastValue;
    long[] values;
    int[] keys;
    final int header;

    final int trailer;
    int divisor;
    public TimeIndex(int baseDuration, getTransitionName tape, getOnReceiveContentMimeTypes store) {
        this.spec = tape;
        int typeMask = tape.asBinder();
        // Only type values 1 and 2 are accepted; anything else throws IllegalArgumentException.
        if (typeMask != 1 && typeMask != 2) {
            throw new IllegalArgumentException();
        }
        // Example: baseDuration 7 gives lo 7 and tens 0, so digits is (55 << 8) | 48, which is
        // 0x3730.
        int lo = baseDuration % 10;
        int magic = (typeMask == 2) ? 1667497984 : 1651965952;
        // Low half holds the two ASCII digits of baseDuration, high half the type tag.
        int digits = ((lo + 48) << 8) | (baseDuration / 10 + 48);
        int h = magic | digits;
        this.header = h;

        this.totalDuration = removeTrailingSlash.onTransact(tape.asInterface, 1000000L * (long) tape.asBinder, tape.onTransact);
        this.types = store;
        // Only type 2 has a trailer; type 1 gets -1.
        this.trailer = (typeMask == 2) ? (0x62640000 | digits) : -1;
        // -1 until a value is stored; find returns it while no entries are written.
        this.lastValue = -1L;
        this.values = new long[512];
        this.keys = new int[512];
        this.divisor = tape.asInterface;
    }

    public final getAccessibilityPaneTitle.onTransact find(long targetUs) {
        // With no entries written, the only point is time 0 paired with lastValue.
        if (writeCount == 0) {
            return new getAccessibilityPaneTitle.onTransact(new getAvailableActionIdFromResources(0L, lastValue));
        }
        long stepMicros = totalDuration / divisor;
        // Example: totalDuration 10,000,000 and divisor 100 give steps of 100,000, so targetUs
        // 250,000 falls in bucket 2.
        int bucket = (int) (targetUs / stepMicros);
        int index = removeTrailingSlash.asBinder(keys, bucket, true, true);
        // removeTrailingSlash.asBinder picks a slot in keys; an exact key match returns that
        // single entry.
        if (keys[index] == bucket) {
            return new getAccessibilityPaneTitle.onTransact(entryAt(index));
        }
        getAvailableActionIdFromResources low = entryAt(index);
        int highIndex = index + 1;
        // A following neighbour is paired only while its slot lies inside the array; otherwise the
        // lower entry stands alone.
        if (highIndex < values.length) {
            return new getAccessibilityPaneTitle.onTransact(low, entryAt(highIndex));
        }
        return new getAccessibilityPaneTitle.onTransact(low);
    }

    private getAvailableActionIdFromResources entryAt(int i) {
        long stepMicros = totalDuration / divisor;
        // The int key is widened to long before the multiplication, e.g. key 2 with step 100,000
        // gives 200,000.
        return new getAvailableActionIdFromResources(keys[i] * stepMicros, values[i]);
    }
}
