/*
 * Contract for objects that expose a FunctionWrapper delegate through one getter.
 */
package o;

public interface DelegateProvider {
    FunctionWrapper<?> getFunctionDelegate();
}
