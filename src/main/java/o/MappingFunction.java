/*
 * Returns ViewModelMapper's mapping of the second argument as a HeightItem; a first argument that
 * is not a SpinnerImpl makes the cast throw.
 */
package o;

public final class MappingFunction implements BinaryFunction {
    @Override
    public final Object invoke(Object o, Object o2) {
        SpinnerImpl spinnerViewModel = (SpinnerImpl)o;
        return ViewModelMapper.map((HeightItem)o2);
    }
}
