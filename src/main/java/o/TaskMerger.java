/*
 * Consumer that rebuilds a queue of notify tasks before passing it to the received object. A task
 * whose current entry has a matching entry in the cache gets that cached entry instead. An empty
 * queue is passed through as-is, without building a copy.
 */
package o;

import java.util.Iterator;

public final class TaskMerger implements Consumer {
    public final NotificationManagerCompatServiceConnectedEvent queue;
    public final isSupportedActivity cacheHolder;

    public TaskMerger(isSupportedActivity cacheHolder, NotificationManagerCompatServiceConnectedEvent queue) {
        this.cacheHolder = cacheHolder;
        this.queue = queue;
    }

    @Override
    public final void accept(Object obj) {
        isSupportedActivity cacheHolder = this.cacheHolder;
        NotificationManagerCompatServiceConnectedEvent queue = this.queue;
        // The argument must be an ensureAnimationInfo; any other type makes the cast throw
        // ClassCastException.
        getDefaultText invokeModifier = (ensureAnimationInfo) obj;
        if (!queue.MediaDescriptionCompat.isEmpty()) {
            NotificationManagerCompatServiceConnectedEvent.asBinder startEffect = queue.builders().getDefaultImpl();
            Iterator iterator = queue.MediaDescriptionCompat.asBinder().write();
            while (iterator.hasNext()) {
                NotificationManagerCompatNotifyTask next = (NotificationManagerCompatNotifyTask) iterator.next();
                cancelAll current = next.asInterface;
                // The cache map is keyed by the current entry's asInterface value.
                cancelAll cached = (cancelAll) cacheHolder.asInterface.asMap().get(current.asInterface);
                // Swap in the cached entry when it matches the task's current one.
                if (cached != null && next.asInterface.getDefaultImpl == cached.getDefaultImpl) {
                    startEffect.add(new NotificationManagerCompatNotifyTask(cached, next.asBinder));
                } else {
                    startEffect.add(next);
                }
            }
            // Only the local variable changes; the queue field still refers to the original queue.
            queue = startEffect.asBinder();
        }
        invokeModifier.asInterface(queue);
    }
}
