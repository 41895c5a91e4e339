/*
 * An empty class that implements getInflater and adds no members.
 */
package o;

public final class ExpandedMenuView implements getInflater {
}
