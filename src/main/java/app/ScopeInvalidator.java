/*
 * Wraps a StateCell<Unit> that serves only as a change signal. The held value is always Unit, so
 * observe and invalidate carry no data: all they do is a read or a write. createState builds such
 * a cell with StateCells.policy(), and wrap hands it back unchanged.
 */
package app;

import kotlin.Unit;

public final class ScopeInvalidator {
   private StateCell<Unit> state;

   public static StateCell createState() {
      return wrap(StateCells.create(Unit.INSTANCE, StateCells.policy()));
   }

   // Reading the state registers the caller as an observer.
   public static final void observe(StateCell<Unit> state) {
      state.getValue();
   }

   // Writing the state notifies every observer.
   public static final void invalidate(StateCell<Unit> state) {
      state.setValue(Unit.INSTANCE);
   }

   private StateCell getState() {
      return this.state;
   }

   @Override
   public final String toString() {
      return toStringImpl(this.state);
   }

   @Override
   public final int hashCode() {
      return hashCodeImpl(this.state);
   }

   @Override
   public final boolean equals(Object other) {
      // Two invalidators are equal when their cells pass ParamChecks.sameAs; an object of any
      // other type is unequal.
      return equalsImpl(this.state, other);
   }

   private static String toStringImpl(StateCell<Unit> state) {
      // The printed label is ObservableScopeInvalidator, not the class name.
      return "ObservableScopeInvalidator(state=" + state + ')';
   }

   private static int hashCodeImpl(StateCell<Unit> state) {
      return state.hashCode();
   }

   private static boolean equalsImpl(StateCell<Unit> state, Object other) {
      if (!(other instanceof ScopeInvalidator)) {
         return false;
      } else {
         if (!ParamChecks.sameAs(state, ((ScopeInvalidator)other).getState())) {
            return false;
         } else {
            return true;
         }
      }
   }

   private static StateCell<Unit> wrap(StateCell<Unit> state) {
      return state;
   }

}
