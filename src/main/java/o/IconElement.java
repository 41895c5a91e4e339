/*
 * Empty InputElement implementation that declares no members.
 */
package o;

public final class IconElement implements InputElement {
}
