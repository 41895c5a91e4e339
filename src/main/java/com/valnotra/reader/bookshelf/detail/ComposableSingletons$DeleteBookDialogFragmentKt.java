package com.valnotra.reader.bookshelf.detail;

import com.valnotra.reader.bookshelf.R;

import kotlin.Unit;

import o.ComposableFunction3;
import o.ComposableLambdas;
import o.Composer;
import o.DialogComponents;
import o.DialogScope;
import o.MaterialTheme;
import o.NullChecks;
import o.StringResources;
import o.TextComponents;

/**
 * Holds the delete dialog's message content as one shared lambda, created once when the class
 * loads, so every composition reuses the same instance.
 */
public final class ComposableSingletons$DeleteBookDialogFragmentKt {
    public static final ComposableSingletons$DeleteBookDialogFragmentKt INSTANCE = new ComposableSingletons$DeleteBookDialogFragmentKt();

    private static ComposableFunction3<DialogScope, Composer, Integer, Unit> deleteMessageLambda = (ComposableFunction3) ComposableLambdas.composableLambdaInstance(581178841, false,
            (ComposableFunction3<DialogScope, Composer, Integer, Unit>) (dialogScope, composer, changed) -> deleteMessageContent(dialogScope, composer, changed));

    private ComposableSingletons$DeleteBookDialogFragmentKt() {
    }

    public final ComposableFunction3<DialogScope, Composer, Integer, Unit> getLambda$581178841$bookshelf_valnotraProductionRelease() {
        return deleteMessageLambda;
    }

    /**
     * Shows the delete message, a spacer, then the warning, both texts in the theme's onSurface
     * colour. (i & 17) equals 16 only when the 16 flag is set and the 1 flag is clear: i = 16
     * takes the skip branch, while a forced call such as 17 runs the body.
     */
    private static final Unit deleteMessageContent(DialogScope dialogScope, Composer composer, int i) {
        NullChecks.checkNotNullParameter(dialogScope, "");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            String message = StringResources.stringResource(R.string.bookshelf_book_alert_dialog_message_delete, composer);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            TextComponents.Text(message, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.colorScheme(composer).onSurface, composer, 0, 0, 131070);
            DialogComponents.Spacer(composer, 0);
            String warning = StringResources.stringResource(R.string.bookshelf_book_alert_dialog_message_delete_warning, composer);
            MaterialTheme theme1 = MaterialTheme.INSTANCE;
            int themeStable1 = MaterialTheme.$stable;
            TextComponents.Text(warning, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.colorScheme(composer).onSurface, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
