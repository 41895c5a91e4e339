/*
 * Extends the view contract with a background drawable and a Holder that supplies a value and a
 * trim-memory callback.
 */
package o;

public interface MenuView<T> extends ViewContract<T> {
    BackgroundDrawable<T> backgroundDrawable();

    Holder<T> holder();

    interface Holder<T> {
        TrimMemoryCallback<AutoSizeState> trimMemory();

        T value();
    }
}
