/*
 * Untyped function that unboxes an Integer argument and passes it to IntMapping.fromInt.
 */
package common;

public final class IntMappingFunction implements UnaryFunction {
    @Override
    public final Object invoke(Object obj) {
        return IntMapping.fromInt(((Integer) obj).intValue());
    }
}
