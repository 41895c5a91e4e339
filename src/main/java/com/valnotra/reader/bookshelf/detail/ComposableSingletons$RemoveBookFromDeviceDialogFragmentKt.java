/*
 * Holds one shared composable lambda that renders the body of a remove-from-device alert: a
 * message, a spacer and an info line, each in the color scheme's onSurface color. It is built once
 * at class load and exposed through the getter, so callers reuse one instance across compositions.
 * It follows the same layout as the delete dialog's body, but reads strings and colors through a
 * different set of helpers.
 */
package com.valnotra.reader.bookshelf.detail;

import com.valnotra.reader.bookshelf.R;

import kotlin.Unit;

import o.ComposableFunction3;
import o.ComposableLambdas;
import o.Composer;
import o.DialogComponents;
import o.DialogScope;
import androidx.compose.material3.MaterialTheme;
import o.NullChecks;
import o.StringResources;
import o.TextComponents;

public final class ComposableSingletons$RemoveBookFromDeviceDialogFragmentKt {
    public static final ComposableSingletons$RemoveBookFromDeviceDialogFragmentKt INSTANCE = new ComposableSingletons$RemoveBookFromDeviceDialogFragmentKt();

    /**
     * The lambda captures no state, so a single static instance is enough for every caller.
     */
    private static ComposableFunction3<DialogScope, Composer, Integer, Unit> removeFromDeviceMessageLambda = (ComposableFunction3) ComposableLambdas.composableLambdaInstance(100024505, false,
            (ComposableFunction3<DialogScope, Composer, Integer, Unit>) (dialogScope, composer, changed) -> removeFromDeviceMessageContent(dialogScope, composer, changed));

    private ComposableSingletons$RemoveBookFromDeviceDialogFragmentKt() {
    }

    public final ComposableFunction3<DialogScope, Composer, Integer, Unit> getLambda$100024505$bookshelf_valnotraProductionRelease() {
        return removeFromDeviceMessageLambda;
    }

    private static final Unit removeFromDeviceMessageContent(DialogScope dialogScope, Composer composer, int i) {
        NullChecks.checkNotNullParameter(dialogScope, "");
        // Emits the texts when shouldExecute reports work to do; otherwise skipToGroupEnd keeps
        // what was composed before.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            String message = StringResources.stringResource(R.string.bookshelf_book_alert_dialog_message_remove_from_device, composer);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            // Only the string and the onSurface color are set; the remaining style arguments are
            // passed as null, zero or false.
            TextComponents.Text(message, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.colorScheme(composer).onSurface, composer, 0, 0, 131070);
            DialogComponents.Spacer(composer, 0);
            String info = StringResources.stringResource(R.string.bookshelf_book_alert_dialog_message_remove_from_device_info, composer);
            MaterialTheme theme1 = MaterialTheme.INSTANCE;
            int themeStable1 = MaterialTheme.$stable;
            TextComponents.Text(info, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.colorScheme(composer).onSurface, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
