/*
 * Casts the state to ViewState without using it, and returns ObjectVariableCodec's encoding of the
 * value.
 */
package o;

public final class ObjectVariableFunction implements BinaryFunction {
   @Override
   public final Object invoke(Object state, Object value) {
      ViewState viewState = (ViewState) state;
      return ObjectVariableCodec.encode((ObjectVariableValue) value);
   }
}
