/*
 * Deprecated marker interface that declares no methods and adds no behaviour.
 */
package o;

@Deprecated
public interface scrollToPosition {
}
