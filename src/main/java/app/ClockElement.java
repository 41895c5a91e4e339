/*
 * Defines a context element that all share one key, the Marker singleton, so a context can hold at
 * most one element under that key. DefaultImpls gives static versions of the element operations
 * that implementers can call.
 */
package app;

public interface ClockElement extends ExecutionContext.Element {
    public static final Marker MARKER = Marker.INSTANCE;

    @Override
    default ExecutionContext.Key<?> getKey() {
        return MARKER;
    }

    <R> Object resolve(UnaryFunction<? super Long, ? extends R> block, ResultSink<? super R> sink);

    public static final class Marker implements ExecutionContext.Key<ClockElement> {
        /**
         * The private constructor makes INSTANCE the only Marker, so key comparisons against
         * MARKER can rely on a single value.
         */
        static final Marker INSTANCE = new Marker();

        private Marker() {
        }
    }

    public static final class DefaultImpls {
        /**
         * Returns null when the key is not this element's key; otherwise it returns the element
         * itself through an unchecked cast to E.
         */
        public static <E extends ExecutionContext.Element> E checkedCast(ClockElement clock, ExecutionContext.Key<E> key) {
            ExecutionContext.Element element = clock;
            Checks.checkParameter(key, "");
            if (!Checks.areEqual(element.getKey(), key)) {
                return null;
            }
            Checks.checkNotNull(element, "");
            return (E) element;
        }

        public static ExecutionContext alignTo(ClockElement clock, ExecutionContext context) {
            ExecutionContext.Element element = clock;
            Checks.checkParameter(context, "");
            // The element is cast to ExecutionContext before combining, so an implementer that is
            // not also a context fails here with ClassCastException.
            return ExecutionContext.Operations.combine((ExecutionContext) element, context);
        }

        public static <R> R fold(ClockElement clock, R initial, BinaryFunction<? super R, ? super ExecutionContext.Element, ? extends R> operation) {
            ExecutionContext.Element element = clock;
            Checks.checkParameter(operation, "");
            // Calls the operation exactly once, with the initial value and this single element.
            return (R) operation.invoke(initial, element);
        }

        public static ExecutionContext castOrDefault(ClockElement clock, ExecutionContext.Key<?> key) {
            ExecutionContext.Element element = clock;
            Checks.checkParameter(key, "");
            // The reverse of checkedCast: a matching key yields the empty context, and any other
            // key yields the element itself as a context.
            return Checks.areEqual(element.getKey(), key) ? (ExecutionContext) EmptyContext.INSTANCE : (ExecutionContext) element;
        }
    }
}
