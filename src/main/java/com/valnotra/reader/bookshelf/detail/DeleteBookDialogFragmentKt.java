/*
 * Draws the delete-book alert dialog from two callbacks: a title, the shared message lambda, and a
 * buttons slot that wires confirm and dismiss to the delete and cancel buttons. It opens a restart
 * group and can skip when its callbacks are unchanged. It also registers a restart lambda so that
 * it can be called again on its own.
 */
package com.valnotra.reader.bookshelf.detail;

import com.valnotra.reader.bookshelf.R;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import o.AlertDialogScope;
import o.DialogComponents;

public final class DeleteBookDialogFragmentKt {

    static final void DeleteBookDialogContent(final Function0<Unit> onConfirm, final Function0<Unit> onDismiss, Composer composer, final int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(1605750406);
        // Callers that leave the state bits empty get them computed here: 4 marks onConfirm
        // changed and 2 unchanged, and 32 or 16 do the same for onDismiss.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changedInstance(onConfirm) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changedInstance(onDismiss) ? 32 : 16;
        }
        // Skipping needs both callbacks unchanged and no forced bit. With flags 2 | 16 = 18 the
        // mask 19 yields 18, while a changed onConfirm (4 | 16 gives 16), a changed onDismiss (2 |
        // 32 gives 2) or the forced bit 1 breaks the match.
        if ((i2 & 19) != 18 || !startRestartGroup.getSkipping()) {
            DialogComponents.AlertDialog(StringResources_androidKt.stringResource(R.string.bookshelf_book_alert_dialog_title_delete, startRestartGroup, 0), null,
                    ComposableSingletons$DeleteBookDialogFragmentKt.INSTANCE.getLambda$581178841$bookshelf_valnotraProductionRelease(),
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1820524000, true,
                            (Function3<AlertDialogScope, Composer, Integer, Unit>) (alertDialogScope, buttonComposer, changed) -> deleteButtonContent(onConfirm, onDismiss, alertDialogScope, buttonComposer, changed),
                            startRestartGroup, 54),
                    startRestartGroup, 3456, 2);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // When a restart scope is returned, the stored lambda lets a later recomposition call this
        // function again with the same callbacks.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2<Composer, Integer, Unit>) (restartComposer, changed) -> restartDeleteBookDialogContent(onConfirm, onDismiss, i, restartComposer, changed));
        }
    }

    private static final Unit deleteButtonContent(Function0 onConfirm, Function0 onDismiss, AlertDialogScope alertDialogScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(alertDialogScope, "");
        if ((i & 6) == 0) {
            i |= composer.changed(alertDialogScope) ? 4 : 2;
        }
        // The scope's own state bits are computed the same way before deciding whether the buttons
        // can be skipped.
        if ((i & 19) != 18 || !composer.getSkipping()) {
            DialogComponents.DialogButtons(alertDialogScope, StringResources_androidKt.stringResource(R.string.bookshelf_book_alert_dialog_button_delete, composer, 0), onConfirm,
                    onDismiss, null, true, false, composer, (i & 14) | 196608, 40);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit restartDeleteBookDialogContent(Function0 onConfirm, Function0 onDismiss, int i, Composer composer, int i2) {
        // Marks the call as forced and shifts the stored parameter states for the restarted call
        int flags = i | 1;
        int lowBits = 0x12492492 & flags;
        int highBits = 0x24924924 & flags;
        // For example, i = 0 gives flags = 1, both masks give 0, and the restarted call receives
        // 1.
        DeleteBookDialogContent(onConfirm, onDismiss, composer, flags & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits);
        return Unit.INSTANCE;
    }
}
