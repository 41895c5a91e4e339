/*
 * Builds the clickable list of translation apps. buildModels keeps only entries whose
 * availableForUser is true and emits one DictionaryEpoxyModel_ per entry, keyed by package id. It
 * colors the currently chosen app with colorPrimary when that app is installed. Clicks are routed
 * through ItemClickAction to whatever listener is set at the moment of the click.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.valnotra.reader.ui.common.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import o.AccessibilityViewCommandMoveHtmlArguments;
import o.WidgetGroupMeasureResult;
import o.getMaxHeight;
import o.setBundle;
import o.setChildrenConstraints;
import o.setLongClickable;
import o.simpleSolvingPass;

public final class TranslatesEpoxyController extends getMaxHeight {
    private final Context context;
    /**
     * Optional; while it is null, clicks on items are ignored.
     */
    private OnDictionaryClickListener<WidgetGroupMeasureResult> onItemClickListener;
    /**
     * The currently chosen app, or null when none is chosen; it is used only to decide
     * highlighting.
     */
    private final WidgetGroupMeasureResult translate;
    private final Map<WidgetGroupMeasureResult, simpleSolvingPass> translates;
    private final setChildrenConstraints themeColors;

    /**
     * Holds one map entry, so a click reports that entry's key and its availableOnDevice flag.
     * This lets the listener tell an installed app from one that is only listed.
     */
    final class ItemClickAction extends setBundle implements setLongClickable {
        final Map.Entry<WidgetGroupMeasureResult, simpleSolvingPass> $it;

        ItemClickAction(Map.Entry<WidgetGroupMeasureResult, simpleSolvingPass> entry) {
            super(0);
            this.$it = entry;
        }

        @Override
        public final Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            // The listener is read when the click happens, so one set after buildModels still
            // receives clicks.
            OnDictionaryClickListener<WidgetGroupMeasureResult> onItemClickListener = TranslatesEpoxyController.this.getOnItemClickListener();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(this.$it.getKey(), this.$it.getValue().availableOnDevice);
            }
        }
    }

    public TranslatesEpoxyController(Context context, setChildrenConstraints themeColors, Map<WidgetGroupMeasureResult, simpleSolvingPass> map, WidgetGroupMeasureResult dictionaryReference) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(themeColors, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(map, "");
        this.context = context;
        this.themeColors = themeColors;
        this.translates = map;
        this.translate = dictionaryReference;
    }

    public final OnDictionaryClickListener<WidgetGroupMeasureResult> getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public final void setOnItemClickListener(OnDictionaryClickListener<WidgetGroupMeasureResult> onDictionaryClickListener) {
        this.onItemClickListener = onDictionaryClickListener;
    }

    @Override
    public final void buildModels() {
        Map<WidgetGroupMeasureResult, simpleSolvingPass> map = this.translates;
        LinkedHashMap<WidgetGroupMeasureResult, simpleSolvingPass> linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry<WidgetGroupMeasureResult, simpleSolvingPass> obj : map.entrySet()) {
            // Entries the user should not see are dropped before any model is built; the
            // LinkedHashMap keeps the source map's iteration order.
            if (obj.getValue().availableForUser) {
                linkedHashMap.put(obj.getKey(), obj.getValue());
            }
        }
        for (Map.Entry<WidgetGroupMeasureResult, simpleSolvingPass> entry : linkedHashMap.entrySet()) {
            // The package id doubles as the model id, so it must be unique across the listed
            // entries.
            new DictionaryEpoxyModel_().id((CharSequence) entry.getKey().packageId).titleResId(entry.getKey().nameResId).backgroundColor(this.themeColors.backgroundColor).textColor(isSelected(entry.getKey()) ? ContextCompat.getColor(this.context, R.color.colorPrimary) : this.themeColors.itemsColor).listener((setLongClickable) new ItemClickAction(entry)).addTo((getMaxHeight) this);
        }
    }

    /**
     * True only when the chosen app has the same package id as this entry and its own state says
     * it is installed. Example: if ciyue is chosen but not installed, the result is false and
     * ciyue is drawn in itemsColor.
     */
    private final boolean isSelected(WidgetGroupMeasureResult dictionaryReference) {
        WidgetGroupMeasureResult dictionaryReference2 = this.translate;
        String packageId = dictionaryReference2 != null ? dictionaryReference2.packageId : null;
        if (AccessibilityViewCommandMoveHtmlArguments.e1((Object) packageId, (Object) dictionaryReference.packageId)) {
            // This looks up the chosen object itself, not the entry passed in, so a chosen app
            // missing from the map yields false.
            simpleSolvingPass dictionaryState = this.translates.get(this.translate);
            if (dictionaryState == null) {
                return false;
            }
            return dictionaryState.availableOnDevice;
        }
        return false;
    }
}
