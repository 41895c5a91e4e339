/*
 * Packages a request (an integer code, a name, a descriptor and a Bundle) so it can run later as a
 * Callable. call() passes the stored values to BundleRequestHandler.handleRequest and returns its
 * result unchanged.
 */
package o;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BundleCallable implements Callable {
    private int code;
    private Bundle args;
    private String name,descriptor;
    private BundleRequestHandler target;
    private RequestCallback callback;

    public BundleCallable(BundleRequestHandler client,
                          int callbackId,
                          String callbackName,
                          String callbackDescriptor,
                          RequestCallback callback,
                          Bundle bundle
                         ){

        // Only references are kept, so changes made to the Bundle before call() runs reach the
        // handler.
        target = client;
        code = callbackId;
        name = callbackName;
        descriptor = callbackDescriptor;
        this.callback = callback;
        args = bundle;
    }

    @Override
    public  final Object call() throws Exception {
        return target.handleRequest(code,name,descriptor,args);
    }
}
