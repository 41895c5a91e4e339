/*
 * Builds one Material 3 Typography when the class loads, from two bundled font families, and hands
 * it out through a static accessor. The static block first assembles the Quicksand and Montserrat
 * families from four weight-tagged font resources each. It then creates twelve text styles that
 * share one PlatformTextStyle and places them into the Typography constructor after the library's
 * three default display styles. Since all of this happens once in the static initializer,
 * typography() returns the same instance on every call.
 */
package app;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.valnotra.android.reader.R;

public final class AppTypography {
    /**
     * The shared result of typography(), assigned last in the static block, once every style it
     * holds exists.
     */
    private static final Typography Typography;

    /**
     * Read by the three Montserrat style calls, so it must be assigned in the static block before
     * them.
     */
    private static final FontFamily MontserratFontFamily;

    /**
     * Read by the nine Quicksand style calls; as a blank final it has to be assigned before any of
     * them can use it.
     */
    private static final FontFamily QuicksandFontFamily;

    /**
     * Holds the same object that every style receives through the local variable, so changing one
     * changes what all styles carry.
     */
    private static final PlatformTextStyle DefaultPlatformTextStyle;

    static {
        // Each slot pairs a file with a weight accessor: regular_400 with Normal, medium_500
        // with Medium, semi_bold_600 with SemiBold and bold_700 with Bold. The Montserrat
        // array repeats this pairing, so change both together.
        final Font[] quicksandFonts = new Font[4];
        quicksandFonts[0] = AppThemeCalls.font(R.font.quicksand_regular_400, FontWeight.Companion.getNormal());
        quicksandFonts[1] = AppThemeCalls.font(R.font.quicksand_medium_500, FontWeight.Companion.getMedium());
        quicksandFonts[2] = AppThemeCalls.font(R.font.quicksand_semi_bold_600, FontWeight.Companion.getSemiBold());
        quicksandFonts[3] = AppThemeCalls.font(R.font.quicksand_bold_700, FontWeight.Companion.getBold());
        // Compose picks the font in this family whose weight best matches a requested weight, so a
        // SemiBold style resolves to the semi_bold_600 file.
        QuicksandFontFamily = FontFamilyKt.FontFamily(quicksandFonts);
        final Font[] montserratFonts = new Font[4];
        montserratFonts[0] = AppThemeCalls.font(R.font.montserrat_regular_400, FontWeight.Companion.getNormal());
        montserratFonts[1] = AppThemeCalls.font(R.font.montserrat_medium_500, FontWeight.Companion.getMedium());
        montserratFonts[2] = AppThemeCalls.font(R.font.montserrat_semi_bold_600, FontWeight.Companion.getSemiBold());
        montserratFonts[3] = AppThemeCalls.font(R.font.montserrat_bold_700, FontWeight.Companion.getBold());
        MontserratFontFamily = FontFamilyKt.FontFamily(montserratFonts);
        // The single boolean is includeFontPadding, turned off for every style built below.
        final PlatformTextStyle platformTextStyle = new PlatformTextStyle(false);
        DefaultPlatformTextStyle = platformTextStyle;
        // Each style sets size, weight, family, letter spacing, line height and platform style only
        final TextStyle quicksand32 = AppThemeCalls.textStyle(TextUnitKt.getSp(32), FontWeight.Companion.getSemiBold(), QuicksandFontFamily, TextUnitKt.getSp(0), TextUnitKt.getSp(40), platformTextStyle);
        // The fifth argument is 8 above the first from 32 down to 14 (32 gives 40) but only 4
        // above at 12 and 10 (12 gives 16). Montserrat adds 6 at 14 and 12.
        final TextStyle quicksand28 = AppThemeCalls.textStyle(TextUnitKt.getSp(28), FontWeight.Companion.getSemiBold(), QuicksandFontFamily, TextUnitKt.getSp(0), TextUnitKt.getSp(36), platformTextStyle);
        final TextStyle quicksand24 = AppThemeCalls.textStyle(TextUnitKt.getSp(24), FontWeight.Companion.getSemiBold(), QuicksandFontFamily, TextUnitKt.getSp(0), TextUnitKt.getSp(32), platformTextStyle);
        // Unlike its Quicksand neighbours above, this size uses Medium rather than SemiBold.
        final TextStyle quicksand20 = AppThemeCalls.textStyle(TextUnitKt.getSp(20), FontWeight.Companion.getMedium(), QuicksandFontFamily, TextUnitKt.getSp(0), TextUnitKt.getSp(28), platformTextStyle);
        // From 16 down, the fourth argument switches from 0 to a fraction.
        final TextStyle quicksand16 = AppThemeCalls.textStyle(TextUnitKt.getSp(16), FontWeight.Companion.getSemiBold(), QuicksandFontFamily, TextUnitKt.getSp(0.15), TextUnitKt.getSp(24), platformTextStyle);
        final TextStyle quicksand14 = AppThemeCalls.textStyle(TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), QuicksandFontFamily, TextUnitKt.getSp(0.1), TextUnitKt.getSp(20), platformTextStyle);
        // All three Montserrat styles use Normal weight.
        final TextStyle montserrat14 = AppThemeCalls.textStyle(TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), MontserratFontFamily, TextUnitKt.getSp(0.25), TextUnitKt.getSp(20), platformTextStyle);
        final TextStyle montserrat12 = AppThemeCalls.textStyle(TextUnitKt.getSp(12), FontWeight.Companion.getNormal(), MontserratFontFamily, TextUnitKt.getSp(0.25), TextUnitKt.getSp(18), platformTextStyle);
        final TextStyle montserrat10 = AppThemeCalls.textStyle(TextUnitKt.getSp(10), FontWeight.Companion.getNormal(), MontserratFontFamily, TextUnitKt.getSp(0.4), TextUnitKt.getSp(14), platformTextStyle);
        // Same size, spacing and line height as quicksand14; only the weight differs (SemiBold
        // here, Medium there).
        final TextStyle quicksand14Alt = AppThemeCalls.textStyle(TextUnitKt.getSp(14), FontWeight.Companion.getSemiBold(), QuicksandFontFamily, TextUnitKt.getSp(0.1), TextUnitKt.getSp(20), platformTextStyle);
        final TextStyle quicksand12 = AppThemeCalls.textStyle(TextUnitKt.getSp(12), FontWeight.Companion.getMedium(), QuicksandFontFamily, TextUnitKt.getSp(0.5), TextUnitKt.getSp(16), platformTextStyle);
        final TextStyle quicksand10 = AppThemeCalls.textStyle(TextUnitKt.getSp(10), FontWeight.Companion.getMedium(), QuicksandFontFamily, TextUnitKt.getSp(0.5), TextUnitKt.getSp(14), platformTextStyle);
        // Styles are matched by position after the three default display styles, so reordering them changes
        // which slot each one fills.
        final Typography defaults = new Typography();
        // By Material 3 parameter order, quicksand32 becomes headlineLarge, quicksand16
        // titleMedium, montserrat14 bodyLarge and quicksand14Alt labelLarge.
        Typography = new Typography(defaults.getDisplayLarge(), defaults.getDisplayMedium(), defaults.getDisplaySmall(), quicksand32, quicksand28, quicksand24, quicksand20, quicksand16, quicksand14, montserrat14, montserrat12, montserrat10, quicksand14Alt, quicksand12, quicksand10);
    }

    /**
     * Returns the prebuilt instance and allocates nothing per call.
     */
    public static final Typography typography() {
        return AppTypography.Typography;
    }
}
