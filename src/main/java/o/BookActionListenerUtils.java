/*
 * Static wrappers that attach ScreenConfig objects to Intents and Bundles and look them up by
 * class in bundles, maps and lists, each delegating to a static ScreenConfigHelper method.
 */
package o;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Deprecated
public final class BookActionListenerUtils {
    private static ScreenConfigHelper helper = new ScreenConfigHelper();

    public static void attachListenerToIntent(Intent intent, ScreenConfig listener) {
        ScreenConfigHelper.addToIntent(intent, listener);
    }

    public static void attachListenerToBundle(Bundle bundle, ScreenConfig listener) {
        ScreenConfigHelper.addToBundle(bundle, listener);
    }

    public static <E extends ScreenConfig> E getListenerFromBundle(Bundle bundle, Class<E> cls) {
        return ScreenConfigHelper.fromBundle(bundle, cls);
    }

    public static <E extends ScreenConfig> E getListenerFromMap(Map<String, Object> map, Class<E> cls) {
        return ScreenConfigHelper.fromMap(map, cls);
    }

    public static <E extends ScreenConfig> E getListenerFromList(List<ScreenConfig> list, Class<E> cls) {
        return ScreenConfigHelper.fromList(list, cls);
    }

    public static List<ScreenConfig> addListenerToList(List<ScreenConfig> list, ScreenConfig listener) {
        // Works on a copy, so the caller's list is never modified and a new list is always
        // returned.
        List<ScreenConfig> arrayList = new ArrayList<>(list);
        // The listener is added only when fromList finds no entry for its runtime class, which
        // keeps at most one per class as fromList judges it; if one exists, the returned copy
        // equals the input.
        if (ScreenConfigHelper.fromList(list, listener.getClass()) == null) {
            arrayList.add(listener);
        }
        return arrayList;
    }
}
