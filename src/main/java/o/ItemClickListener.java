/*
 * Callback invoked with the clicked item of type T.
 */
package o;

public interface ItemClickListener<T> {
    void onItemClicked(T t);
}
