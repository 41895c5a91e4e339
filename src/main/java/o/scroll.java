/*
 * Package-private class with no fields, constructors or methods declared.
 */
package o;

final class scroll {
}
