/*
 * Holds a shared local value with a default Typography, and maps a typography token to the
 * matching text style of the Typography resolved for a theme. resolveTypography first asks
 * TypographyResolver.INSTANCE for the theme's Typography. A switch on the token then picks the
 * field with the same role, and each emphasized token picks its emphasized field. The local value
 * does not depend on any theme passed to resolveTypography.
 */
package o;

public final class SubMenuWrapperICS {
    /**
     * The factory lambda builds a Typography with all fifteen style arguments null and a final int
     * of 32767, so the default styles are whatever the Typography constructor fills in for those
     * arguments.
     */
    private static final LocalValue<Typography> cached = LocalValues.create(() -> new Typography(null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, 32767));

    /**
     * Returns the same static instance on every call, so all callers share one LocalValue.
     */
    public static final LocalValue<Typography> getTypography() {
        return cached;
    }

    public static final TextStyle resolveTypography(TypographyToken typographyToken, Theme theme) {
        TextStyle textStyle;
        // The theme is resolved on every call before the token is looked at, so even a token that
        // ends in the exception still costs one resolve call.
        Typography resolve = TypographyResolver.INSTANCE.resolve(theme);
        // Switching on a null enum throws NullPointerException before any case runs. For example,
        // TitleSmall returns resolve.titleSmall and TitleSmallEmphasized returns
        // resolve.titleSmallEmphasized.
        switch (typographyToken) {
            case DisplayLarge:
                textStyle = resolve.displayLarge;
                break;
            case DisplayMedium:
                textStyle = resolve.displayMedium;
                break;
            case DisplaySmall:
                textStyle = resolve.displaySmall;
                break;
            case HeadlineLarge:
                textStyle = resolve.headlineLarge;
                break;
            case HeadlineMedium:
                textStyle = resolve.headlineMedium;
                break;
            case HeadlineSmall:
                textStyle = resolve.headlineSmall;
                break;
            case TitleLarge:
                textStyle = resolve.titleLarge;
                break;
            case TitleMedium:
                textStyle = resolve.titleMedium;
                break;
            case TitleSmall:
                textStyle = resolve.titleSmall;
                break;
            case BodyLarge:
                textStyle = resolve.bodyLarge;
                break;
            case BodyMedium:
                textStyle = resolve.bodyMedium;
                break;
            case BodySmall:
                textStyle = resolve.bodySmall;
                break;
            case LabelLarge:
                textStyle = resolve.labelLarge;
                break;
            case LabelMedium:
                textStyle = resolve.labelMedium;
                break;
            case LabelSmall:
                textStyle = resolve.labelSmall;
                break;
            case DisplayLargeEmphasized:
                textStyle = resolve.displayLargeEmphasized;
                break;
            case DisplayMediumEmphasized:
                textStyle = resolve.displayMediumEmphasized;
                break;
            case DisplaySmallEmphasized:
                textStyle = resolve.displaySmallEmphasized;
                break;
            case HeadlineLargeEmphasized:
                textStyle = resolve.headlineLargeEmphasized;
                break;
            case HeadlineMediumEmphasized:
                textStyle = resolve.headlineMediumEmphasized;
                break;
            case HeadlineSmallEmphasized:
                textStyle = resolve.headlineSmallEmphasized;
                break;
            case TitleLargeEmphasized:
                textStyle = resolve.titleLargeEmphasized;
                break;
            case TitleMediumEmphasized:
                textStyle = resolve.titleMediumEmphasized;
                break;
            case TitleSmallEmphasized:
                textStyle = resolve.titleSmallEmphasized;
                break;
            case BodyLargeEmphasized:
                textStyle = resolve.bodyLargeEmphasized;
                break;
            case BodyMediumEmphasized:
                textStyle = resolve.bodyMediumEmphasized;
                break;
            case BodySmallEmphasized:
                textStyle = resolve.bodySmallEmphasized;
                break;
            case LabelLargeEmphasized:
                textStyle = resolve.labelLargeEmphasized;
                break;
            case LabelMediumEmphasized:
                textStyle = resolve.labelMediumEmphasized;
                break;
            case LabelSmallEmphasized:
                textStyle = resolve.labelSmallEmphasized;
                break;
            // A token constant with no case above lands here and raises UnsupportedTokenException
            // rather than returning null.
            default:
                throw new UnsupportedTokenException();
        }
        return textStyle;
    }
}
