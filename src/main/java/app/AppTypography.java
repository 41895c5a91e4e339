package o;

/**
 * Builds one shared typography set at class load from two four-weight font families and twelve
 * text styles.
 */
public final class onAdapterChanged {
    private static final setHeaderTitle Typography;

    private static final addFirst MontserratFontFamily;

    private static final addFirst QuicksandFontFamily;

    private static final ArrayLinkedVariables DefaultPlatformTextStyle;

    static {
        // Each slot pairs a file with a weight accessor: regular_400 with asBinder, medium_500
        // with getDefaultImpl, semi_bold_600 with asInterface and bold_700 with e1. The Montserrat
        // array repeats this pairing, so change both together.
        final ConstraintAnchor1[] quicksandFonts = new ConstraintAnchor1[4];
        quicksandFonts[0] = ensureWidgetRuns.asInterface(setAddDuration.IconCompatParcelizer.quicksand_regular_400, getHorizontalMargin.onTransact.asBinder());
        quicksandFonts[1] = ensureWidgetRuns.asInterface(setAddDuration.IconCompatParcelizer.quicksand_medium_500, getHorizontalMargin.onTransact.getDefaultImpl());
        quicksandFonts[2] = ensureWidgetRuns.asInterface(setAddDuration.IconCompatParcelizer.quicksand_semi_bold_600, getHorizontalMargin.onTransact.asInterface());
        quicksandFonts[3] = ensureWidgetRuns.asInterface(setAddDuration.IconCompatParcelizer.quicksand_bold_700, getHorizontalMargin.onTransact.e1());
        QuicksandFontFamily = connectCircularConstraint.asBinder(quicksandFonts);
        final ConstraintAnchor1[] montserratFonts = new ConstraintAnchor1[4];
        montserratFonts[0] = ensureWidgetRuns.asInterface(setAddDuration.IconCompatParcelizer.montserrat_regular_400, getHorizontalMargin.onTransact.asBinder());
        montserratFonts[1] = ensureWidgetRuns.asInterface(setAddDuration.IconCompatParcelizer.montserrat_medium_500, getHorizontalMargin.onTransact.getDefaultImpl());
        montserratFonts[2] = ensureWidgetRuns.asInterface(setAddDuration.IconCompatParcelizer.montserrat_semi_bold_600, getHorizontalMargin.onTransact.asInterface());
        montserratFonts[3] = ensureWidgetRuns.asInterface(setAddDuration.IconCompatParcelizer.montserrat_bold_700, getHorizontalMargin.onTransact.e1());
        MontserratFontFamily = connectCircularConstraint.asBinder(montserratFonts);
        // Every style below shares this one instance, which is also kept in
        // DefaultPlatformTextStyle.
        final ArrayLinkedVariables platformTextStyle = new ArrayLinkedVariables();
        DefaultPlatformTextStyle = platformTextStyle;
        // The last constructor argument is the mask of parameters left at their defaults
        final addToGoal quicksand32 = new addToGoal(0L, setGuidePercent.asInterface(32), getHorizontalMargin.onTransact.asInterface(), QuicksandFontFamily, setGuidePercent.asInterface(0), 0L, 0, 0, setGuidePercent.asInterface(40), platformTextStyle, 0, 0, 16121689);
        // The ninth argument is 8 above the second from 32 down to 14 (32 gives 40) but only 4
        // above at 12 and 10 (12 gives 16). Montserrat adds 6 at 14 and 12.
        final addToGoal quicksand28 = new addToGoal(0L, setGuidePercent.asInterface(28), getHorizontalMargin.onTransact.asInterface(), QuicksandFontFamily, setGuidePercent.asInterface(0), 0L, 0, 0, setGuidePercent.asInterface(36), platformTextStyle, 0, 0, 16121689);
        final addToGoal quicksand24 = new addToGoal(0L, setGuidePercent.asInterface(24), getHorizontalMargin.onTransact.asInterface(), QuicksandFontFamily, setGuidePercent.asInterface(0), 0L, 0, 0, setGuidePercent.asInterface(32), platformTextStyle, 0, 0, 16121689);
        final addToGoal quicksand20 = new addToGoal(0L, setGuidePercent.asInterface(20), getHorizontalMargin.onTransact.getDefaultImpl(), QuicksandFontFamily, setGuidePercent.asInterface(0), 0L, 0, 0, setGuidePercent.asInterface(28), platformTextStyle, 0, 0, 16121689);
        // From 16 down, the fifth argument switches from asInterface(0) to getDefaultImpl with a
        // fraction. Every style keeps the same default mask, so giving one style a value in a
        // defaulted slot means changing that style's mask.
        final addToGoal quicksand16 = new addToGoal(0L, setGuidePercent.asInterface(16), getHorizontalMargin.onTransact.asInterface(), QuicksandFontFamily, setGuidePercent.getDefaultImpl(0.15), 0L, 0, 0, setGuidePercent.asInterface(24), platformTextStyle, 0, 0, 16121689);
        final addToGoal quicksand14 = new addToGoal(0L, setGuidePercent.asInterface(14), getHorizontalMargin.onTransact.getDefaultImpl(), QuicksandFontFamily, setGuidePercent.getDefaultImpl(0.1), 0L, 0, 0, setGuidePercent.asInterface(20), platformTextStyle, 0, 0, 16121689);
        final addToGoal montserrat14 = new addToGoal(0L, setGuidePercent.asInterface(14), getHorizontalMargin.onTransact.asBinder(), MontserratFontFamily, setGuidePercent.getDefaultImpl(0.25), 0L, 0, 0, setGuidePercent.asInterface(20), platformTextStyle, 0, 0, 16121689);
        final addToGoal montserrat12 = new addToGoal(0L, setGuidePercent.asInterface(12), getHorizontalMargin.onTransact.asBinder(), MontserratFontFamily, setGuidePercent.getDefaultImpl(0.25), 0L, 0, 0, setGuidePercent.asInterface(18), platformTextStyle, 0, 0, 16121689);
        final addToGoal montserrat10 = new addToGoal(0L, setGuidePercent.asInterface(10), getHorizontalMargin.onTransact.asBinder(), MontserratFontFamily, setGuidePercent.getDefaultImpl(0.4), 0L, 0, 0, setGuidePercent.asInterface(14), platformTextStyle, 0, 0, 16121689);
        // Has the same arguments as quicksand14 but is a separate instance that fills its own
        // slot.
        final addToGoal quicksand14Alt = new addToGoal(0L, setGuidePercent.asInterface(14), getHorizontalMargin.onTransact.asInterface(), QuicksandFontFamily, setGuidePercent.getDefaultImpl(0.1), 0L, 0, 0, setGuidePercent.asInterface(20), platformTextStyle, 0, 0, 16121689);
        final addToGoal quicksand12 = new addToGoal(0L, setGuidePercent.asInterface(12), getHorizontalMargin.onTransact.getDefaultImpl(), QuicksandFontFamily, setGuidePercent.getDefaultImpl(0.5), 0L, 0, 0, setGuidePercent.asInterface(16), platformTextStyle, 0, 0, 16121689);
        final addToGoal quicksand10 = new addToGoal(0L, setGuidePercent.asInterface(10), getHorizontalMargin.onTransact.getDefaultImpl(), QuicksandFontFamily, setGuidePercent.getDefaultImpl(0.5), 0L, 0, 0, setGuidePercent.asInterface(14), platformTextStyle, 0, 0, 16121689);
        // Styles are matched by position after the three leading nulls, so reordering them changes
        // which slot each one fills.
        Typography = new setHeaderTitle(null, null, null, quicksand32, quicksand28, quicksand24, quicksand20, quicksand16, quicksand14, montserrat14, montserrat12, montserrat10, quicksand14Alt, quicksand12, quicksand10, 7);
    }

    /**
     * Returns the same instance on every call, and it is never rebuilt.
     */
    public static final setHeaderTitle getDefaultImpl() {
        return onAdapterChanged.Typography;
    }
}
