/*
 * A generic result type with parameter R and no members.
 */
package o;

public interface TypedResult<R> {
}
