/*
 * Abstract result type that exposes a typed payload, a boxed Integer code, a status, a title and
 * content, all supplied by subclasses.
 */
package o;

public abstract class showMessage<T> {
    public abstract T getPayload();

    public abstract Integer getCode();

    public abstract showWaitDialog getStatus();

    public abstract startAppUpdateActivity getTitle();

    public abstract showSuccessNotification getContent();
}
