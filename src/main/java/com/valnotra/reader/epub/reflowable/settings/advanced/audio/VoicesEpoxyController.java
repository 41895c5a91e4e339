/*
 * Builds the Epoxy rows for a text-to-speech voice picker. The constructor keeps only voices whose
 * locale language matches the book's, groups them by locale display name and sorts the groups by
 * that name. When that leaves nothing, buildModels regroups every available voice instead. It then
 * emits one sticky header per group followed by its voices sorted by name. Each voice is labeled
 * by its 1-based position within the group, and its text is highlighted when its name equals the
 * book's selected voice. Clicks go to the optional item listener.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced.audio;

import android.content.Context;
import android.content.res.Resources;
import android.speech.tts.Voice;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyController;
import com.valnotra.common.model.BookVoice;
import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.reflowable.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VoicesEpoxyController extends EpoxyController {
    private final BookVoice bookVoice;
    private final Context context;
    /**
     * Group name to voices, in ascending key order; buildModels replaces it once with the fallback
     * grouping if it is empty.
     */
    private SortedMap<String, List<Voice>> filteredVoices;
    /**
     * May stay null; voice clicks are then ignored.
     */
    private OnItemClickListener<Voice> onItemClickListener;
    private final ReaderThemeColors themeColors;
    private final Set<Voice> voices;

    public VoicesEpoxyController(Context context, ReaderThemeColors themeColors, Set<? extends Voice> voices, BookVoice bookVoice) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(themeColors, "");
        Intrinsics.checkNotNullParameter(voices, "");
        Intrinsics.checkNotNullParameter(bookVoice, "");
        this.context = context;
        this.themeColors = themeColors;
        this.voices = (Set<Voice>) voices;
        this.bookVoice = bookVoice;
        // Only voices speaking the book's language, grouped by locale display name
        List sameLanguageVoices = new ArrayList();
        // Matches on the locale's language code alone, so every regional variant of the book's
        // language is kept.
        for (Voice voice : voices) {
            if (Intrinsics.areEqual((Object) voice.getLocale().getLanguage(), (Object) bookVoice.getLanguage())) {
                sameLanguageVoices.add(voice);
            }
        }
        // Groups keep encounter order within each list; sorting by display name happens only in
        // the toSortedMap step.
        LinkedHashMap groupedVoices = new LinkedHashMap();
        for (Object element : sameLanguageVoices) {
            String displayName = ((Voice) element).getLocale().getDisplayName();
            Object group = groupedVoices.get(displayName);
            if (group == null) {
                group = (List) new ArrayList();
                groupedVoices.put(displayName, group);
            }
            ((List) group).add(element);
        }
        this.filteredVoices = MapsKt.toSortedMap((Map) groupedVoices);
    }

    public final OnItemClickListener<Voice> getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public final void setOnItemClickListener(OnItemClickListener<Voice> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override // com.airbnb.epoxy.EpoxyController
    public final void buildModels() {
        // Without voices in the book's language, fall back to all available voices
        if (this.filteredVoices.isEmpty()) {
            LinkedHashMap groupedVoices = new LinkedHashMap();
            Iterator<Voice> voiceIterator = this.voices.iterator();
            while (voiceIterator.hasNext()) {
                Voice next = voiceIterator.next();
                String displayName = next.getLocale().getDisplayName();
                Object group = groupedVoices.get(displayName);
                if (group == null) {
                    group = new ArrayList();
                    groupedVoices.put(displayName, group);
                }
                ((List) group).add(next);
            }
            this.filteredVoices = MapsKt.toSortedMap((Map) groupedVoices);
        }
        Iterator<Map.Entry<String, List<Voice>>> entryIterator = this.filteredVoices.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry<String, List<Voice>> entry = entryIterator.next();
            // Headers use the group's display name as both id and title, and their click listener
            // does nothing.
            new VoiceHeaderEpoxyModel_().id((CharSequence) entry.getKey()).title(entry.getKey()).backgroundColor(this.themeColors.getBackgroundColor()).textColor(this.themeColors.getItemsColor()).listener(() -> Unit.INSTANCE).addTo(this);
            List<Voice> value = entry.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "");
            int i = 0;
            // Position counts from 1 within each group, for example the third voice by name in a
            // group gets position 3. The negative check raises an error if the counter overflows
            // int.
            for (Object element : CollectionsKt.sortedWith(value, new VoicesEpoxyController$buildModels$lambda$1$$inlined$sortedBy$1())) {
                int position = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                final Voice voice = (Voice) element;
                // Voice rows use the voice name as their id.
                VoiceEpoxyModel_ model = new VoiceEpoxyModel_().id((CharSequence) voice.getName());
                Resources resources = this.context.getResources();
                // Voices that need a network connection use the pattern with an online mark. The
                // visible title is built from the formatted position, not from the voice name.
                int pattern = voice.isNetworkConnectionRequired() ? R.string.settings_audio_tts_voice_name_with_online_mark_pattern : R.string.settings_audio_tts_voice_name_pattern;
                VoiceIndexFormatter voiceIndexFormatter = VoiceIndexFormatter.INSTANCE;
                // The selected voice gets colorPrimary; all other voices use the theme's item
                // color.
                VoiceEpoxyModel_ textColor = model.title(resources.getString(pattern, VoiceIndexFormatter.format(position))).backgroundColor(this.themeColors.getBackgroundColor()).textColor(isSelected(voice) ? ContextCompat.getColor(this.context, R.color.colorPrimary) : this.themeColors.getItemsColor());
                textColor.listener(() -> {
                    // Read when the click happens, so a listener set after the models are built
                    // still receives clicks.
                    OnItemClickListener<Voice> onItemClickListener = this.onItemClickListener;
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(voice);
                    }
                    return Unit.INSTANCE;
                }).addTo(this);
                i = position;
            }
        }
    }

    @Override // com.airbnb.epoxy.EpoxyController
    public final boolean isStickyHeader(int i) {
        // Looks up the model in the adapter's current list, so any row that holds a header model
        // stays pinned while its group scrolls.
        return getAdapter().getCopyOfModels().get(i) instanceof VoiceHeaderEpoxyModel;
    }

    private final boolean isSelected(Voice voice) {
        // Compares names only; Intrinsics.areEqual also tolerates a null selected name, which then
        // matches no named voice.
        return Intrinsics.areEqual(this.bookVoice.getVoiceName(), voice.getName());
    }
}
