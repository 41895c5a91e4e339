package app;

import androidx.work.impl.WorkDatabase;

public final class SequenceCounter {
    /**
     * Returns the stored value for the key and stores the next one, starting over at 0 after
     * Integer.MAX_VALUE.
     */
    static final int nextSequence(WorkDatabase workDatabase, String key) {
        Number stored = workDatabase.onTransact().e1(key);
        int i = 0;
        // A missing key starts the sequence at 0.
        int longValue = stored != null ? (int) stored.longValue() : 0;
        // For example, stored 5 returns 5 and stores 6; stored Integer.MAX_VALUE stores 0.
        if (longValue != Integer.MAX_VALUE) {
            i = longValue + 1;
        }
        workDatabase.onTransact().asInterface(new StoredValue(key, Long.valueOf(i)));
        return longValue;
    }
}
