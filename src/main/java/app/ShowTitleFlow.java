/*
 * Marker interface that extends Flow and adds no members.
 */
package app;

public interface ShowTitleFlow extends Flow {
}
