/*
 * Runnable that files a client under a string key in the target stub: it adds the client to
 * keyClients, then maps the client's callback to that same key in callbackKeys.
 */
package app;

public final class AddClientKeyTask implements Runnable {
    public final SessionStub target;
    public final Session.Client source;
    public final String key;

    public AddClientKeyTask(SessionStub stub, Session.Client client, String s) {
        target = stub;
        source = client;
        key = s;
    }

    @Override
    public final void run() {
        // The callback is read from the client before either collection changes.
        Session.ClientCallback callback = source.callback;
        target.keyClients.add(key, source);
        target.callbackKeys.put(callback, key);
    }
}
