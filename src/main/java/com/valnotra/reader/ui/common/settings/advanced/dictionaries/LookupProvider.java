/*
 * Picks an external dictionary or translator app for a piece of text and launches it. A fixed list
 * of DictionaryItem entries is indexed by package id. `openIfExists` tries the requested item
 * first. If that item is unknown or unavailable, it falls back to the first available non-default
 * item in list order, then to the default item, and finally shows an error toast. Each launch logs
 * an analytics event through a lazily injected CrashlyticsProvider. It then builds an Intent whose
 * shape depends on the item's action. The Companion supplies two preset instances, one for
 * dictionaries and one for translators, each with its own availability check.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.valnotra.common.model.BookDictionaryStatus;
import com.valnotra.reader.ui.common.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.valnotra.reader.domain.logs.CrashlyticsProvider;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public final class LookupProvider implements KoinComponent {
    public static final Companion Companion = new Companion(null);
    /**
     * Decides whether an item can be launched on this device; it is called for every item on each
     * fallback pass, so it runs often.
     */
    private final Function2<Context, DictionaryItem, Boolean> checkAvailability;
    /**
     * Always an entry of itemsByPackageId, resolved once in the constructor.
     */
    private final DictionaryItem default_;
    private final String defaultPackageId;
    private final String analyticsKey;
    private final int errorMessageResId;
    private final Lazy crashlyticsProvider$delegate;
    private final List<DictionaryItem> items;
    /**
     * Insertion order follows `items`, which is what makes "first available" in tryFirstAvailable
     * mean first in list order.
     */
    private final Map<String, DictionaryItem> itemsByPackageId;

    private LookupProvider(List<DictionaryItem> items, String defaultPackageId, String analyticsKey, int errorMessageResId, Function2<? super Context, ? super DictionaryItem, Boolean> availabilityCheck) {
        this.items = items;
        this.defaultPackageId = defaultPackageId;
        this.analyticsKey = analyticsKey;
        this.errorMessageResId = errorMessageResId;
        this.checkAvailability = (Function2<Context, DictionaryItem, Boolean>) availabilityCheck;
        final LookupProvider lookupProvider = this;
        // Passes `this` as the Koin component, so resolution goes through getKoin below and the
        // global context.
        this.crashlyticsProvider$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new LookupProvider$special$$inlined$inject$default$1(lookupProvider, null, null));
        Iterable<DictionaryItem> iterable = this.items;
        // Sized from the item count with a floor of 16, so both presets (11 and 5 items) get the
        // minimum capacity; if two items share a package id, the later one replaces the earlier.
        Map<String, DictionaryItem> destination = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16));
        for (DictionaryItem element : iterable) {
            destination.put(element.packageId, element);
        }
        this.itemsByPackageId = destination;
        // getValue throws if defaultPackageId is not among the items' ids, so constructing a
        // provider with an unknown default fails immediately.
        this.default_ = MapsKt.getValue(this.itemsByPackageId, this.defaultPackageId);
    }

    private final CrashlyticsProvider getCrashlyticsProvider() {
        return (CrashlyticsProvider) this.crashlyticsProvider$delegate.getValue();
    }

    /**
     * Entry point used by the Companion factories; the marker argument is ignored and exists only
     * to give this constructor a distinct signature.
     */
    public LookupProvider(List items, String defaultPackageId, String analyticsKey, int errorMessageResId, Function2 availabilityCheck, DefaultConstructorMarker marker) {
        this(items, defaultPackageId, analyticsKey, errorMessageResId, (Function2<? super Context, ? super DictionaryItem, Boolean>) availabilityCheck);
    }

    /**
     * Runs the availability check on every item and returns the results in list order. The first
     * status flag is the check result. The second flag equals that result only for items marked
     * notOnPlayStore, and is true otherwise. For example, with neither app installed, Ciyue
     * (notOnPlayStore) maps to (false, false) and Cambridge to (false, true).
     */
    public final Map<DictionaryItem, BookDictionaryStatus> allSupported(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        Iterable<DictionaryItem> iterable = this.items;
        Map<DictionaryItem, BookDictionaryStatus> destination = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16));
        for (DictionaryItem visibleOnly : iterable) {
            boolean dictionaryInstalled = this.checkAvailability.invoke(context, visibleOnly).booleanValue();
            destination.put(visibleOnly, new BookDictionaryStatus(dictionaryInstalled, visibleOnly.notOnPlayStore ? dictionaryInstalled : true));
        }
        return destination;
    }

    public final DictionaryItem getByPackageId(String packageId) {
        Intrinsics.checkNotNullParameter(packageId, "");
        return this.itemsByPackageId.get(packageId);
    }

    /**
     * A null or unrecognised packageId is not an error; it goes straight to the fallback chain, as
     * does a known item whose check now fails.
     */
    public final void openIfExists(Context context, String packageId, String text) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(text, "");
        DictionaryItem dictionaryItem = packageId != null ? this.itemsByPackageId.get(packageId) : null;
        DictionaryItem item = dictionaryItem;
        if (item == null || !this.checkAvailability.invoke(context, item).booleanValue()) {
            tryFirstAvailable(context, text);
        } else {
            shareWithEvent(context, item, text);
        }
    }

    /**
     * Skips the default item here so that it is tried last, in tryDefault. For example, in the
     * dictionaries preset with Ciyue missing but Cambridge installed, Cambridge is launched even
     * if the Google item would also resolve.
     */
    private final void tryFirstAvailable(Context context, String text) {
        DictionaryItem firstKey;
        Map<DictionaryItem, BookDictionaryStatus> allDictionaries = allSupported(context);
        Map<DictionaryItem, BookDictionaryStatus> destination = new LinkedHashMap<>();
        Iterator<Map.Entry<DictionaryItem, BookDictionaryStatus>> entries = allDictionaries.entrySet().iterator();
        while (true) {
            if (!entries.hasNext()) {
                break;
            }
            Map.Entry<DictionaryItem, BookDictionaryStatus> entry = entries.next();
            // Compares by package id rather than item identity, so any item sharing the default's
            // id is excluded as well.
            if (entry.getValue().getAvailableOnDevice() && !Intrinsics.areEqual(entry.getKey().packageId, this.default_.packageId)) {
                destination.put(entry.getKey(), entry.getValue());
            }
        }
        Iterator<DictionaryItem> keys = destination.keySet().iterator();
        if (keys.hasNext()) {
            firstKey = keys.next();
        } else {
            firstKey = null;
        }
        DictionaryItem firstOrNull = firstKey;
        if (firstOrNull == null) {
            tryDefault(context, text);
        } else {
            shareWithEvent(context, firstOrNull, text);
        }
    }

    /**
     * The last step of the chain: the default is checked again. The errorMessageResId toast is
     * shown only when even the default is unavailable.
     */
    private final void tryDefault(Context context, String text) {
        if (this.checkAvailability.invoke(context, this.default_).booleanValue()) {
            shareWithEvent(context, this.default_, text);
        } else {
            Intrinsics.checkNotNullParameter(context, "");
            Toast makeText = Toast.makeText(context, this.errorMessageResId, Toast.LENGTH_LONG);
            Intrinsics.checkNotNullExpressionValue(makeText, "");
            makeText.show();
        }
    }

    /**
     * Logs the analytics event before the Intent exists. The event is therefore recorded even when
     * no activity resolves and nothing is launched.
     */
    private final void shareWithEvent(Context context, DictionaryItem dictionaryItem, String text) {
        CrashlyticsProvider reporter = getCrashlyticsProvider();
        String analyticsKey = this.analyticsKey;
        String itemName = context.getString(dictionaryItem.nameResId);
        Intrinsics.checkNotNullExpressionValue(itemName, "");
        reporter.logAnalyticsEvent(context, analyticsKey, "item_name", itemName);
        String packageId = dictionaryItem.packageId;
        String action = dictionaryItem.action;
        Function1<Context, Bundle> bundleFactory = dictionaryItem.customBundleFactory;
        // Optional extras from the item, built against the current context, for example the
        // screen-size-based values of the Colordict factory.
        Bundle extras = bundleFactory != null ? bundleFactory.invoke(context) : null;
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(packageId, "");
        Intrinsics.checkNotNullParameter(text, "");
        Intrinsics.checkNotNullParameter(action, "");
        Intent intent = new Intent(action);
        // Cases are chosen by the action's hash and then confirmed with equals. Any action that is
        // not one of the four standard ones gets the package plus a "query" extra. The Colordict
        // search action takes that path.
        switch (action.hashCode()) {
            case -1173264947:
                if (action.equals(Intent.ACTION_SEND)) {
                    intent.setPackage(packageId);
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    intent.setType("text/plain");
                    break;
                } else {
                    intent.setPackage(packageId);
                    Intrinsics.checkNotNull(intent.putExtra("query", text));
                    break;
                }
            case -1173171990:
                if (action.equals(Intent.ACTION_VIEW)) {
                    // For VIEW no package is set; the text is URL-encoded into a web search
                    // address, so any app that handles the link can open it.
                    intent.setData(Uri.parse("https://www.google.com/search?q=define:" + Uri.encode(text)));
                    break;
                } else {
                    intent.setPackage(packageId);
                    Intrinsics.checkNotNull(intent.putExtra("query", text));
                    break;
                }
            case 1703997026:
                if (action.equals(Intent.ACTION_PROCESS_TEXT)) {
                    intent.setPackage(packageId);
                    intent.putExtra(Intent.EXTRA_PROCESS_TEXT, text);
                    intent.setType("text/plain");
                    break;
                } else {
                    intent.setPackage(packageId);
                    Intrinsics.checkNotNull(intent.putExtra("query", text));
                    break;
                }
            case 2068413101:
                if (action.equals(Intent.ACTION_SEARCH)) {
                    intent.setPackage(packageId);
                    Intrinsics.checkNotNull(intent.putExtra("query", text));
                    break;
                } else {
                    intent.setPackage(packageId);
                    Intrinsics.checkNotNull(intent.putExtra("query", text));
                    break;
                }
            default:
                intent.setPackage(packageId);
                Intrinsics.checkNotNull(intent.putExtra("query", text));
                break;
        }
        // putExtras merges the bundle after the action-specific extras, so a factory key with the
        // same name would overwrite them.
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // If no activity matches, the method returns silently with no toast, even though the event
        // has already been logged.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public final Koin getKoin() {
        // Uses the global default Koin context rather than a scoped one.
        return KoinPlatformTools.INSTANCE.defaultContext().get();
    }

    public static final class Companion {

        /**
         * Extras for the Colordict item: a non-fullscreen window docked at the bottom.
         */
        static final class ColordictBundleFactory implements Function1<Context, Bundle> {
            public static final ColordictBundleFactory INSTANCE = new ColordictBundleFactory();

            @Override
            public Bundle invoke(Context context) {
                Intrinsics.checkNotNullParameter(context, "");
                Bundle extras = new Bundle();
                extras.putBoolean("EXTRA_FULLSCREEN", false);
                // Half the screen height, docked to the bottom
                extras.putInt("EXTRA_HEIGHT", context.getResources().getDisplayMetrics().heightPixels / 2);
                extras.putInt("EXTRA_GRAVITY", Gravity.BOTTOM);
                return extras;
            }
        }

        /**
         * Default check for the dictionaries preset. Items with the VIEW action count as available
         * when any activity resolves a bare Intent with that action; all other items delegate to
         * PackageChecks with their package id.
         */
        static final class DictionaryAvailabilityCheck implements Function2<Context, DictionaryItem, Boolean> {
            public static final DictionaryAvailabilityCheck INSTANCE = new DictionaryAvailabilityCheck();

            @Override
            public Boolean invoke(Context context, DictionaryItem item) {
                Boolean isInstalled;
                Intrinsics.checkNotNullParameter(context, "");
                Intrinsics.checkNotNullParameter(item, "");
                // Web lookups need any app that can handle the action, not a specific package
                if (Intrinsics.areEqual(item.action, Intent.ACTION_VIEW)) {
                    String action = item.action;
                    Intrinsics.checkNotNullParameter(context, "");
                    Intrinsics.checkNotNullParameter(action, "");
                    isInstalled = Boolean.valueOf(new Intent(action).resolveActivity(context.getPackageManager()) != null);
                } else {
                    isInstalled = PackageChecks.isInstalled(context, item.packageId);
                }
                return isInstalled;
            }
        }

        /**
         * Translator check: it looks only at the package id, whatever the item's action.
         */
        static final class TranslateAvailabilityCheck implements Function2<Context, DictionaryItem, Boolean> {
            public static final TranslateAvailabilityCheck INSTANCE = new TranslateAvailabilityCheck();

            @Override
            public Boolean invoke(Context context, DictionaryItem item) {
                Intrinsics.checkNotNullParameter(context, "");
                Intrinsics.checkNotNullParameter(item, "");
                return PackageChecks.isInstalled(context, item.packageId);
            }
        }

        private Companion() {
        }

        /**
         * The default "com.google" is the VIEW item, so the final fallback is a web search for the
         * text. The three PROCESS_TEXT entries whose last argument is true are the notOnPlayStore
         * items, so their second status flag follows installation.
         */
        public final LookupProvider dictionaries() {
            DictionaryItem ciyueItem = new DictionaryItem("org.eu.mumulhl.ciyue", R.string.settings_dictionaries_ciyue_name, "android.intent.action.PROCESS_TEXT", null, true);
            DictionaryItem cambridgeItem = new DictionaryItem("org.cambridge.dictionary.advanced.learners.fourth", R.string.settings_dictionaries_cambridge_name, "android.intent.action.SEND", null, false);
            ColordictBundleFactory colordictBundle = ColordictBundleFactory.INSTANCE;
            DictionaryItem colordictItem = new DictionaryItem("com.socialnmobile.colordict", R.string.settings_dictionaries_colordict_name, "colordict.intent.action.SEARCH", colordictBundle, false);
            DictionaryItem googleItem = new DictionaryItem("com.google", R.string.settings_dictionaries_google_name, "android.intent.action.VIEW", null, false);
            DictionaryItem lingvoItem = new DictionaryItem("com.abbyy.mobile.lingvo.market", R.string.settings_dictionaries_lingvo_name, "android.intent.action.SEND", null, false);
            DictionaryItem lookupItem = new DictionaryItem("gaurav.lookup", R.string.settings_dictionaries_gaurav_name, "android.intent.action.SEND", null, false);
            DictionaryItem lookupProItem = new DictionaryItem("gaurav.lookuppro", R.string.settings_dictionaries_gauravpro_name, "android.intent.action.SEND", null, false);
            DictionaryItem mdictItem = new DictionaryItem("cn.mdict", R.string.settings_dictionaries_mdict_name, "android.intent.action.SEND", null, false);
            DictionaryItem booxItem = new DictionaryItem("com.onyx.dict", R.string.settings_dictionaries_boox_name, "android.intent.action.PROCESS_TEXT", null, true);
            DictionaryItem samsungItem = new DictionaryItem("com.diotek.sec.lookup.dictionary", R.string.settings_dictionaries_samsung_name, "android.intent.action.PROCESS_TEXT", null, true);
            DictionaryItem wikipediaItem = new DictionaryItem("org.wikipedia", R.string.settings_dictionaries_wikipedia_name, "android.intent.action.SEND", null, false);
            Function2 defaultCheckAvailability = DictionaryAvailabilityCheck.INSTANCE;
            return new LookupProvider(CollectionsKt.listOf(new DictionaryItem[]{ciyueItem, cambridgeItem, colordictItem, googleItem, lingvoItem, lookupItem, lookupProItem, mdictItem, booxItem, samsungItem, wikipediaItem}), "com.google", "reader_lookup_text", R.string.settings_dictionaries_error_message, defaultCheckAvailability, null);
        }

        /**
         * Defaults to the Google Translate package. Only the last entry is marked notOnPlayStore.
         */
        public final LookupProvider translates() {
            Function2 defaultCheckAvailability = TranslateAvailabilityCheck.INSTANCE;
            return new LookupProvider(CollectionsKt.listOf(new DictionaryItem[]{new DictionaryItem("com.deepl.mobiletranslator", R.string.settings_translates_deepl_name, "android.intent.action.PROCESS_TEXT", null, false), new DictionaryItem("com.google.android.apps.translate", R.string.settings_translates_google_name, "android.intent.action.PROCESS_TEXT", null, false), new DictionaryItem("com.naver.labs.translator", R.string.settings_translates_naver_name, "android.intent.action.SEND", null, false), new DictionaryItem("com.softissimo.reverso.context", R.string.settings_translates_reverso_name, "android.intent.action.SEND", null, false), new DictionaryItem("com.bnyro.translate", R.string.settings_translates_bnyro_name, "android.intent.action.PROCESS_TEXT", null, true)}), "com.google.android.apps.translate", "reader_translate_text", R.string.settings_translates_error_message, defaultCheckAvailability, null);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
