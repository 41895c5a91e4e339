/*
 * A resource-handle encoder that also picks an EncodeMode from options.
 */
package o;

public interface BitmapTransformer<T> extends DataEncoder<ResourceHandle<T>> {
    EncodeMode transform(LoadOptions options);
}
