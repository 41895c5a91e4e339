/*
 * Empty subclass of HelperBase that adds no members of its own.
 */
package o;

class MapAccessorHelper extends HelperBase {
    public MapAccessorHelper() {
    }
}
