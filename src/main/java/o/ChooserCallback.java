/*
 * Combines a typed callback and a base callback into one type.
 */
package o;

public interface ChooserCallback<T> extends TypedCallback<T>, BaseCallback {
}
