/*
 * A Runnable that walks a set of bindings. For each binding whose onTransact flag is false, it may
 * record the generation in that binding's builder, sets getDefaultImpl, and passes the binding's
 * asInterface value to the consumer.
 */
package o;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class registerReceiver implements Runnable {
    public final getExternalCacheDirs.Consumer consumer;
    public final int generation;
    public final CopyOnWriteArraySet bindings;

    public registerReceiver(CopyOnWriteArraySet copyOnWriteArraySet, int i, getExternalCacheDirs.Consumer consumer) {
        this.bindings = copyOnWriteArraySet;
        this.generation = i;
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        // The copy-on-write set's iterator works on a snapshot, so bindings added or removed while
        // this loop runs are not seen and cause no ConcurrentModificationException.
        Iterator it = this.bindings
                .iterator();
        while (it.hasNext()) {
            getExternalCacheDirs.asBinder e = (getExternalCacheDirs.asBinder) it.next();
            if (!e.onTransact) {
                int i = this.generation;
                // A generation of -1 skips the recording step but still marks and delivers the
                // binding.
                if (i != -1) {
                    // Record the value in the binding's builder, which must not have been built yet.
                    setSmallIcon.asBinder builder = e.e1;
                    if (builder.asBinder) {
                        throw new IllegalStateException();
                    }
                    builder.onTransact.append(i, true);
                }
                e.getDefaultImpl = true;
                this.consumer.onTransact(e.asInterface);
            }
        }
    }
}
