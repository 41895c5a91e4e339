/*
 * Interface for receiving a suspendable block at a given priority and for converting a float.
 * dispatch forwards to receive with Priority.Default, and canCancel and isActive both default to
 * true.
 */
package app;

import kotlin.Unit;

public interface DeltaReceiver {
    float convert(float f);
    Object receive(Priority priority,
            BinaryFunction<? super ReceiverScope, ? super Resumable<? super Unit>, ? extends Object> block,
            Resumable<? super Unit> resumable);

    default boolean canCancel() {
        return true;
    }
    static Object dispatch(DeltaReceiver receiver, BinaryFunction block, Resumable resumable) {
        return receiver.receive(Priority.Default, block, resumable);
    }
    default boolean isActive() {
        return true;
    }

    boolean isEnabled();
}
