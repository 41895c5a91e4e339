/*
 * Contract for a container of Callback entries. Its nested Listener links to a next Listener and
 * exposes one Callback.
 */
package o;

public interface DisplayCutoutCompatApi30Impl {
    interface Listener {
        Listener next();

        Callback getCallback();
    }

    void addCallback(Callback callback);

    void addListener(Listener listener);

    void clear();

    int size();

    Callback getCurrentCallback();
}
