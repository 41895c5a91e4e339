/*
 * Defines a settings interface in which only isEnabled must be implemented. Every destination
 * getter defaults to the same value from Destination.Companion.getDefault(). Both action getters
 * default to singleton actions that return Unit and do nothing else, and bounds default to a
 * shared all-NaN instance. Implementers override only the members that differ from these defaults.
 */
package o;

import kotlin.Unit;

public interface DestinationProperties {

    Defaults DEFAULTS = Defaults.INSTANCE;

    boolean isEnabled();

    default Destination getPrimary() {
        Destination.Companion unused = Destination.COMPANION;
        return Destination.Companion.getDefault();
    }

    default Destination getSecondary() {
        Destination.Companion unused = Destination.COMPANION;
        return Destination.Companion.getDefault();
    }

    default Destination getFallback() {
        Destination.Companion unused = Destination.COMPANION;
        return Destination.Companion.getDefault();
    }

    default Destination getFlusher() {
        Destination.Companion unused = Destination.COMPANION;
        return Destination.Companion.getDefault();
    }

    default Destination getDefault() {
        Destination.Companion unused = Destination.COMPANION;
        return Destination.Companion.getDefault();
    }

    default Destination getOutput() {
        Destination.Companion unused = Destination.COMPANION;
        return Destination.Companion.getDefault();
    }

    default Destination getInitial() {
        Destination.Companion unused = Destination.COMPANION;
        return Destination.Companion.getDefault();
    }

    default Destination getFinal() {
        Destination.Companion unused = Destination.COMPANION;
        return Destination.Companion.getDefault();
    }

    default UnaryFunction<ActionScope, Unit> getReadAction() {
        // The raw cast lets a singleton that implements UnaryFunction without type arguments be
        // returned as the typed function.
        return (UnaryFunction) ReadAction.INSTANCE;
    }

    default UnaryFunction<ActionScope, Unit> getNoOpAction() {
        return (UnaryFunction) NoOpAction.INSTANCE;
    }

    final class Defaults {
        static final Defaults INSTANCE = new Defaults();
        /**
         * NaN in all four values marks the bounds as unspecified; since NaN never equals itself,
         * callers must test with Float.isNaN rather than ==.
         */
        private static final Bounds UNSPECIFIED_BOUNDS = new Bounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN);

        private Defaults() {}

        public static Bounds getUnspecifiedBounds() {
            return UNSPECIFIED_BOUNDS;
        }
    }

    /**
     * Returns one shared instance to every implementer rather than a new object per call.
     */
    default Bounds getBounds() {
        return Defaults.getUnspecifiedBounds();
    }
}
