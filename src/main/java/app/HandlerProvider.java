/*
 * Supplies shared Android Handlers. A plain handler and an asynchronous handler for the main
 * looper are both built when the class loads. An asynchronous background handler is created
 * lazily, on its own HandlerThread, at the first request.
 */
package app;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class HandlerProvider {
    private static Handler backgroundHandler;
    public static final Handler MAIN_ASYNC_HANDLER;
    public static final Handler MAIN_HANDLER;

    static {
        Looper mainLooper = Looper.getMainLooper();
        MAIN_HANDLER = create(mainLooper, false);
        MAIN_ASYNC_HANDLER = create(mainLooper, true);
    }

    /**
     * The first call starts the thread and keeps its handler, so later calls return the same
     * handler on the same thread.
     */
    public static Handler getBackgroundHandler() {
        if(HandlerProvider.backgroundHandler == null) {
            HandlerThread handlerThread = new HandlerThread("epoxy");
            handlerThread.start();
            HandlerProvider.backgroundHandler = HandlerProvider.create(handlerThread.getLooper(), true);
        }

        return HandlerProvider.backgroundHandler;
    }

    // Falls back to the hidden async constructor below API 28.
    private static Handler create(Looper looper, boolean async) {
        if(!async) {
            return new Handler(looper);
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper);
        }

        // If the reflective lookup or call fails for any reason, a plain synchronous Handler is
        // returned instead.
        try {
            return (Handler)Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        }
        catch(Throwable ignored) {
            return new Handler(looper);
        }
    }
}
