/*
 * Subclass of setHighContrastColor that adds nothing beyond a public no-argument constructor.
 */
package o;

class setItemsColor extends setHighContrastColor {
    public setItemsColor() {
    }
}
