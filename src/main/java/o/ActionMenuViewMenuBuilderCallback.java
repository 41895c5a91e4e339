/*
 * A readable value of type T that also adds a setter for the same type.
 */
package o;

public interface ActionMenuViewMenuBuilderCallback<T> extends shouldApplyFrameworkTintUsingColorFilter<T> {
    @Override
    T asBinder();

    void setValue(T t);
}
