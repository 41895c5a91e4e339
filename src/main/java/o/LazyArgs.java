/*
 * Lazy holder that builds an args object on first getValue by calling a static fromBundle method,
 * found by reflection on the class that argsType supplies, with the Bundle from bundleProvider.
 * The result is cached in a field, and the Method is cached in the map from
 * isPostponed.asInterface() keyed by argsType, so each argsType is looked up once.
 */
package o;

import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import kotlin.Lazy;

public final class LazyArgs<Args extends isInLayout> implements Lazy {
    private final actionAllBooksToBookDetaildefault<Args> argsType;
    private final BookListUiConfig<Bundle> bundleProvider;
    /**
     * Stays null until a getValue call succeeds; isInitialized reports exactly this.
     */
    private Args cached;
    public LazyArgs(actionAllBooksToBookDetaildefault<Args> argsType, BookListUiConfig<Bundle> bundleProvider) {
        accessgetBookshelfViewModel.onTransact((Object) argsType, "");
        accessgetBookshelfViewModel.onTransact((Object) bundleProvider, "");
        this.argsType = argsType;
        this.bundleProvider = bundleProvider;
    }
    @Override
    public final boolean isInitialized() {
        return cached != null;
    }
    @Override
    public final Object getValue() {
        try {
            Args args = cached;
            if (args == null) {
                // The bundle is requested only while nothing is cached, so the provider is not
                // called after the first success.
                Bundle bundle = bundleProvider.invoke();
                Method method = (Method) isPostponed.asInterface().get(argsType);
                if (method == null) {
                    actionAllBooksToBookDetaildefault<? extends isInLayout> type = this.argsType;
                    accessgetBookshelfViewModel.onTransact(type, "");
                    Class clazz = ((BookshelfAlertDialogFragment) type).asBinder();
                    accessgetBookshelfViewModel.asInterface(clazz, "");
                    Class<Bundle>[] paramTypes = isPostponed.getDefaultImpl();
                    // getMethod finds only public methods; the parameter types come from
                    // isPostponed.getDefaultImpl() and are passed as a copy of that array.
                    method = clazz.getMethod("fromBundle", Arrays.copyOf(paramTypes, paramTypes.length));
                    ((Map) isPostponed.asInterface()).put(argsType, method);
                    accessgetBookshelfViewModel.e1(method, "");
                }
                // A null receiver means fromBundle must be static; an instance method would throw
                // NullPointerException here.
                Object result = method.invoke(null, bundle);
                accessgetBookshelfViewModel.asInterface(result, "");
                args = (Args) result;
                cached = args;
            }
            return args;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Reflection errors are rethrown unchanged; for InvocationTargetException the
            // exception thrown by fromBundle is its cause.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
