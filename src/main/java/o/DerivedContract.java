/*
 * Adds no members of its own to BaseContract.
 */
package o;

public interface DerivedContract extends BaseContract {
}
