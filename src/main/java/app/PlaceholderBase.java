/*
 * Empty base class with only a public no-argument constructor and no state.
 */
package app;

class PlaceholderBase {
    public PlaceholderBase() {}
}
