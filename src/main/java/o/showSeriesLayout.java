/*
 * Lock-free helpers over a singly linked chain of showDynamicLayout nodes, whose next pointer is
 * changed by compare-and-set through showDynamicLayout.onTransact(). A shared CLOSED marker stored
 * as a next pointer ends the chain: findSegment returns that marker instead of a segment, and
 * markClosed installs it after the last node. Callers of findSegment must check for CLOSED before
 * treating the result as a segment.
 */
package o;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class showSeriesLayout {
    private static final BookshelfFragmentExternalSyntheticLambda2 CLOSED = new BookshelfFragmentExternalSyntheticLambda2("CLOSED");

    public static final BookshelfFragmentExternalSyntheticLambda2 getClosed() {
        return CLOSED;
    }

    // Walks forward from the given segment, appending new segments as needed, until one with a matching id is found.
    public static final <S extends BookshelfFragmentExternalSyntheticLambda21<S>> Object findSegment(S findSegmentInternal, long id, getBook<? super Long, ? super S, ? extends S> onPrevCreation) {
        while (true) {
            long segmentId = findSegmentInternal.RemoteActionCompatParcelizer;
            showDynamicLayout successor = null;
            // A segment whose id is at or past the target is returned unless the asBinder check
            // matches and the segment still has a live successor. For example, a search for id 5
            // that starts at segment 7 returns segment 7 when its next pointer is null.
            if (segmentId >= id) {
                if (BookshelfFragmentExternalSyntheticLambda21.write().get(findSegmentInternal) != findSegmentInternal.asBinder()) {
                    return findSegmentInternal;
                }
                Object current = showDynamicLayout.asInterface(findSegmentInternal);
                if ((current == CLOSED ? null : (showDynamicLayout) current) == null) {
                    return findSegmentInternal;
                }
            }
            Object nextValue = showDynamicLayout.asInterface((showDynamicLayout) findSegmentInternal);
            BookshelfFragmentExternalSyntheticLambda2 closed = CLOSED;
            if (nextValue == closed) {
                return closed;
            }
            BookshelfFragmentExternalSyntheticLambda21 next = (BookshelfFragmentExternalSyntheticLambda21) (showDynamicLayout) nextValue;
            linked: {
                // When there is no successor yet, a segment with id + 1 is created through
                // onPrevCreation and linked. If another thread links a segment first, the created
                // one is dropped and the outer loop restarts on the same segment to read the
                // winner.
                if (next == null) {
                    next = onPrevCreation.invoke(findSegmentInternal.RemoteActionCompatParcelizer + 1L, findSegmentInternal);
                    showDynamicLayout nextNode = (showDynamicLayout) next;
                    AtomicReferenceFieldUpdater updater = showDynamicLayout.onTransact();
                    do {
                        if (updater.compareAndSet(findSegmentInternal, null, nextNode)) {
                            if (BookshelfFragmentExternalSyntheticLambda21.write().get(findSegmentInternal) == findSegmentInternal.asBinder()) {
                                Object afterAppend = showDynamicLayout.asInterface(findSegmentInternal);
                                if (afterAppend != CLOSED) {
                                    successor = (showDynamicLayout) afterAppend;
                                }
                                if (successor != null) {
                                    // After a successful link, read() runs on the old tail only
                                    // when the asBinder check matches and a successor that is not
                                    // CLOSED is present.
                                    findSegmentInternal.read();
                                }
                            }
                            break linked;
                        }
                    } while (updater.get(findSegmentInternal) == null);
                    continue;
                }
            }
            findSegmentInternal = (S) next;
        }
    }

    // Follows the chain to its last node and marks it as closed.
    public static final <N extends showDynamicLayout<N>> N markClosed(N n) {
        while (true) {
            Object nextValue = showDynamicLayout.asInterface(n);
            BookshelfFragmentExternalSyntheticLambda2 closed = CLOSED;
            if (nextValue == closed) {
                return n;
            }
            showDynamicLayout next = (showDynamicLayout) nextValue;
            if (next != null) {
                n = (N) next;
            } else if (showDynamicLayout.onTransact().compareAndSet(n, null, closed)) {
                return n;
            }
        }
    }
}
