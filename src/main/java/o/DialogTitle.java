/*
 * Marker interface that adds no members to TitleBase.
 */
package o;

public interface DialogTitle extends TitleBase {
}
