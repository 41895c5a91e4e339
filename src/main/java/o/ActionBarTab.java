/*
 * Maps an int to a syncState.
 */
package o;

public interface ActionBarTab {
    syncState onTransact(int i);
}
