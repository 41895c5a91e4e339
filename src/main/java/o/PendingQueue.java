/*
 * Package-visible state for a queue: a marker and a count, the items and resume state, an index
 * starting at 0 and a dirty flag starting at false.
 */
package o;

public final class PendingQueue<T> {
    markFragmentsCreated marker;
    int count;
    final VoiceOption<canStretch<T>> items = new VoiceOption<>();
    final onResumeFragments resumeState = new onResumeFragments();
    int index = 0;
    boolean dirty = false;
}
