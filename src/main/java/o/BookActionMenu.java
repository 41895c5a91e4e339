/*
 * Marker interface that adds no members to the accesssetBookp contract it extends.
 */
package o;

public interface BookActionMenu extends accesssetBookp {
}
