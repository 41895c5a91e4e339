/*
 * Declares an interface that adds nothing to the contract it extends.
 */
package o;

public interface ExtendedContract extends BaseContract {
}
