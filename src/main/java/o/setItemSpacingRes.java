/*
 * Callback with a single onTransact method that takes no arguments and returns nothing.
 */
package o;

public interface setItemSpacingRes {
    void onTransact();
}
