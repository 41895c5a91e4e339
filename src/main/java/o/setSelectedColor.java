/*
 * Subclass of setOnColorSelectListener that adds no members and keeps all inherited behavior.
 */
package o;

public class setSelectedColor extends setOnColorSelectListener {
}
