/*
 * An empty subclass of StringUtilsRoot that adds only a public no-argument constructor.
 */
package app;

class StringUtilsBase extends StringUtilsRoot {
    public StringUtilsBase() {
    }
}
