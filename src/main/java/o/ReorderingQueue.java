/*
 * Copies of FileProvider bytes are kept in per-key buckets inside a PriorityQueue, and spent
 * buckets and providers are recycled through free lists. add copies the input's unread bytes, so
 * the caller may reuse its provider at once. trimTo drains the smallest keys and returns their
 * storage to the pools. lastBucket caches the newest bucket, so consecutive items with the same
 * key join it directly.
 */
package o;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

// Groups items by key and hands them to the consumer in ascending key order once more keys are
// queued than the limit allows.
public final class ReorderingQueue {
    private Bucket lastBucket;
    private final ItemConsumer consumer;
    private final ArrayDeque<FileProvider> freeProviders;
    private final ArrayDeque<Bucket> freeBuckets = new ArrayDeque<>();
    public final PriorityQueue<Bucket> buckets = new PriorityQueue<>();
    // Maximum number of queued keys; -1 means no limit.
    public int bucketLimit = -1;

    public interface ItemConsumer {
        void consume(long key, FileProvider provider);
    }

    static final class Bucket implements Comparable<Bucket> {
        public long key = -9223372036854775807L;
        public final List<FileProvider> providers = new ArrayList();

        @Override
        public final int compareTo(Bucket other) {
            Bucket bucket = other;
            return Long.compare(this.key, bucket.key);
        }

        public Bucket() {
        }
    }

    public ReorderingQueue(ItemConsumer consumer) {
        this.consumer = consumer;
        ArrayDeque<FileProvider> arrayDeque = new ArrayDeque<>();
        this.freeProviders = arrayDeque;
    }

    public final void setLimit(int limit) {
        if (limit >= 0) {
            this.bucketLimit = limit;
            trimTo(limit);
            return;
        }
        throw new IllegalStateException();
    }

    public final void add(long key, FileProvider provider) {
        // Some items bypass buffering and reach the consumer uncopied: those with the sentinel
        // key, those arriving when the limit is 0, and those whose key is below the smallest
        // queued key while the queue is full. Example: limit 2 with keys 5 and 9 queued. Key 3
        // passes straight through, while key 7 is queued and the trim that follows emits key 5.
        if (key != -9223372036854775807L) {
            int limit = this.bucketLimit;
            if (limit != 0 && (limit == -1 || this.buckets.size() < this.bucketLimit
                    || key >= Require.nonNull(this.buckets.peek()).key)) {
                FileProvider copy = this.freeProviders.isEmpty() ? new FileProvider() : this.freeProviders.pop();
                copy.reset(Math.max(provider.limit - provider.position, 0));
                System.arraycopy(provider.data, provider.position, copy.data, 0, Math.max(copy.limit - copy.position, 0));
                // Only the newest bucket is checked, so a key that repeats after a different key
                // gets a second bucket with the same key.
                if (this.lastBucket != null && key == this.lastBucket.key) {
                    this.lastBucket.providers.add(copy);
                    return;
                }
                Bucket bucket = this.freeBuckets.isEmpty() ? new Bucket() : this.freeBuckets.pop();
                if (key == -9223372036854775807L) {
                    throw new IllegalArgumentException();
                }
                if (!bucket.providers.isEmpty()) {
                    throw new IllegalStateException();
                }
                bucket.key = key;
                bucket.providers.add(copy);
                this.buckets.add(bucket);
                this.lastBucket = bucket;
                int currentLimit = this.bucketLimit;
                if (currentLimit != -1) {
                    trimTo(currentLimit);
                }
                return;
            }
        }
        this.consumer.consume(key, provider);
    }

    public final void trimTo(int maxSize) {
        while (this.buckets.size() > maxSize) {
            // poll removes the smallest key first, so items leave in ascending key order, and
            // within a bucket they leave in insertion order.
            Bucket bucket = Require.nonNull(this.buckets.poll());
            for (int i = 0; i < bucket.providers.size(); i++) {
                this.consumer.consume(bucket.key, bucket.providers.get(i));
                // Each provider returns to the free pool right after the consumer call and will be
                // overwritten later, so the consumer must not keep it.
                this.freeProviders.push(bucket.providers.get(i));
            }
            bucket.providers.clear();
            Bucket last = this.lastBucket;
            // Clearing the cache stops later adds from appending to a bucket that is now pooled
            // and out of the queue.
            if (last != null && last.key == bucket.key) {
                this.lastBucket = null;
            }
            this.freeBuckets.push(bucket);
        }
    }
}
