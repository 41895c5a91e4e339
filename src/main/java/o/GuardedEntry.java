/*
 * Pairs a transition registry entry with an atomic flag that records whether it was initialized.
 */
package o;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedEntry<K, V> {
    TransitionRegistry.Entry entry;
    AtomicBoolean initialized;
}
