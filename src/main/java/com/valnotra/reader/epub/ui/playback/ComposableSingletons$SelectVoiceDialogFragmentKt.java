/*
 * Holds six composable lambdas, created once when the class loads, that draw fixed parts of the
 * voice-selection dialog: an empty slot, three tab labels, a label for a row of more voices and a
 * short note for the advanced tab. Each static field wraps a private static method with
 * ComposableLambdaKt.composableLambdaInstance, keyed by the number in its name, and a public
 * getter hands that field to callers. Every body first asks the Composer whether it must run and,
 * if not, calls skipToGroupEnd so the text drawn before stays in place.
 */
package com.valnotra.reader.epub.ui.playback;

import com.valnotra.reader.ui.common.R;

import kotlin.Unit;

import o.ComposableLambdaKt;
import o.Composer;
import o.Dimens;
import o.Function2;
import o.Function3;
import androidx.compose.material3.MaterialTheme;
import o.Modifier;
import o.PaddingKt;
import o.RowScope;
import o.StringResources_androidKt;
import o.TextKt;
import o.TextStyle;

public final class ComposableSingletons$SelectVoiceDialogFragmentKt {
    /**
     * The single shared instance through which callers reach the getters; the lambdas themselves
     * live in static fields, so they are built once and not again on each call.
     */
    public static final ComposableSingletons$SelectVoiceDialogFragmentKt INSTANCE = new ComposableSingletons$SelectVoiceDialogFragmentKt();
    /**
     * The key passed here is the same number that is in the field name; the false argument is
     * passed on to composableLambdaInstance unchanged.
     */
    private static Function2<Composer, Integer, Unit> _lambda$_2100166303 = (Function2) ComposableLambdaKt.composableLambdaInstance(-2100166303,
            false, (Function2<Composer, Integer, Unit>) ComposableSingletons$SelectVoiceDialogFragmentKt::lambda__2100166303$lambda$0);
    private static Function2<Composer, Integer, Unit> _lambda$_383751416 = (Function2) ComposableLambdaKt.composableLambdaInstance(-383751416,
            false, (Function2<Composer, Integer, Unit>) ComposableSingletons$SelectVoiceDialogFragmentKt::lambda__383751416$lambda$0);
    private static Function2<Composer, Integer, Unit> lambda$902819903 = (Function2) ComposableLambdaKt.composableLambdaInstance(902819903,
            false, (Function2<Composer, Integer, Unit>) ComposableSingletons$SelectVoiceDialogFragmentKt::lambda_902819903$lambda$0);
    private static Function2<Composer, Integer, Unit> lambda$254636800 = (Function2) ComposableLambdaKt.composableLambdaInstance(254636800,
            false, (Function2<Composer, Integer, Unit>) ComposableSingletons$SelectVoiceDialogFragmentKt::lambda_254636800$lambda$0);
    /**
     * Unlike the other five, this one takes a RowScope first, so it can fill a row slot, such as a
     * button's content.
     */
    private static Function3<RowScope, Composer, Integer, Unit> _lambda$_1315286337 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1315286337,
            false, (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$SelectVoiceDialogFragmentKt::lambda__1315286337$lambda$0);
    private static Function2<Composer, Integer, Unit> lambda$1164845856 = (Function2) ComposableLambdaKt.composableLambdaInstance(1164845856,
            false, (Function2<Composer, Integer, Unit>) ComposableSingletons$SelectVoiceDialogFragmentKt::lambda_1164845856$lambda$0);

    public ComposableSingletons$SelectVoiceDialogFragmentKt() {
        super();
    }

    private static final Unit lambda__2100166303$lambda$0(Composer composer, int changed) {
        // Nothing is drawn; only skips the group when recomposition is not needed.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__383751416$lambda$0(Composer composer, int changed) {
        // (changed & 3) != 2 is false only when the two low bits equal 2, for example changed = 2;
        // then shouldExecute may decide the body need not run. changed = 0 or 3 gives true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The label is looked up with stringResource on each run, through the composer. All
            // other Text arguments are null or zero filler.
            TextKt.Text(StringResources_androidKt.stringResource(R.string.settings_audio_tts_tab_system, composer),
                    null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as the system tab label, but with the voice tab's string.
     */
    private static final Unit lambda_902819903$lambda$0(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            TextKt.Text(StringResources_androidKt.stringResource(R.string.settings_audio_tts_tab_valnotra_voice,
                    composer), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Label for the advanced tab, built the same way as the other tab labels.
     */
    private static final Unit lambda_254636800$lambda$0(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            TextKt.Text(StringResources_androidKt.stringResource(R.string.settings_audio_tts_tab_advanced, composer),
                    null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1315286337$lambda$0(RowScope scope, Composer composer, int changed) {
        // The mask is 0x11 and the value compared is 16, not 3 and 2, because this lambda has the
        // extra RowScope parameter. For example, changed = 16 gives false, while 17 gives true.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            TextKt.Text(StringResources_androidKt.stringResource(R.string.settings_audio_tts_valnotra_voice_get_more_voices,
                    composer), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The only lambda that styles its text: small body type, a muted color and padding.
     */
    private static final Unit lambda_1164845856$lambda$0(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String text = StringResources_androidKt.stringResource(R.string.settings_audio_tts_advanced_preview_only, composer);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            // Read from the theme through the composer, so the note follows the current
            // MaterialTheme typography.
            TextStyle style = MaterialTheme.getTypography(composer).bodySmall;
            MaterialTheme colorTheme = MaterialTheme.INSTANCE;
            int colorThemeStable = MaterialTheme.$stable;
            // onSurfaceVariant from the current color scheme, which makes this note stand out less
            // than plain text.
            long color = MaterialTheme.getColorScheme(composer).getOnSurfaceVariant();
            Modifier modifier = (Modifier) Modifier.Companion;
            Dimens dimens = Dimens.INSTANCE;
            // The padding, color and style take their own argument positions, which is why the
            // last number differs from the plain label calls.
            TextKt.Text(text,
                    PaddingKt.padding(modifier, Dimens.getSmallPadding()), color, null,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the same stored lambda on every call, so all callers share one instance
     * per slot.
     */
    public final Function2<Composer, Integer, Unit> getLambda$902819903$ui_valnotraProductionRelease() {
        return lambda$902819903;
    }

    public final Function2<Composer, Integer, Unit> getLambda$254636800$ui_valnotraProductionRelease() {
        return lambda$254636800;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1164845856$ui_valnotraProductionRelease() {
        return lambda$1164845856;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_383751416$ui_valnotraProductionRelease() {
        return _lambda$_383751416;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_2100166303$ui_valnotraProductionRelease() {
        return _lambda$_2100166303;
    }

    /**
     * Returns the row-scoped lambda; it needs a RowScope receiver along with the composer and the
     * changed flags.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_1315286337$ui_valnotraProductionRelease() {
        return _lambda$_1315286337;
    }
}
