/*
 * Handler callback that flushes pending listener events. For each holder that is not released and
 * has a pending event, it builds the collected flags and passes them, with the holder's listener,
 * to the registry's finishedEvent.
 */
package o;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

public final class DispatchCallback implements Handler.Callback {
    public final ListenerRegistry registry;

    public DispatchCallback(ListenerRegistry listenerRegistry) {
        this.registry = listenerRegistry;
    }

    public final boolean handleMessage(Message message) {
        ListenerRegistry registry = this.registry;
        ListenerRegistry.FinishedEvent finishedEvent = registry.finishedEvent;
        for (Iterator iterator = registry.holders.iterator(); iterator.hasNext();) {
            ListenerRegistry.Holder holder = (ListenerRegistry.Holder) iterator.next();
            if (!holder.released && holder.pending) {
                // Flags are taken and the builder and pending state are reset before the invoke,
                // so anything recorded during the callback starts a new batch.
                EventFlags flags = holder.flagsBuilder.build();
                holder.flagsBuilder = new EventFlags.Builder();
                holder.pending = false;
                finishedEvent.invoke(holder.listener, flags);
            }
            MessageHandler handler = registry.handler;
            // stop early when another dispatch message is already queued
            if (handler.hasMessages(1)) {
                break;
            }
        }
        // Returning true tells Handler that the message was handled.
        return true;
    }
}
