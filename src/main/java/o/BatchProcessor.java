/*
 * Splits a key-value batch into chunks of at most 999 entries and passes each chunk to a callback.
 * When z is true, the chunk carries keys and values. When z is false, it carries keys with null
 * values, and after each callback the chunk is merged back into the source.
 */
package o;

import kotlin.Unit;

public final class BatchProcessor {
    public static final <V> void forEachBatch(KeyValueBatch<V> keyValueBatch, boolean z, Function1<? super KeyValueBatch<V>, Unit> function1) {
        Intrinsics.checkNotNullParameter((Object) keyValueBatch, "");
        Intrinsics.checkNotNullParameter(function1, "");
        // The chunk buffer is reused and cleared after each full chunk, so a callback that keeps a
        // reference to it will see it emptied.
        KeyValueBatch batch = new KeyValueBatch(999);
        int size = keyValueBatch.size();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            if (z) {
                batch.put(keyValueBatch.keyAt(i2), keyValueBatch.valueAt(i2));
            } else {
                batch.put(keyValueBatch.keyAt(i2), null);
            }
            i++;
            // With 2000 entries the callback receives 999, then 999, and the remaining 2 go
            // through the block after the loop.
            if (i == 999) {
                ((Function1) function1).invoke(batch);
                // When only keys were sent, putAll writes the chunk back into the source exactly
                // as the callback left it.
                if (!z) {
                    keyValueBatch.putAll(batch);
                }
                batch.clear();
                i = 0;
            }
        }
        if (i > 0) {
            ((Function1) function1).invoke(batch);
            if (!z) {
                keyValueBatch.putAll(batch);
            }
        }
    }
}
