/*
 * Contract for dictionary sources keyed by T: allSupported reports each one's status, and the
 * other methods take a Context and a string to act on a dictionary.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.content.Context;

import java.util.Map;

import o.DictionaryStatus;

public interface DictionariesProvider<T> {
    Map<T, DictionaryStatus> allSupported(Context context);

    void openIfExists(Context context, T t, String str);

    void shareWithEvent(Context context, T t, String str);

    void tryDefault(Context context, String str);

    void tryFirstAvailable(Context context, String str);
}
