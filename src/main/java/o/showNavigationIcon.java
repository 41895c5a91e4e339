/*
 * Binds a showMessage either alone or together with a listener.
 */
package o;

public interface showNavigationIcon<T> {
    void bind(showMessage<T> recipe);

    void bindWithListener(showMessage<T> recipe, HomeActivityExternalSyntheticLambda3 listener);
}
