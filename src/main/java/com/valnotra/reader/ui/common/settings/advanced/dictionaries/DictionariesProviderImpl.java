/*
 * Describes eleven external dictionary and translation apps and opens selected text in one of
 * them. allSupported probes the device for each app and returns a map from reference to state.
 * openIfExists, tryFirstAvailable and tryDefault form a fallback chain: the chosen app, then the
 * first installed app other than Google, then Google, and finally an error toast. Every path that
 * reaches an app goes through shareWithEvent, which records an event through a lazily resolved
 * provider before handing the text off. The references are built once per instance and reused
 * across calls.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.valnotra.reader.ui.common.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;

import o.AccessibilityViewCommandMoveHtmlArguments;
import o.HelperReferences;
import o.offsetChildByInset;
import o.onOptionsItemSelected;
import o.onPrepareOptionsMenu;
import o.resolveKeylineGravity;
import o.setArguments;
import o.setLongClickable;
import o.setStableInsets;
import o.setSystemUiFlag;
import o.setTappableElementInsets;
import o.simpleSolvingPass;

/**
 * It also acts as the component through which its own dependencies are looked up, which is why it
 * implements onOptionsItemSelected and exposes getKoin.
 */
public final class DictionariesProviderImpl implements DictionariesProvider<HelperReferences>, onOptionsItemSelected {
    private final Context context;
    /**
     * Holds the deferred lookup; it is resolved on the first getCrashlyticsProvider call, never in
     * the constructor.
     */
    private final Lazy crashlyticsProvider$delegate;
    /**
     * Each reference pairs a package id, a display-name string resource and the intent action used
     * to reach the app; only colordict also carries an extra bundle.
     */
    private final HelperReferences cambridge;
    private final HelperReferences ciyue;
    private final HelperReferences colordict;
    private final HelperReferences google;
    private final HelperReferences lingvo;
    private final HelperReferences gaurav;
    private final HelperReferences gauravPro;
    private final HelperReferences mdict;
    private final HelperReferences boox;
    private final HelperReferences samsung;
    private final HelperReferences wikipedia;

    /**
     * Every reference is created once here, so allSupported returns the same key objects on each
     * call.
     */
    public DictionariesProviderImpl(Context context) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        this.context = context;
        onOptionsItemSelected koinComponent = this;
        setArguments koinHolder = setArguments.asInterface;
        // No qualifier or parameters are supplied to the lookup; setStableInsets.onTransact wraps
        // it in the Lazy, so nothing is resolved until getCrashlyticsProvider runs.
        this.crashlyticsProvider$delegate = setStableInsets.onTransact(setArguments.asBinder(), (setLongClickable) new DictionariesProviderImpl$special$$inlined$inject$default$1(koinComponent, null, null));
        this.cambridge = new HelperReferences("org.cambridge.dictionary.advanced.learners.fourth", R.string.settings_dictionaries_cambridge_name, "android.intent.action.SEND");
        this.ciyue = new HelperReferences("org.eu.mumulhl.ciyue", R.string.settings_dictionaries_ciyue_name, "android.intent.action.PROCESS_TEXT");
        // ColorDict popup: half the screen height, anchored to the bottom
        Bundle colordictBundle = new Bundle();
        colordictBundle.putBoolean("EXTRA_FULLSCREEN", false);
        // The height is measured once at construction: a display 2400 pixels tall gives 1200, and
        // later size changes are not picked up by this bundle.
        colordictBundle.putInt("EXTRA_HEIGHT", context.getResources().getDisplayMetrics().heightPixels / 2);
        colordictBundle.putInt("EXTRA_GRAVITY", 80);
        this.colordict = new HelperReferences("com.socialnmobile.colordict", R.string.settings_dictionaries_colordict_name, "colordict.intent.action.SEARCH", colordictBundle);
        // Google is probed by whether its action resolves, not by this package id;
        // tryFirstAvailable uses the package id only to skip it.
        this.google = new HelperReferences("com.google", R.string.settings_dictionaries_google_name, "android.intent.action.VIEW");
        this.lingvo = new HelperReferences("com.abbyy.mobile.lingvo.market", R.string.settings_dictionaries_lingvo_name, "android.intent.action.SEND");
        this.gaurav = new HelperReferences("gaurav.lookup", R.string.settings_dictionaries_gaurav_name, "android.intent.action.SEND");
        this.gauravPro = new HelperReferences("gaurav.lookuppro", R.string.settings_dictionaries_gauravpro_name, "android.intent.action.SEND");
        this.mdict = new HelperReferences("cn.mdict", R.string.settings_dictionaries_mdict_name, "android.intent.action.SEND");
        this.boox = new HelperReferences("com.onyx.dict", R.string.settings_dictionaries_boox_name, "android.intent.action.PROCESS_TEXT");
        this.samsung = new HelperReferences("com.diotek.sec.lookup.dictionary", R.string.settings_dictionaries_samsung_name, "android.intent.action.PROCESS_TEXT");
        this.wikipedia = new HelperReferences("org.wikipedia", R.string.settings_dictionaries_wikipedia_name, "android.intent.action.SEND");
    }

    private final offsetChildByInset getCrashlyticsProvider() {
        return (offsetChildByInset) this.crashlyticsProvider$delegate.getValue();
    }

    @Override
    public final Map<HelperReferences, simpleSolvingPass> allSupported(Context context) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        HelperReferences dictionaryReference = this.ciyue;
        boolean isInstalled = resolveKeylineGravity.e1(context, dictionaryReference.packageId);
        simpleSolvingPass dictionaryState = new simpleSolvingPass(isInstalled);
        // For ciyue, boox and samsung the user-visible flag mirrors installation, so a list
        // filtered on availableForUser shows them only when installed. The other eight keep
        // whatever availableForUser the constructor gives them.
        dictionaryState.availableForUser = dictionaryState.availableOnDevice;
        setTappableElementInsets pair = new setTappableElementInsets<>(dictionaryReference, dictionaryState);
        HelperReferences dictionaryReference2 = this.cambridge;
        boolean isInstalled2 = resolveKeylineGravity.e1(context, dictionaryReference2.packageId);
        setTappableElementInsets pair2 = new setTappableElementInsets<>(dictionaryReference2, new simpleSolvingPass(isInstalled2));
        HelperReferences dictionaryReference3 = this.colordict;
        boolean isInstalled3 = resolveKeylineGravity.e1(context, dictionaryReference3.packageId);
        setTappableElementInsets pair3 = new setTappableElementInsets<>(dictionaryReference3, new simpleSolvingPass(isInstalled3));
        HelperReferences dictionaryReference4 = this.google;
        boolean canResolveAction = resolveKeylineGravity.getDefaultImpl(context, dictionaryReference4.action);
        setTappableElementInsets pair4 = new setTappableElementInsets<>(dictionaryReference4, new simpleSolvingPass(canResolveAction));
        HelperReferences dictionaryReference5 = this.lingvo;
        boolean isInstalled4 = resolveKeylineGravity.e1(context, dictionaryReference5.packageId);
        setTappableElementInsets pair5 = new setTappableElementInsets<>(dictionaryReference5, new simpleSolvingPass(isInstalled4));
        HelperReferences dictionaryReference6 = this.gaurav;
        boolean isInstalled5 = resolveKeylineGravity.e1(context, dictionaryReference6.packageId);
        setTappableElementInsets pair6 = new setTappableElementInsets<>(dictionaryReference6, new simpleSolvingPass(isInstalled5));
        HelperReferences dictionaryReference7 = this.gauravPro;
        boolean isInstalled6 = resolveKeylineGravity.e1(context, dictionaryReference7.packageId);
        setTappableElementInsets pair7 = new setTappableElementInsets<>(dictionaryReference7, new simpleSolvingPass(isInstalled6));
        HelperReferences dictionaryReference8 = this.mdict;
        boolean isInstalled7 = resolveKeylineGravity.e1(context, dictionaryReference8.packageId);
        setTappableElementInsets pair8 = new setTappableElementInsets<>(dictionaryReference8, new simpleSolvingPass(isInstalled7));
        HelperReferences dictionaryReference9 = this.boox;
        boolean isInstalled8 = resolveKeylineGravity.e1(context, dictionaryReference9.packageId);
        simpleSolvingPass dictionaryState2 = new simpleSolvingPass(isInstalled8);
        dictionaryState2.availableForUser = dictionaryState2.availableOnDevice;
        setTappableElementInsets pair9 = new setTappableElementInsets<>(dictionaryReference9, dictionaryState2);
        HelperReferences dictionaryReference10 = this.samsung;
        boolean isInstalled9 = resolveKeylineGravity.e1(context, dictionaryReference10.packageId);
        simpleSolvingPass dictionaryState3 = new simpleSolvingPass(isInstalled9);
        dictionaryState3.availableForUser = dictionaryState3.availableOnDevice;
        setTappableElementInsets pair10 = new setTappableElementInsets<>(dictionaryReference10, dictionaryState3);
        HelperReferences dictionaryReference11 = this.wikipedia;
        boolean isInstalled10 = resolveKeylineGravity.e1(context, dictionaryReference11.packageId);
        simpleSolvingPass dictionaryState4 = new simpleSolvingPass(isInstalled10);
        // The argument order sets the scan order tryFirstAvailable sees, if the returned map keeps
        // insertion order. For example, with ciyue and cambridge both installed, ciyue wins.
        return setSystemUiFlag.e1(pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10, new setTappableElementInsets(dictionaryReference11, dictionaryState4));
    }

    @Override
    public final void openIfExists(Context context, HelperReferences dictionaryReference, String str) {
        Object obj;
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder((Object) str, "");
        if (dictionaryReference == null) {
            tryFirstAvailable(context, str);
            return;
        }
        String action = dictionaryReference.action;
        // References whose action is VIEW are checked by resolving the action; all others are
        // checked by package id. Example: a lingvo reference uses SEND, so its package id is
        // checked.
        boolean canResolveAction = AccessibilityViewCommandMoveHtmlArguments.e1((Object) action, (Object) "android.intent.action.VIEW") ? resolveKeylineGravity.getDefaultImpl(context, dictionaryReference.action) : resolveKeylineGravity.e1(context, dictionaryReference.packageId);
        if (canResolveAction) {
            // The caller's reference may lack the bundle built here, so the matching entry is
            // found by package id and its bundle copied over; for colordict this restores the
            // half-height popup extras.
            Iterator<HelperReferences> it = allSupported(context).keySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (AccessibilityViewCommandMoveHtmlArguments.e1((Object) ((HelperReferences) obj).packageId, (Object) dictionaryReference.packageId)) {
                    break;
                }
            }
            HelperReferences dictionaryReference2 = (HelperReferences) obj;
            // This overwrites the passed object's bundle, setting it to null when no supported
            // entry shares its package id.
            dictionaryReference.customBundle = dictionaryReference2 != null ? dictionaryReference2.customBundle : null;
            shareWithEvent(context, dictionaryReference, str);
            return;
        }
        tryFirstAvailable(context, str);
    }

    @Override
    public final void tryFirstAvailable(Context context, String str) {
        Object obj;
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder((Object) str, "");
        Map<HelperReferences, simpleSolvingPass> supported = allSupported(context);
        LinkedHashMap<HelperReferences, simpleSolvingPass> linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry<HelperReferences, simpleSolvingPass> entry : supported.entrySet()) {
            if (entry.getValue().availableOnDevice) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // Google is left out here; it is only the fallback in tryDefault
        Iterator<HelperReferences> it = linkedHashMap.keySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (!AccessibilityViewCommandMoveHtmlArguments.e1((Object) ((HelperReferences) obj).packageId, (Object) this.google.packageId)) {
                    break;
                }
            }
        }
        // Example: with only Google and mdict installed, Google is skipped and mdict is opened.
        HelperReferences dictionaryReference = (HelperReferences) obj;
        if (dictionaryReference != null) {
            shareWithEvent(context, dictionaryReference, str);
        } else {
            tryDefault(context, str);
        }
    }

    @Override
    public final void tryDefault(Context context, String str) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder((Object) str, "");
        HelperReferences dictionaryReference = null;
        if (resolveKeylineGravity.getDefaultImpl(context, this.google.action)) {
            dictionaryReference = this.google;
        }
        shareOrError(context, dictionaryReference, str);
    }

    @Override
    public final void shareWithEvent(Context context, HelperReferences dictionaryReference, String str) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(dictionaryReference, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder((Object) str, "");
        offsetChildByInset crashlyticsProvider = getCrashlyticsProvider();
        String string = context.getString(dictionaryReference.nameResId);
        AccessibilityViewCommandMoveHtmlArguments.e1(string, "");
        // The event is recorded before the handoff, so it is logged even if the handoff then
        // fails.
        crashlyticsProvider.getDefaultImpl(context, "reader_lookup_text", "item_name", string);
        // The action and customBundle travel with the package id and text; customBundle may be
        // null.
        resolveKeylineGravity.yL_(context, dictionaryReference.packageId, str, dictionaryReference.action, dictionaryReference.customBundle);
    }

    /**
     * A null reference means no app was found; the toast uses duration 1, which is
     * Toast.LENGTH_LONG.
     */
    private final void shareOrError(Context context, HelperReferences dictionaryReference, String str) {
        if (dictionaryReference != null) {
            shareWithEvent(context, dictionaryReference, str);
            return;
        }
        int i = R.string.settings_dictionaries_error_message;
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        Toast makeText = Toast.makeText(context, i, 1);
        AccessibilityViewCommandMoveHtmlArguments.e1(makeText, "");
        makeText.show();
    }

    @Override
    public final onPrepareOptionsMenu getKoin() {
        setArguments koinHolder = setArguments.asInterface;
        return setArguments.getDefaultImpl().asInterface();
    }
}
