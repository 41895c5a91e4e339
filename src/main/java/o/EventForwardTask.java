/*
 * Carries the parts of one event so they can be delivered when the task runs. run unpacks the
 * pair, casting first to an Integer id and second to PatternsCompat.asBinder. It then passes them,
 * with the EventInfo and EventData, to the listener of the Forwarder's enclosing EventHub.
 */
package o;

import android.util.Pair;

import o.PatternsCompat;

public final class EventForwardTask implements Runnable
{
    public final EventHub.Forwarder owner;
    public final Pair pair;
    public final EventInfo callback;
    public final EventData startTime;
    
    public EventForwardTask(final EventHub.Forwarder owner, final Pair pair, final EventInfo callback, final EventData startTime) {
        this.owner = owner;
        this.pair = pair;
        this.callback = callback;
        this.startTime = startTime;
    }
    
    @Override
    public final void run() {
        final EventHub.Forwarder owner = this.owner;
        final Pair pair = this.pair;
        final EventInfo callback = this.callback;
        final EventData startTime = this.startTime;
        owner.this$0.listener.onEvent((Integer)pair.first, (PatternsCompat.asBinder)pair.second, callback, startTime);
    }
}
