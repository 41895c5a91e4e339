/*
 * Builds sequences from an iterator or from a seed value plus a step function.
 */
package o;

import java.util.Iterator;

public class SequenceBuilder extends SequencesBase {
    public static final <T> Sequence<T> fromIterator(Iterator<? extends T> iterator) {
        NullChecks.checkParameter(iterator, "");
        Sequence sequence = new IteratorSequence(iterator);
        NullChecks.checkParameter(sequence, "");
        // The iterator adapter is wrapped in OnceSequence before being returned to the caller.
        return (Sequence) new OnceSequence<>(sequence);
    }

    public static final <T> Sequence<T> generate(T seed, UnaryFunction<? super T, ? extends T> next) {
        NullChecks.checkParameter(next, "");
        // A null seed gives the shared empty sequence instead of a generated one.
        return seed == null ? (Sequence) EmptyItems.INSTANCE : (Sequence) new GeneratedSequence<>(new ConstantSupplier(seed), next);
    }
}
