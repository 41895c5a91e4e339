/*
 * Supplies a constrain value for a long key, extending doBeforeTextChanged.
 */
package o;

public interface ConstraintProvider extends doBeforeTextChanged {
    constrain getConstraint(long j);
}
