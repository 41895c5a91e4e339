/*
 * Contract for checking whether an output is suitable, and for disabling it.
 */
package o;

public interface SuitableOutputChecker {
    boolean isOutputSuitable();

    void disable();
}
