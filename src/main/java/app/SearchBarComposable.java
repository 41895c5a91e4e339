/*
 * Composable search bar. SearchBar runs inside a restart group and works out which of its two
 * parameters changed. It then either renders SearchBarLayout from state built out of the model and
 * callback, or skips to the group end. When a restart scope exists, it registers
 * SearchBarRecompose with the original flags. invokeRestart re-enters through SearchBarInternal,
 * which rewrites those flags before calling SearchBar again.
 */
package app;

import kotlin.Unit;

public final class SearchBarComposable {
    private static final Unit SearchBarInternal(final SearchBarModel model, final UnaryFunction onSearch, int changed, ComposeContext composer) {
        // Marks the restarted call as changed and remaps the per-parameter change bits
        int flags = changed | 1;
        int lowBits = 0x12492492 & flags;
        int highBits = 0x24924924 & flags;
        SearchBar(model, onSearch, composer, flags & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits);
        return Unit.INSTANCE;
    }

    public static final void SearchBar(final SearchBarModel model, final UnaryFunction<? super SearchEvent, Unit> onSearch, ComposeContext composer, final int changed) {
        int dirty;
        ComposeContext restartComposer = composer.startRestartGroup(-932836462);
        // Bits 1 and 2 describe the model. When the caller left them unset, the composer is asked:
        // 4 marks it changed and 2 marks it the same.
        if ((6 & changed) == 0) {
            if (restartComposer.changed(model)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty |= changed;
        } else {
            dirty = changed;
        }
        // Bits 4 and 5 describe onSearch in the same way: 32 means changed and 16 means the same.
        if ((48 & changed) == 0) {
            dirty |= restartComposer.changedInstance(onSearch) ? 32 : 16;
        }
        // The first argument is false only when dirty masked with 19 equals 18, meaning both
        // parameters are known unchanged and bit 0 is clear. For example, dirty 18 yields false,
        // while dirty 20 yields true.
        if (restartComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            SearchBarLayout.content(SearchBarState.of(model, onSearch), restartComposer);
        } else {
            restartComposer.skipToGroupEnd();
        }
        RestartScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The incoming changed value, not dirty, is stored for the next restart.
            scope.updateScope(new SearchBarRecompose(model, onSearch, changed));
        }
    }

    public static Unit invokeRestart(SearchBarModel model, UnaryFunction onSearch, int changed, ComposeContext composer) {
        return SearchBarInternal(model, onSearch, changed, composer);
    }
}
