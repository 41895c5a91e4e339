/*
 * Helpers that add voice and voice-header rows to a controller. Each one creates a fresh generated
 * model and runs the caller's initializer on it through the builder interface. Only after that is
 * the model added.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced.audio;

import kotlin.Unit;

import o.initListeners;
import o.isInBackStack;
import o.readerTextStyle;

public final class EpoxyProcessorKotlinExtensionsKt {
    public static final void voice(isInBackStack controller, readerTextStyle<? super VoiceEpoxyModelBuilder, Unit> modelInitializer) {
        // Both arguments go through initListeners.asBinder before any model is created.
        initListeners.asBinder(controller, "");
        initListeners.asBinder(modelInitializer, "");
        VoiceEpoxyModel_ model = new VoiceEpoxyModel_();
        // The initializer runs before add, so every property it sets is already on the model when
        // the controller receives it.
        modelInitializer.invoke(model);
        controller.add(model);
    }

    public static final void voiceHeader(isInBackStack controller, readerTextStyle<? super VoiceHeaderEpoxyModelBuilder, Unit> modelInitializer) {
        initListeners.asBinder(controller, "");
        initListeners.asBinder(modelInitializer, "");
        VoiceHeaderEpoxyModel_ model = new VoiceHeaderEpoxyModel_();
        modelInitializer.invoke(model);
        controller.add(model);
    }
}
