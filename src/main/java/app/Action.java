/*
 * Declares a callback type with one method that takes no arguments and returns nothing.
 */
package app;

interface Action {
    void run();
}
