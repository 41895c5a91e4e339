/*
 * Holds one shared composable lambda that renders the body of the delete-book alert: the delete
 * message, a spacer, then a warning, both in the color scheme's onSurface color. The lambda is
 * built once when the class loads and is handed out through the getter. DeleteBookDialogContent
 * passes it as the dialog's message slot, so every dialog reuses the same instance instead of
 * allocating one per composition.
 */
package com.valnotra.reader.bookshelf.detail;

import com.valnotra.reader.bookshelf.R;

import kotlin.Unit;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import o.DialogComponents;
import o.DialogScope;
import o.TextComponents;

public final class ComposableSingletons$DeleteBookDialogFragmentKt {
    public static final ComposableSingletons$DeleteBookDialogFragmentKt INSTANCE = new ComposableSingletons$DeleteBookDialogFragmentKt();

    /**
     * The lambda captures nothing, so one static instance can serve every caller.
     */
    private static Function3<DialogScope, Composer, Integer, Unit> deleteMessageLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(581178841, false,
            (Function3<DialogScope, Composer, Integer, Unit>) (dialogScope, composer, changed) -> deleteMessageContent(dialogScope, composer, changed));

    private ComposableSingletons$DeleteBookDialogFragmentKt() {
    }

    public final Function3<DialogScope, Composer, Integer, Unit> getLambda$581178841$bookshelf_valnotraProductionRelease() {
        return deleteMessageLambda;
    }

    private static final Unit deleteMessageContent(DialogScope dialogScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(dialogScope, "");
        // Runs the body unless the changed flags say nothing changed and the composer allows
        // skipping, in which case the earlier output is kept.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            String message = StringResources_androidKt.stringResource(R.string.bookshelf_book_alert_dialog_message_delete, composer, 0);
            TextComponents.Text(message, TextComponents.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), composer, 0);
            DialogComponents.Spacer(composer, 0);
            String warning = StringResources_androidKt.stringResource(R.string.bookshelf_book_alert_dialog_message_delete_warning, composer, 0);
            TextComponents.Text(warning, TextComponents.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
