/*
 * Lets Java code pass AnchoredPopup's four arguments where a composable lambda is expected;
 * invoking it with a Composer draws AnchoredPopup with the stored height, offset, dismiss action
 * and content.
 */
package com.valnotra.reader.epub.ui.playback;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The composable lambda a popover's window shows: its content placed by AnchoredPopup above the
 * anchor, the rest of the window dismissing it.
 */
public final class AnchoredPopupContent implements Function2<Composer, Integer, Unit> {
    private final int popupHeight;
    private final int offsetX;
    private final Function0<Unit> onDismiss;
    private final Function2<Composer, Integer, Object> content;

    public AnchoredPopupContent(int popupHeight, int offsetX, Function0<Unit> onDismiss, Function2<Composer, Integer, Object> content) {
        this.popupHeight = popupHeight;
        this.offsetX = offsetX;
        this.onDismiss = onDismiss;
        this.content = content;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The group is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping; any other call, the first composition included, draws AnchoredPopup.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            AnchoredPopupKt.AnchoredPopup(popupHeight, offsetX, onDismiss, (Function2) content, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
