/*
 * Concrete subclass of BaseSpec that adds no members or behaviour of its own.
 */
package o;

public final class DefaultSpec extends BaseSpec {
}
