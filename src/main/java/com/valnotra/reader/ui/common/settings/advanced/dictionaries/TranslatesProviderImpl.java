/*
 * Knows five translation apps, each defined by a package id, a name string resource and the intent
 * action used to launch it. allSupported pairs each app with a state built from a per-package
 * check on the device. openIfExists, tryFirstAvailable and tryDefault each pick an app and all end
 * in shareWithEvent, or in an error toast when none is found. shareWithEvent logs a
 * "reader_translate_text" event through a lazily injected offsetChildByInset before launching the
 * app. getKoin supplies the container that this injection uses.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.content.Context;
import android.widget.Toast;

import com.valnotra.reader.ui.common.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;

import o.AccessibilityViewCommandMoveHtmlArguments;
import o.WidgetGroupMeasureResult;
import o.mandatorySystemGestures;
import o.offsetChildByInset;
import o.onOptionsItemSelected;
import o.onPrepareOptionsMenu;
import o.requireArguments;
import o.resolveKeylineGravity;
import o.setArguments;
import o.setLongClickable;
import o.setStableInsets;
import o.setSystemUiFlag;
import o.setTappableElementInsets;
import o.simpleSolvingPass;

public final class TranslatesProviderImpl implements DictionariesProvider<WidgetGroupMeasureResult>, onOptionsItemSelected {
    /**
     * Resolved on first getCrashlyticsProvider call, which happens only inside shareWithEvent.
     * Building the provider never triggers the lookup.
     */
    private final Lazy crashlyticsProvider$delegate;
    private final WidgetGroupMeasureResult deepl;
    private final WidgetGroupMeasureResult google;
    private final WidgetGroupMeasureResult naver;
    private final WidgetGroupMeasureResult reverso;
    private final WidgetGroupMeasureResult bnyro;

    public TranslatesProviderImpl() {
        onOptionsItemSelected koinComponent = (onOptionsItemSelected) this;
        setArguments koinPlatform = setArguments.asInterface;
        this.crashlyticsProvider$delegate = setStableInsets.onTransact(setArguments.asBinder(), (setLongClickable) new TranslatesProviderImpl$special$$inlined$inject$default$1(koinComponent, (requireArguments) null, (setLongClickable) null));
        // Three apps take the text through PROCESS_TEXT and two through SEND. openIfExists copies
        // these actions onto the items it is given.
        this.deepl = new WidgetGroupMeasureResult("com.deepl.mobiletranslator", R.string.settings_translates_deepl_name, "android.intent.action.PROCESS_TEXT");
        this.google = new WidgetGroupMeasureResult("com.google.android.apps.translate", R.string.settings_translates_google_name, "android.intent.action.PROCESS_TEXT");
        this.naver = new WidgetGroupMeasureResult("com.naver.labs.translator", R.string.settings_translates_naver_name, "android.intent.action.SEND");
        this.reverso = new WidgetGroupMeasureResult("com.softissimo.reverso.context", R.string.settings_translates_reverso_name, "android.intent.action.SEND");
        this.bnyro = new WidgetGroupMeasureResult("com.bnyro.translate", R.string.settings_translates_bnyro_name, "android.intent.action.PROCESS_TEXT");
    }

    private final offsetChildByInset getCrashlyticsProvider() {
        return (offsetChildByInset) this.crashlyticsProvider$delegate.getValue();
    }

    @Override
    public final Map<WidgetGroupMeasureResult, simpleSolvingPass> allSupported(Context context) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        // Bnyro is offered to the user only when it is installed
        simpleSolvingPass bnyroState = new simpleSolvingPass(resolveKeylineGravity.e1(context, this.bnyro.packageId));
        // Only this entry ties availableForUser to the device state. The other four keep whatever
        // the simpleSolvingPass constructor sets.
        bnyroState.availableForUser = bnyroState.availableOnDevice;
        return setSystemUiFlag.e1(
                new setTappableElementInsets(this.deepl, new simpleSolvingPass(resolveKeylineGravity.e1(context, this.deepl.packageId))),
                new setTappableElementInsets(this.google, new simpleSolvingPass(resolveKeylineGravity.e1(context, this.google.packageId))),
                new setTappableElementInsets(this.naver, new simpleSolvingPass(resolveKeylineGravity.e1(context, this.naver.packageId))),
                new setTappableElementInsets(this.reverso, new simpleSolvingPass(resolveKeylineGravity.e1(context, this.reverso.packageId))),
                new setTappableElementInsets(this.bnyro, bnyroState));
    }

    @Override
    public final void openIfExists(Context context, WidgetGroupMeasureResult result, String str) {
        WidgetGroupMeasureResult mapToInternal;
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder((Object) str, "");
        if (result != null) {
            // A VIEW action is checked by action through getDefaultImpl. Any other action is
            // checked through the package id, so an item whose check fails falls through to
            // tryDefault.
            if (AccessibilityViewCommandMoveHtmlArguments.e1((Object) result.action, (Object) "android.intent.action.VIEW") ? resolveKeylineGravity.getDefaultImpl(context, result.action) : resolveKeylineGravity.e1(context, result.packageId)) {
                // Finds the first known app with the same package id. If none matches,
                // mapToInternal stays null and the item keeps its own action.
                Iterator<WidgetGroupMeasureResult> iterator = allSupported(context).keySet().iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        mapToInternal = null;
                        break;
                    }
                    WidgetGroupMeasureResult next = iterator.next();
                    if (AccessibilityViewCommandMoveHtmlArguments.e1((Object) next.packageId, (Object) result.packageId)) {
                        mapToInternal = next;
                        break;
                    }
                }
                WidgetGroupMeasureResult result2 = mapToInternal;
                String str2 = result2 != null ? result2.action : null;
                if (str2 != null) {
                    AccessibilityViewCommandMoveHtmlArguments.asBinder((Object) str2, "");
                    // This overwrites the caller's item. For example, an item for
                    // "com.naver.labs.translator" that carries PROCESS_TEXT leaves with SEND
                    // before it is shared.
                    result.action = str2;
                }
                shareWithEvent(context, result, str);
                return;
            }
        }
        // Reached both when result is null and when its check fails.
        tryDefault(context, str);
    }

    @Override
    public final void tryFirstAvailable(Context context, String str) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder((Object) str, "");
        Map<WidgetGroupMeasureResult, simpleSolvingPass> map = allSupported(context);
        // A LinkedHashMap keeps the installed apps in the same order as allSupported's iteration.
        LinkedHashMap<WidgetGroupMeasureResult, simpleSolvingPass> destination = new LinkedHashMap<>();
        for (Map.Entry<WidgetGroupMeasureResult, simpleSolvingPass> next : map.entrySet()) {
            if (next.getValue().availableOnDevice) {
                destination.put(next.getKey(), next.getValue());
            }
        }
        // The key set of installed apps is reduced to one item. shareOrError shows the error toast
        // if that item is null.
        shareOrError(context, (WidgetGroupMeasureResult) mandatorySystemGestures.asBinder((Iterable) destination.keySet()), str);
    }

    @Override
    public final void tryDefault(Context context, String str) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder((Object) str, "");
        // Google is the only fallback. If its package check fails, the null makes shareOrError
        // show the error toast.
        shareOrError(context, resolveKeylineGravity.e1(context, this.google.packageId) ? this.google : null, str);
    }

    @Override
    public final void shareWithEvent(Context context, WidgetGroupMeasureResult result, String str) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(result, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder((Object) str, "");
        offsetChildByInset crashlyticsProvider = getCrashlyticsProvider();
        String string = context.getString(result.nameResId);
        AccessibilityViewCommandMoveHtmlArguments.e1(string, "");
        // The event is sent before the launch, using the localized app name as item_name. On the
        // first call this also triggers the lazy provider lookup.
        crashlyticsProvider.getDefaultImpl(context, "reader_translate_text", "item_name", string);
        // Launches with the item's package id, the text and its action. Because openIfExists may
        // have just replaced that action, call order matters.
        resolveKeylineGravity.yL_(context, result.packageId, str, result.action, null);
    }

    private final void shareOrError(Context context, WidgetGroupMeasureResult translateItem, String str) {
        if (translateItem != null) {
            shareWithEvent(context, translateItem, str);
        } else {
            AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast toast = Toast.makeText(context, R.string.settings_translates_error_message, 1);
            AccessibilityViewCommandMoveHtmlArguments.e1(toast, "");
            toast.show();
        }
    }

    @Override
    public final onPrepareOptionsMenu getKoin() {
        setArguments koinPlatform = setArguments.asInterface;
        return setArguments.getDefaultImpl().asInterface();
    }
}
