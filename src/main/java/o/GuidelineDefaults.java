/*
 * Holds a fixed table of thirty text styles, fifteen plain and fifteen emphasized, each made of a
 * font, a line height, a size, a letter spacing and a weight, and hands every entry out through a
 * static getter. All values are computed once in the static initializer. Fonts and weights come
 * from TextFonts, and the three long-valued measures come from TextSizes. So the first use of the
 * class runs that initializer, and later calls only read final fields. Each emphasized style keeps
 * the font, line height and size of its plain twin, and its weight moves from regular to medium or
 * from medium to bold. A few letter spacings also differ. Nothing changes after initialization, so
 * callers need no particular call order.
 */
package o;

/**
 * Declared final with a private constructor, so no subclass or outside instance can exist.
 * INSTANCE is the one object, but every accessor is static and reads class fields directly, so
 * callers never need it.
 */
public final class GuidelineDefaults
{
    /**
     * Assigned before any style field in the static block. Because all getters are static, holding
     * this reference gives no access beyond what the class name already gives.
     */
    public static final GuidelineDefaults INSTANCE;
    /**
     * Each style is stored as five parallel fields that share a name prefix. The font and weight
     * come from TextFonts, while the line height, size and letter spacing are longs produced by
     * TextSizes. Those longs are encoded sizes, not raw numbers: the display large spacing is
     * rebuilt from a unit and a value read out of one such long. Work with them through TextSizes
     * and TextSizeParts rather than as plain numbers.
     */
    private static final TextFont bodyLargeFont;
    private static final long bodyLargeLineHeight;
    private static final long bodyLargeSize;
    private static final long bodyLargeLetterSpacing;
    private static final TextWeight bodyLargeWeight;
    /**
     * Body medium uses the same textFont and regularWeight as body large, at size 14 and line
     * height 20. That leaves a gap of 6 between the two literals, against 8 for body large.
     */
    private static final TextFont bodyMediumFont;
    private static final long bodyMediumLineHeight;
    private static final long bodyMediumSize;
    private static final long bodyMediumLetterSpacing;
    private static final TextWeight bodyMediumWeight;
    /**
     * Body small has size 12, line height 16 and spacing 0.4. The gap of 4 is the tightest among
     * the body styles, and its emphasized twin keeps the same 0.4 spacing.
     */
    private static final TextFont bodySmallFont;
    private static final long bodySmallLineHeight;
    private static final long bodySmallSize;
    private static final long bodySmallLetterSpacing;
    private static final TextWeight bodySmallWeight;
    /**
     * Display fields are filled from headingFont and regularWeight. Of all thirty styles, only
     * display large gets a negative letter spacing, and it is built by negating a positive size in
     * the static block instead of being written as a literal.
     */
    private static final TextFont displayLargeFont;
    private static final long displayLargeLineHeight;
    private static final long displayLargeSize;
    private static final long displayLargeLetterSpacing;
    private static final TextWeight displayLargeWeight;
    /**
     * Display medium has line height 52 and size 45, a gap of 7 like display large, with a zero
     * spacing written as fromDouble(0.0).
     */
    private static final TextFont displayMediumFont;
    private static final long displayMediumLineHeight;
    private static final long displayMediumSize;
    private static final long displayMediumLetterSpacing;
    private static final TextWeight displayMediumWeight;
    /**
     * Display small has line height 44 and size 36, a gap of 8. It is the smallest display size,
     * yet still above heading large at 32.
     */
    private static final TextFont displaySmallFont;
    private static final long displaySmallLineHeight;
    private static final long displaySmallSize;
    private static final long displaySmallLetterSpacing;
    private static final TextWeight displaySmallWeight;
    /**
     * Heading styles use headingFont at regularWeight with zero spacing throughout. Each step down
     * takes 4 off both numbers, so line height minus size stays 8: 40 and 32, 36 and 28, 32 and
     * 24.
     */
    private static final TextFont headingLargeFont;
    private static final long headingLargeLineHeight;
    private static final long headingLargeSize;
    private static final long headingLargeLetterSpacing;
    private static final TextWeight headingLargeWeight;
    private static final TextFont headingMediumFont;
    private static final long headingMediumLineHeight;
    private static final long headingMediumSize;
    private static final long headingMediumLetterSpacing;
    private static final TextWeight headingMediumWeight;
    private static final TextFont headingSmallFont;
    private static final long headingSmallLineHeight;
    private static final long headingSmallSize;
    private static final long headingSmallLetterSpacing;
    private static final TextWeight headingSmallWeight;
    /**
     * Label styles use textFont like body, but start at mediumWeight rather than regularWeight.
     * That is why their emphasized twins go to boldWeight.
     */
    private static final TextFont labelLargeFont;
    private static final long labelLargeLineHeight;
    private static final long labelLargeSize;
    private static final long labelLargeLetterSpacing;
    private static final TextWeight labelLargeWeight;
    private static final TextFont labelMediumFont;
    private static final long labelMediumLineHeight;
    private static final long labelMediumSize;
    private static final long labelMediumLetterSpacing;
    private static final TextWeight labelMediumWeight;
    private static final TextFont labelSmallFont;
    private static final long labelSmallLineHeight;
    private static final long labelSmallSize;
    private static final long labelSmallLetterSpacing;
    private static final TextWeight labelSmallWeight;
    /**
     * Title is the one plain group that mixes fonts. Title large uses headingFont at
     * regularWeight, while title medium and title small use textFont at mediumWeight, so their
     * emphasized weights differ as well: medium for large, bold for the other two.
     */
    private static final TextFont titleLargeFont;
    private static final long titleLargeLineHeight;
    private static final long titleLargeSize;
    private static final long titleLargeLetterSpacing;
    private static final TextWeight titleLargeWeight;
    private static final TextFont titleMediumFont;
    private static final long titleMediumLineHeight;
    private static final long titleMediumSize;
    private static final long titleMediumLetterSpacing;
    private static final TextWeight titleMediumWeight;
    private static final TextFont titleSmallFont;
    private static final long titleSmallLineHeight;
    private static final long titleSmallSize;
    private static final long titleSmallLetterSpacing;
    private static final TextWeight titleSmallWeight;
    /**
     * The emphasized section repeats the same fifteen names with the prefix. Checked pair by pair,
     * each emphasized style has the same font call, line height literal and size literal as its
     * plain twin. Its letter spacing literal differs only for body large, body medium, display
     * large and title medium.
     */
    private static final TextFont emphasizedBodyLargeFont;
    private static final long emphasizedBodyLargeLineHeight;
    private static final long emphasizedBodyLargeSize;
    private static final long emphasizedBodyLargeLetterSpacing;
    private static final TextWeight emphasizedBodyLargeWeight;
    private static final TextFont emphasizedBodyMediumFont;
    private static final long emphasizedBodyMediumLineHeight;
    private static final long emphasizedBodyMediumSize;
    private static final long emphasizedBodyMediumLetterSpacing;
    private static final TextWeight emphasizedBodyMediumWeight;
    private static final TextFont emphasizedBodySmallFont;
    private static final long emphasizedBodySmallLineHeight;
    private static final long emphasizedBodySmallSize;
    private static final long emphasizedBodySmallLetterSpacing;
    private static final TextWeight emphasizedBodySmallWeight;
    /**
     * Emphasized display styles keep headingFont but use mediumWeight. Their spacings are built
     * with fromInt(0), and the large one drops the negative spacing of its plain twin.
     */
    private static final TextFont emphasizedDisplayLargeFont;
    private static final long emphasizedDisplayLargeLineHeight;
    private static final long emphasizedDisplayLargeSize;
    private static final long emphasizedDisplayLargeLetterSpacing;
    private static final TextWeight emphasizedDisplayLargeWeight;
    private static final TextFont emphasizedDisplayMediumFont;
    private static final long emphasizedDisplayMediumLineHeight;
    private static final long emphasizedDisplayMediumSize;
    private static final long emphasizedDisplayMediumLetterSpacing;
    private static final TextWeight emphasizedDisplayMediumWeight;
    private static final TextFont emphasizedDisplaySmallFont;
    private static final long emphasizedDisplaySmallLineHeight;
    private static final long emphasizedDisplaySmallSize;
    private static final long emphasizedDisplaySmallLetterSpacing;
    private static final TextWeight emphasizedDisplaySmallWeight;
    /**
     * Emphasized heading styles follow the plain heading metrics (40/32, 36/28, 32/24) with
     * mediumWeight and a spacing made by fromInt(0).
     */
    private static final TextFont emphasizedHeadingLargeFont;
    private static final long emphasizedHeadingLargeLineHeight;
    private static final long emphasizedHeadingLargeSize;
    private static final long emphasizedHeadingLargeLetterSpacing;
    private static final TextWeight emphasizedHeadingLargeWeight;
    private static final TextFont emphasizedHeadingMediumFont;
    private static final long emphasizedHeadingMediumLineHeight;
    private static final long emphasizedHeadingMediumSize;
    private static final long emphasizedHeadingMediumLetterSpacing;
    private static final TextWeight emphasizedHeadingMediumWeight;
    private static final TextFont emphasizedHeadingSmallFont;
    private static final long emphasizedHeadingSmallLineHeight;
    private static final long emphasizedHeadingSmallSize;
    private static final long emphasizedHeadingSmallLetterSpacing;
    private static final TextWeight emphasizedHeadingSmallWeight;
    /**
     * Emphasized labels are the first group to use boldWeight, because the plain labels already
     * sit at mediumWeight. Their spacings 0.1, 0.5 and 0.5 are unchanged.
     */
    private static final TextFont emphasizedLabelLargeFont;
    private static final long emphasizedLabelLargeLineHeight;
    private static final long emphasizedLabelLargeSize;
    private static final long emphasizedLabelLargeLetterSpacing;
    private static final TextWeight emphasizedLabelLargeWeight;
    private static final TextFont emphasizedLabelMediumFont;
    private static final long emphasizedLabelMediumLineHeight;
    private static final long emphasizedLabelMediumSize;
    private static final long emphasizedLabelMediumLetterSpacing;
    private static final TextWeight emphasizedLabelMediumWeight;
    private static final TextFont emphasizedLabelSmallFont;
    private static final long emphasizedLabelSmallLineHeight;
    private static final long emphasizedLabelSmallSize;
    private static final long emphasizedLabelSmallLetterSpacing;
    private static final TextWeight emphasizedLabelSmallWeight;
    /**
     * Emphasized title large keeps headingFont with mediumWeight and a fromInt(0) spacing.
     * Emphasized title medium and small stay on textFont with boldWeight.
     */
    private static final TextFont emphasizedTitleLargeFont;
    private static final long emphasizedTitleLargeLineHeight;
    private static final long emphasizedTitleLargeSize;
    private static final long emphasizedTitleLargeLetterSpacing;
    private static final TextWeight emphasizedTitleLargeWeight;
    private static final TextFont emphasizedTitleMediumFont;
    private static final long emphasizedTitleMediumLineHeight;
    private static final long emphasizedTitleMediumSize;
    private static final long emphasizedTitleMediumLetterSpacing;
    private static final TextWeight emphasizedTitleMediumWeight;
    private static final TextFont emphasizedTitleSmallFont;
    private static final long emphasizedTitleSmallLineHeight;
    private static final long emphasizedTitleSmallSize;
    private static final long emphasizedTitleSmallLetterSpacing;
    private static final TextWeight emphasizedTitleSmallWeight;
    
    static {
        // Java runs this block once, on the first use of the class such as a getter call, under
        // the JVM's class-initialization lock, so concurrent first callers all see every field
        // set. Every static final field must be assigned exactly once here or compilation fails,
        // so a new style needs all five of its assignments added. If a TextFonts or TextSizes call
        // throws, the first use fails with ExceptionInInitializerError and later uses fail with
        // NoClassDefFoundError.
        INSTANCE = new GuidelineDefaults();
        final TextFonts bodyLargeFontSource = TextFonts.INSTANCE;
        // Line heights are built with fromDouble and sizes with fromInt, so the two kinds of
        // measure come from different TextSizes factories even where both literals are whole
        // numbers.
        bodyLargeFont = TextFonts.textFont();
        // Line height 24 against size 16 is a ratio of 1.5, the widest among the body styles: body
        // medium is 20 against 14, and body small is 16 against 12.
        bodyLargeLineHeight = TextSizes.fromDouble(24.0);
        bodyLargeSize = TextSizes.fromInt(16);
        bodyLargeLetterSpacing = TextSizes.fromDouble(0.5);
        final TextFonts bodyLargeWeightSource = TextFonts.INSTANCE;
        // All three plain body styles take regularWeight, and their emphasized twins take
        // mediumWeight.
        bodyLargeWeight = TextFonts.regularWeight();
        final TextFonts bodyMediumFontSource = TextFonts.INSTANCE;
        bodyMediumFont = TextFonts.textFont();
        bodyMediumLineHeight = TextSizes.fromDouble(20.0);
        bodyMediumSize = TextSizes.fromInt(14);
        bodyMediumLetterSpacing = TextSizes.fromDouble(0.2);
        final TextFonts bodyMediumWeightSource = TextFonts.INSTANCE;
        bodyMediumWeight = TextFonts.regularWeight();
        final TextFonts bodySmallFontSource = TextFonts.INSTANCE;
        bodySmallFont = TextFonts.textFont();
        bodySmallLineHeight = TextSizes.fromDouble(16.0);
        bodySmallSize = TextSizes.fromInt(12);
        bodySmallLetterSpacing = TextSizes.fromDouble(0.4);
        final TextFonts bodySmallWeightSource = TextFonts.INSTANCE;
        bodySmallWeight = TextFonts.regularWeight();
        final TextFonts displayLargeFontSource = TextFonts.INSTANCE;
        // Display is the first group in this block to switch to headingFont, a different TextFonts
        // accessor from the textFont used by body.
        displayLargeFont = TextFonts.headingFont();
        displayLargeLineHeight = TextSizes.fromDouble(64.0);
        // Size 57 with line height 64 is the largest pair in the table. The emphasized display
        // large repeats both literals.
        displayLargeSize = TextSizes.fromInt(57);
        // The spacing is first made positive and then flipped. fromDouble(0.2) supplies the unit,
        // and TextSizes.of rebuilds a size from that unit and the negated value part. The result
        // carries the same unit as the 0.2 input with the sign of its value reversed.
        final long spacing = TextSizes.fromDouble(0.2);
        // validate runs on the encoded spacing before its unit and value are read out. If it
        // throws here, initialization of the whole class fails, not just this one field.
        TextSizes.validate(spacing);
        // negated letter spacing
        displayLargeLetterSpacing = TextSizes.of(TextSizeParts.unitOf(spacing), -TextSizeParts.valueOf(spacing));
        final TextFonts displayLargeWeightSource = TextFonts.INSTANCE;
        // Display large stays at regularWeight. Its emphasized twin moves to mediumWeight and also
        // drops the negative spacing.
        displayLargeWeight = TextFonts.regularWeight();
        final TextFonts displayMediumFontSource = TextFonts.INSTANCE;
        displayMediumFont = TextFonts.headingFont();
        displayMediumLineHeight = TextSizes.fromDouble(52.0);
        displayMediumSize = TextSizes.fromInt(45);
        // Every plain style with zero spacing writes it as fromDouble(0.0), while every emphasized
        // style with zero spacing uses fromInt(0). A change meant to keep them aligned has to
        // touch both spellings.
        displayMediumLetterSpacing = TextSizes.fromDouble(0.0);
        final TextFonts displayMediumWeightSource = TextFonts.INSTANCE;
        displayMediumWeight = TextFonts.regularWeight();
        final TextFonts displaySmallFontSource = TextFonts.INSTANCE;
        displaySmallFont = TextFonts.headingFont();
        displaySmallLineHeight = TextSizes.fromDouble(44.0);
        // Display small has 44 against 36, a gap of 8, one more than the 7 used by display large
        // and display medium.
        displaySmallSize = TextSizes.fromInt(36);
        displaySmallLetterSpacing = TextSizes.fromDouble(0.0);
        final TextFonts displaySmallWeightSource = TextFonts.INSTANCE;
        displaySmallWeight = TextFonts.regularWeight();
        final TextFonts headingLargeFontSource = TextFonts.INSTANCE;
        // Heading large starts the group where size and line height both drop by 4 per step: 32
        // with 40, then 28 with 36, then 24 with 32.
        headingLargeFont = TextFonts.headingFont();
        headingLargeLineHeight = TextSizes.fromDouble(40.0);
        headingLargeSize = TextSizes.fromInt(32);
        headingLargeLetterSpacing = TextSizes.fromDouble(0.0);
        final TextFonts headingLargeWeightSource = TextFonts.INSTANCE;
        headingLargeWeight = TextFonts.regularWeight();
        final TextFonts headingMediumFontSource = TextFonts.INSTANCE;
        headingMediumFont = TextFonts.headingFont();
        headingMediumLineHeight = TextSizes.fromDouble(36.0);
        headingMediumSize = TextSizes.fromInt(28);
        headingMediumLetterSpacing = TextSizes.fromDouble(0.0);
        final TextFonts headingMediumWeightSource = TextFonts.INSTANCE;
        headingMediumWeight = TextFonts.regularWeight();
        final TextFonts headingSmallFontSource = TextFonts.INSTANCE;
        headingSmallFont = TextFonts.headingFont();
        headingSmallLineHeight = TextSizes.fromDouble(32.0);
        headingSmallSize = TextSizes.fromInt(24);
        headingSmallLetterSpacing = TextSizes.fromDouble(0.0);
        final TextFonts headingSmallWeightSource = TextFonts.INSTANCE;
        headingSmallWeight = TextFonts.regularWeight();
        final TextFonts labelLargeFontSource = TextFonts.INSTANCE;
        // Label large has the same line height and size literals as body medium (20 and 14), but
        // different spacing and weight.
        labelLargeFont = TextFonts.textFont();
        labelLargeLineHeight = TextSizes.fromDouble(20.0);
        labelLargeSize = TextSizes.fromInt(14);
        // The spacing of 0.1 is lower than the 0.2 that body medium gets at the same size and line
        // height.
        labelLargeLetterSpacing = TextSizes.fromDouble(0.1);
        final TextFonts labelLargeWeightSource = TextFonts.INSTANCE;
        // mediumWeight here, and for the other two labels, is the baseline that the emphasized
        // labels raise to boldWeight.
        labelLargeWeight = TextFonts.mediumWeight();
        final TextFonts labelMediumFontSource = TextFonts.INSTANCE;
        labelMediumFont = TextFonts.textFont();
        labelMediumLineHeight = TextSizes.fromDouble(16.0);
        labelMediumSize = TextSizes.fromInt(12);
        labelMediumLetterSpacing = TextSizes.fromDouble(0.5);
        final TextFonts labelMediumWeightSource = TextFonts.INSTANCE;
        labelMediumWeight = TextFonts.mediumWeight();
        final TextFonts labelSmallFontSource = TextFonts.INSTANCE;
        labelSmallFont = TextFonts.textFont();
        labelSmallLineHeight = TextSizes.fromDouble(16.0);
        // 11 is the smallest size in the table, yet the line height of 16 matches label medium at
        // size 12, a gap of 5 instead of 4.
        labelSmallSize = TextSizes.fromInt(11);
        labelSmallLetterSpacing = TextSizes.fromDouble(0.5);
        final TextFonts labelSmallWeightSource = TextFonts.INSTANCE;
        labelSmallWeight = TextFonts.mediumWeight();
        final TextFonts titleLargeFontSource = TextFonts.INSTANCE;
        // Title large uses headingFont with regularWeight, which groups it with display and
        // heading. Its gap is 6, from 28 and 22.
        titleLargeFont = TextFonts.headingFont();
        titleLargeLineHeight = TextSizes.fromDouble(28.0);
        titleLargeSize = TextSizes.fromInt(22);
        titleLargeLetterSpacing = TextSizes.fromDouble(0.0);
        final TextFonts titleLargeWeightSource = TextFonts.INSTANCE;
        titleLargeWeight = TextFonts.regularWeight();
        final TextFonts titleMediumFontSource = TextFonts.INSTANCE;
        // Title medium returns to textFont at mediumWeight. Its 24 and 16 match body large, but
        // its spacing is 0.2 instead of 0.5.
        titleMediumFont = TextFonts.textFont();
        titleMediumLineHeight = TextSizes.fromDouble(24.0);
        titleMediumSize = TextSizes.fromInt(16);
        titleMediumLetterSpacing = TextSizes.fromDouble(0.2);
        final TextFonts titleMediumWeightSource = TextFonts.INSTANCE;
        titleMediumWeight = TextFonts.mediumWeight();
        final TextFonts titleSmallFontSource = TextFonts.INSTANCE;
        // Title small ends up with exactly the same five inputs as label large: textFont, 20, 14,
        // 0.1 and mediumWeight. They are still separate fields, so editing one leaves the other
        // unchanged.
        titleSmallFont = TextFonts.textFont();
        titleSmallLineHeight = TextSizes.fromDouble(20.0);
        titleSmallSize = TextSizes.fromInt(14);
        titleSmallLetterSpacing = TextSizes.fromDouble(0.1);
        final TextFonts titleSmallWeightSource = TextFonts.INSTANCE;
        titleSmallWeight = TextFonts.mediumWeight();
        final TextFonts emphasizedBodyLargeFontSource = TextFonts.INSTANCE;
        // Emphasized styles follow the same order of five assignments per style, so each block can
        // be compared line by line with its plain twin above.
        emphasizedBodyLargeFont = TextFonts.textFont();
        emphasizedBodyLargeLineHeight = TextSizes.fromDouble(24.0);
        emphasizedBodyLargeSize = TextSizes.fromInt(16);
        // The spacing drops from 0.5 in plain body large to 0.15 here.
        emphasizedBodyLargeLetterSpacing = TextSizes.fromDouble(0.15);
        final TextFonts emphasizedBodyLargeWeightSource = TextFonts.INSTANCE;
        // mediumWeight replaces the regularWeight of plain body large, and the font and metrics
        // stay the same.
        emphasizedBodyLargeWeight = TextFonts.mediumWeight();
        final TextFonts emphasizedBodyMediumFontSource = TextFonts.INSTANCE;
        emphasizedBodyMediumFont = TextFonts.textFont();
        emphasizedBodyMediumLineHeight = TextSizes.fromDouble(20.0);
        emphasizedBodyMediumSize = TextSizes.fromInt(14);
        // The spacing rises from 0.2 in plain body medium to 0.25 here, while body large moves the
        // other way.
        emphasizedBodyMediumLetterSpacing = TextSizes.fromDouble(0.25);
        final TextFonts emphasizedBodyMediumWeightSource = TextFonts.INSTANCE;
        emphasizedBodyMediumWeight = TextFonts.mediumWeight();
        final TextFonts emphasizedBodySmallFontSource = TextFonts.INSTANCE;
        emphasizedBodySmallFont = TextFonts.textFont();
        emphasizedBodySmallLineHeight = TextSizes.fromDouble(16.0);
        emphasizedBodySmallSize = TextSizes.fromInt(12);
        // The 0.4 spacing is unchanged from plain body small, so weight is the only input that
        // differs between the two.
        emphasizedBodySmallLetterSpacing = TextSizes.fromDouble(0.4);
        final TextFonts emphasizedBodySmallWeightSource = TextFonts.INSTANCE;
        emphasizedBodySmallWeight = TextFonts.mediumWeight();
        final TextFonts emphasizedDisplayLargeFontSource = TextFonts.INSTANCE;
        emphasizedDisplayLargeFont = TextFonts.headingFont();
        emphasizedDisplayLargeLineHeight = TextSizes.fromDouble(64.0);
        emphasizedDisplayLargeSize = TextSizes.fromInt(57);
        // No negation step is used here, so the emphasized display large spacing is zero while the
        // plain one is negative.
        emphasizedDisplayLargeLetterSpacing = TextSizes.fromInt(0);
        final TextFonts emphasizedDisplayLargeWeightSource = TextFonts.INSTANCE;
        // mediumWeight here against regularWeight on the plain display styles; the same swap holds
        // for display medium and display small below.
        emphasizedDisplayLargeWeight = TextFonts.mediumWeight();
        final TextFonts emphasizedDisplayMediumFontSource = TextFonts.INSTANCE;
        emphasizedDisplayMediumFont = TextFonts.headingFont();
        emphasizedDisplayMediumLineHeight = TextSizes.fromDouble(52.0);
        emphasizedDisplayMediumSize = TextSizes.fromInt(45);
        // Same literal 0 through fromInt as display large, replacing the fromDouble(0.0) used by
        // plain display medium.
        emphasizedDisplayMediumLetterSpacing = TextSizes.fromInt(0);
        final TextFonts emphasizedDisplayMediumWeightSource = TextFonts.INSTANCE;
        emphasizedDisplayMediumWeight = TextFonts.mediumWeight();
        final TextFonts emphasizedDisplaySmallFontSource = TextFonts.INSTANCE;
        emphasizedDisplaySmallFont = TextFonts.headingFont();
        emphasizedDisplaySmallLineHeight = TextSizes.fromDouble(44.0);
        emphasizedDisplaySmallSize = TextSizes.fromInt(36);
        // Display small follows the same fromInt(0) pattern, with its 44 and 36 metrics kept.
        emphasizedDisplaySmallLetterSpacing = TextSizes.fromInt(0);
        final TextFonts emphasizedDisplaySmallWeightSource = TextFonts.INSTANCE;
        emphasizedDisplaySmallWeight = TextFonts.mediumWeight();
        final TextFonts emphasizedHeadingLargeFontSource = TextFonts.INSTANCE;
        emphasizedHeadingLargeFont = TextFonts.headingFont();
        emphasizedHeadingLargeLineHeight = TextSizes.fromDouble(40.0);
        emphasizedHeadingLargeSize = TextSizes.fromInt(32);
        // The emphasized heading spacings all use fromInt(0), matching the emphasized display
        // spacings.
        emphasizedHeadingLargeLetterSpacing = TextSizes.fromInt(0);
        final TextFonts emphasizedHeadingLargeWeightSource = TextFonts.INSTANCE;
        emphasizedHeadingLargeWeight = TextFonts.mediumWeight();
        final TextFonts emphasizedHeadingMediumFontSource = TextFonts.INSTANCE;
        emphasizedHeadingMediumFont = TextFonts.headingFont();
        emphasizedHeadingMediumLineHeight = TextSizes.fromDouble(36.0);
        emphasizedHeadingMediumSize = TextSizes.fromInt(28);
        emphasizedHeadingMediumLetterSpacing = TextSizes.fromInt(0);
        final TextFonts emphasizedHeadingMediumWeightSource = TextFonts.INSTANCE;
        // mediumWeight for every emphasized heading size, one step above the regularWeight of the
        // plain headings.
        emphasizedHeadingMediumWeight = TextFonts.mediumWeight();
        final TextFonts emphasizedHeadingSmallFontSource = TextFonts.INSTANCE;
        emphasizedHeadingSmallFont = TextFonts.headingFont();
        emphasizedHeadingSmallLineHeight = TextSizes.fromDouble(32.0);
        emphasizedHeadingSmallSize = TextSizes.fromInt(24);
        emphasizedHeadingSmallLetterSpacing = TextSizes.fromInt(0);
        final TextFonts emphasizedHeadingSmallWeightSource = TextFonts.INSTANCE;
        emphasizedHeadingSmallWeight = TextFonts.mediumWeight();
        final TextFonts emphasizedLabelLargeFontSource = TextFonts.INSTANCE;
        // Emphasized labels keep textFont and the plain label metrics: 20 with 14, 16 with 12, and
        // 16 with 11.
        emphasizedLabelLargeFont = TextFonts.textFont();
        emphasizedLabelLargeLineHeight = TextSizes.fromDouble(20.0);
        emphasizedLabelLargeSize = TextSizes.fromInt(14);
        emphasizedLabelLargeLetterSpacing = TextSizes.fromDouble(0.1);
        final TextFonts emphasizedLabelLargeWeightSource = TextFonts.INSTANCE;
        // boldWeight appears only in emphasized styles whose plain twin uses mediumWeight: the
        // three labels, title medium and title small.
        emphasizedLabelLargeWeight = TextFonts.boldWeight();
        final TextFonts emphasizedLabelMediumFontSource = TextFonts.INSTANCE;
        emphasizedLabelMediumFont = TextFonts.textFont();
        emphasizedLabelMediumLineHeight = TextSizes.fromDouble(16.0);
        emphasizedLabelMediumSize = TextSizes.fromInt(12);
        emphasizedLabelMediumLetterSpacing = TextSizes.fromDouble(0.5);
        final TextFonts emphasizedLabelMediumWeightSource = TextFonts.INSTANCE;
        emphasizedLabelMediumWeight = TextFonts.boldWeight();
        final TextFonts emphasizedLabelSmallFontSource = TextFonts.INSTANCE;
        emphasizedLabelSmallFont = TextFonts.textFont();
        emphasizedLabelSmallLineHeight = TextSizes.fromDouble(16.0);
        emphasizedLabelSmallSize = TextSizes.fromInt(11);
        emphasizedLabelSmallLetterSpacing = TextSizes.fromDouble(0.5);
        final TextFonts emphasizedLabelSmallWeightSource = TextFonts.INSTANCE;
        emphasizedLabelSmallWeight = TextFonts.boldWeight();
        final TextFonts emphasizedTitleLargeFontSource = TextFonts.INSTANCE;
        // Emphasized title large keeps headingFont and takes mediumWeight, because plain title
        // large started at regularWeight.
        emphasizedTitleLargeFont = TextFonts.headingFont();
        emphasizedTitleLargeLineHeight = TextSizes.fromDouble(28.0);
        emphasizedTitleLargeSize = TextSizes.fromInt(22);
        emphasizedTitleLargeLetterSpacing = TextSizes.fromInt(0);
        final TextFonts emphasizedTitleLargeWeightSource = TextFonts.INSTANCE;
        emphasizedTitleLargeWeight = TextFonts.mediumWeight();
        final TextFonts emphasizedTitleMediumFontSource = TextFonts.INSTANCE;
        emphasizedTitleMediumFont = TextFonts.textFont();
        emphasizedTitleMediumLineHeight = TextSizes.fromDouble(24.0);
        emphasizedTitleMediumSize = TextSizes.fromInt(16);
        // The spacing drops from 0.2 in plain title medium to 0.15, the same value used by
        // emphasized body large at the same 24 and 16.
        emphasizedTitleMediumLetterSpacing = TextSizes.fromDouble(0.15);
        final TextFonts emphasizedTitleMediumWeightSource = TextFonts.INSTANCE;
        // boldWeight, because plain title medium already uses mediumWeight.
        emphasizedTitleMediumWeight = TextFonts.boldWeight();
        final TextFonts emphasizedTitleSmallFontSource = TextFonts.INSTANCE;
        emphasizedTitleSmallFont = TextFonts.textFont();
        emphasizedTitleSmallLineHeight = TextSizes.fromDouble(20.0);
        emphasizedTitleSmallSize = TextSizes.fromInt(14);
        // As with the plain pair, emphasized title small and emphasized label large end up with
        // identical inputs: textFont, 20, 14, 0.1 and boldWeight.
        emphasizedTitleSmallLetterSpacing = TextSizes.fromDouble(0.1);
        final TextFonts emphasizedTitleSmallWeightSource = TextFonts.INSTANCE;
        emphasizedTitleSmallWeight = TextFonts.boldWeight();
    }
    
    /**
     * Empty and private. It is only called by the INSTANCE assignment at the top of the static
     * block, while every style field is still at its default. Code added here must not read those
     * fields, or it would see null or zero.
     */
    private GuidelineDefaults() {
    }
    
    /**
     * Every getter only returns a static final set once in the static block, so repeated calls
     * give the same reference or long. The first call to any of them runs that block.
     */
    public static TextFont getBodyLargeFont() {
        return GuidelineDefaults.bodyLargeFont;
    }
    
    /**
     * Returns the encoded 24.0 line height; the literal sits 8 above the 16 returned by
     * getBodyLargeSize.
     */
    public static long getBodyLargeLineHeight() {
        return GuidelineDefaults.bodyLargeLineHeight;
    }
    
    public static long getBodyLargeSize() {
        return GuidelineDefaults.bodyLargeSize;
    }
    
    /**
     * Returns the 0.5 spacing, which also appears in label medium and label small. The emphasized
     * twin returns 0.15 instead.
     */
    public static long getBodyLargeLetterSpacing() {
        return GuidelineDefaults.bodyLargeLetterSpacing;
    }
    
    public static TextWeight getBodyLargeWeight() {
        return GuidelineDefaults.bodyLargeWeight;
    }
    
    public static TextFont getBodyMediumFont() {
        return GuidelineDefaults.bodyMediumFont;
    }
    
    public static long getBodyMediumLineHeight() {
        return GuidelineDefaults.bodyMediumLineHeight;
    }
    
    /**
     * Size 14 is shared by body medium, label large, title small and the three emphasized twins of
     * those styles.
     */
    public static long getBodyMediumSize() {
        return GuidelineDefaults.bodyMediumSize;
    }
    
    public static long getBodyMediumLetterSpacing() {
        return GuidelineDefaults.bodyMediumLetterSpacing;
    }
    
    public static TextWeight getBodyMediumWeight() {
        return GuidelineDefaults.bodyMediumWeight;
    }
    
    public static TextFont getBodySmallFont() {
        return GuidelineDefaults.bodySmallFont;
    }
    
    public static long getBodySmallLineHeight() {
        return GuidelineDefaults.bodySmallLineHeight;
    }
    
    /**
     * Size 12 is shared by body small, label medium and their emphasized twins.
     */
    public static long getBodySmallSize() {
        return GuidelineDefaults.bodySmallSize;
    }
    
    public static long getBodySmallLetterSpacing() {
        return GuidelineDefaults.bodySmallLetterSpacing;
    }
    
    public static TextWeight getBodySmallWeight() {
        return GuidelineDefaults.bodySmallWeight;
    }
    
    public static TextFont getDisplayLargeFont() {
        return GuidelineDefaults.displayLargeFont;
    }
    
    public static long getDisplayLargeLineHeight() {
        return GuidelineDefaults.displayLargeLineHeight;
    }
    
    /**
     * Returns 57, the largest size literal in the class, which is also used by the emphasized
     * twin.
     */
    public static long getDisplayLargeSize() {
        return GuidelineDefaults.displayLargeSize;
    }
    
    /**
     * Returns the only value in the class built through TextSizes.of from a unit and a negated
     * value instead of straight from a fromDouble or fromInt literal.
     */
    public static long getDisplayLargeLetterSpacing() {
        return GuidelineDefaults.displayLargeLetterSpacing;
    }
    
    /**
     * Regular weight; getEmphasizedDisplayLargeWeight returns the mediumWeight value instead.
     */
    public static TextWeight getDisplayLargeWeight() {
        return GuidelineDefaults.displayLargeWeight;
    }
    
    public static TextFont getDisplayMediumFont() {
        return GuidelineDefaults.displayMediumFont;
    }
    
    public static long getDisplayMediumLineHeight() {
        return GuidelineDefaults.displayMediumLineHeight;
    }
    
    public static long getDisplayMediumSize() {
        return GuidelineDefaults.displayMediumSize;
    }
    
    /**
     * Zero spacing from fromDouble(0.0), unlike the fromInt(0) returned by
     * getEmphasizedDisplayMediumLetterSpacing.
     */
    public static long getDisplayMediumLetterSpacing() {
        return GuidelineDefaults.displayMediumLetterSpacing;
    }
    
    public static TextWeight getDisplayMediumWeight() {
        return GuidelineDefaults.displayMediumWeight;
    }
    
    public static TextFont getDisplaySmallFont() {
        return GuidelineDefaults.displaySmallFont;
    }
    
    public static long getDisplaySmallLineHeight() {
        return GuidelineDefaults.displaySmallLineHeight;
    }
    
    public static long getDisplaySmallSize() {
        return GuidelineDefaults.displaySmallSize;
    }
    
    public static long getDisplaySmallLetterSpacing() {
        return GuidelineDefaults.displaySmallLetterSpacing;
    }
    
    public static TextWeight getDisplaySmallWeight() {
        return GuidelineDefaults.displaySmallWeight;
    }
    
    /**
     * Returns the headingFont value, like every display style and title large.
     */
    public static TextFont getHeadingLargeFont() {
        return GuidelineDefaults.headingLargeFont;
    }
    
    public static long getHeadingLargeLineHeight() {
        return GuidelineDefaults.headingLargeLineHeight;
    }
    
    public static long getHeadingLargeSize() {
        return GuidelineDefaults.headingLargeSize;
    }
    
    /**
     * Zero spacing, as for all three plain heading styles.
     */
    public static long getHeadingLargeLetterSpacing() {
        return GuidelineDefaults.headingLargeLetterSpacing;
    }
    
    public static TextWeight getHeadingLargeWeight() {
        return GuidelineDefaults.headingLargeWeight;
    }
    
    public static TextFont getHeadingMediumFont() {
        return GuidelineDefaults.headingMediumFont;
    }
    
    public static long getHeadingMediumLineHeight() {
        return GuidelineDefaults.headingMediumLineHeight;
    }
    
    public static long getHeadingMediumSize() {
        return GuidelineDefaults.headingMediumSize;
    }
    
    public static long getHeadingMediumLetterSpacing() {
        return GuidelineDefaults.headingMediumLetterSpacing;
    }
    
    public static TextWeight getHeadingMediumWeight() {
        return GuidelineDefaults.headingMediumWeight;
    }
    
    public static TextFont getHeadingSmallFont() {
        return GuidelineDefaults.headingSmallFont;
    }
    
    public static long getHeadingSmallLineHeight() {
        return GuidelineDefaults.headingSmallLineHeight;
    }
    
    public static long getHeadingSmallSize() {
        return GuidelineDefaults.headingSmallSize;
    }
    
    public static long getHeadingSmallLetterSpacing() {
        return GuidelineDefaults.headingSmallLetterSpacing;
    }
    
    public static TextWeight getHeadingSmallWeight() {
        return GuidelineDefaults.headingSmallWeight;
    }
    
    public static TextFont getLabelLargeFont() {
        return GuidelineDefaults.labelLargeFont;
    }
    
    public static long getLabelLargeLineHeight() {
        return GuidelineDefaults.labelLargeLineHeight;
    }
    
    public static long getLabelLargeSize() {
        return GuidelineDefaults.labelLargeSize;
    }
    
    public static long getLabelLargeLetterSpacing() {
        return GuidelineDefaults.labelLargeLetterSpacing;
    }
    
    /**
     * Returns mediumWeight, the baseline that getEmphasizedLabelLargeWeight raises to boldWeight.
     */
    public static TextWeight getLabelLargeWeight() {
        return GuidelineDefaults.labelLargeWeight;
    }
    
    public static TextFont getLabelMediumFont() {
        return GuidelineDefaults.labelMediumFont;
    }
    
    public static long getLabelMediumLineHeight() {
        return GuidelineDefaults.labelMediumLineHeight;
    }
    
    public static long getLabelMediumSize() {
        return GuidelineDefaults.labelMediumSize;
    }
    
    public static long getLabelMediumLetterSpacing() {
        return GuidelineDefaults.labelMediumLetterSpacing;
    }
    
    public static TextWeight getLabelMediumWeight() {
        return GuidelineDefaults.labelMediumWeight;
    }
    
    public static TextFont getLabelSmallFont() {
        return GuidelineDefaults.labelSmallFont;
    }
    
    public static long getLabelSmallLineHeight() {
        return GuidelineDefaults.labelSmallLineHeight;
    }
    
    /**
     * Returns 11, the smallest size literal in the class.
     */
    public static long getLabelSmallSize() {
        return GuidelineDefaults.labelSmallSize;
    }
    
    public static long getLabelSmallLetterSpacing() {
        return GuidelineDefaults.labelSmallLetterSpacing;
    }
    
    public static TextWeight getLabelSmallWeight() {
        return GuidelineDefaults.labelSmallWeight;
    }
    
    /**
     * Returns headingFont, while getTitleMediumFont and getTitleSmallFont return textFont.
     */
    public static TextFont getTitleLargeFont() {
        return GuidelineDefaults.titleLargeFont;
    }
    
    public static long getTitleLargeLineHeight() {
        return GuidelineDefaults.titleLargeLineHeight;
    }
    
    public static long getTitleLargeSize() {
        return GuidelineDefaults.titleLargeSize;
    }
    
    public static long getTitleLargeLetterSpacing() {
        return GuidelineDefaults.titleLargeLetterSpacing;
    }
    
    public static TextWeight getTitleLargeWeight() {
        return GuidelineDefaults.titleLargeWeight;
    }
    
    public static TextFont getTitleMediumFont() {
        return GuidelineDefaults.titleMediumFont;
    }
    
    public static long getTitleMediumLineHeight() {
        return GuidelineDefaults.titleMediumLineHeight;
    }
    
    public static long getTitleMediumSize() {
        return GuidelineDefaults.titleMediumSize;
    }
    
    public static long getTitleMediumLetterSpacing() {
        return GuidelineDefaults.titleMediumLetterSpacing;
    }
    
    /**
     * mediumWeight, whereas title large returns regularWeight.
     */
    public static TextWeight getTitleMediumWeight() {
        return GuidelineDefaults.titleMediumWeight;
    }
    
    public static TextFont getTitleSmallFont() {
        return GuidelineDefaults.titleSmallFont;
    }
    
    public static long getTitleSmallLineHeight() {
        return GuidelineDefaults.titleSmallLineHeight;
    }
    
    public static long getTitleSmallSize() {
        return GuidelineDefaults.titleSmallSize;
    }
    
    /**
     * Returns 0.1, the same spacing literal as label large, which matches this style in all five
     * inputs.
     */
    public static long getTitleSmallLetterSpacing() {
        return GuidelineDefaults.titleSmallLetterSpacing;
    }
    
    public static TextWeight getTitleSmallWeight() {
        return GuidelineDefaults.titleSmallWeight;
    }
    
    public static TextFont getEmphasizedBodyLargeFont() {
        return GuidelineDefaults.emphasizedBodyLargeFont;
    }
    
    public static long getEmphasizedBodyLargeLineHeight() {
        return GuidelineDefaults.emphasizedBodyLargeLineHeight;
    }
    
    public static long getEmphasizedBodyLargeSize() {
        return GuidelineDefaults.emphasizedBodyLargeSize;
    }
    
    /**
     * Returns 0.15, below the 0.5 of plain body large.
     */
    public static long getEmphasizedBodyLargeLetterSpacing() {
        return GuidelineDefaults.emphasizedBodyLargeLetterSpacing;
    }
    
    public static TextWeight getEmphasizedBodyLargeWeight() {
        return GuidelineDefaults.emphasizedBodyLargeWeight;
    }
    
    public static TextFont getEmphasizedBodyMediumFont() {
        return GuidelineDefaults.emphasizedBodyMediumFont;
    }
    
    public static long getEmphasizedBodyMediumLineHeight() {
        return GuidelineDefaults.emphasizedBodyMediumLineHeight;
    }
    
    public static long getEmphasizedBodyMediumSize() {
        return GuidelineDefaults.emphasizedBodyMediumSize;
    }
    
    /**
     * Returns 0.25, above the 0.2 of plain body medium.
     */
    public static long getEmphasizedBodyMediumLetterSpacing() {
        return GuidelineDefaults.emphasizedBodyMediumLetterSpacing;
    }
    
    public static TextWeight getEmphasizedBodyMediumWeight() {
        return GuidelineDefaults.emphasizedBodyMediumWeight;
    }
    
    public static TextFont getEmphasizedBodySmallFont() {
        return GuidelineDefaults.emphasizedBodySmallFont;
    }
    
    public static long getEmphasizedBodySmallLineHeight() {
        return GuidelineDefaults.emphasizedBodySmallLineHeight;
    }
    
    public static long getEmphasizedBodySmallSize() {
        return GuidelineDefaults.emphasizedBodySmallSize;
    }
    
    public static long getEmphasizedBodySmallLetterSpacing() {
        return GuidelineDefaults.emphasizedBodySmallLetterSpacing;
    }
    
    public static TextWeight getEmphasizedBodySmallWeight() {
        return GuidelineDefaults.emphasizedBodySmallWeight;
    }
    
    public static TextFont getEmphasizedDisplayLargeFont() {
        return GuidelineDefaults.emphasizedDisplayLargeFont;
    }
    
    public static long getEmphasizedDisplayLargeLineHeight() {
        return GuidelineDefaults.emphasizedDisplayLargeLineHeight;
    }
    
    public static long getEmphasizedDisplayLargeSize() {
        return GuidelineDefaults.emphasizedDisplayLargeSize;
    }
    
    /**
     * Returns a zero built by fromInt(0), so it does not match the negative value from
     * getDisplayLargeLetterSpacing.
     */
    public static long getEmphasizedDisplayLargeLetterSpacing() {
        return GuidelineDefaults.emphasizedDisplayLargeLetterSpacing;
    }
    
    /**
     * mediumWeight, one step above the regularWeight of the plain twin.
     */
    public static TextWeight getEmphasizedDisplayLargeWeight() {
        return GuidelineDefaults.emphasizedDisplayLargeWeight;
    }
    
    public static TextFont getEmphasizedDisplayMediumFont() {
        return GuidelineDefaults.emphasizedDisplayMediumFont;
    }
    
    public static long getEmphasizedDisplayMediumLineHeight() {
        return GuidelineDefaults.emphasizedDisplayMediumLineHeight;
    }
    
    public static long getEmphasizedDisplayMediumSize() {
        return GuidelineDefaults.emphasizedDisplayMediumSize;
    }
    
    public static long getEmphasizedDisplayMediumLetterSpacing() {
        return GuidelineDefaults.emphasizedDisplayMediumLetterSpacing;
    }
    
    public static TextWeight getEmphasizedDisplayMediumWeight() {
        return GuidelineDefaults.emphasizedDisplayMediumWeight;
    }
    
    public static TextFont getEmphasizedDisplaySmallFont() {
        return GuidelineDefaults.emphasizedDisplaySmallFont;
    }
    
    public static long getEmphasizedDisplaySmallLineHeight() {
        return GuidelineDefaults.emphasizedDisplaySmallLineHeight;
    }
    
    public static long getEmphasizedDisplaySmallSize() {
        return GuidelineDefaults.emphasizedDisplaySmallSize;
    }
    
    public static long getEmphasizedDisplaySmallLetterSpacing() {
        return GuidelineDefaults.emphasizedDisplaySmallLetterSpacing;
    }
    
    public static TextWeight getEmphasizedDisplaySmallWeight() {
        return GuidelineDefaults.emphasizedDisplaySmallWeight;
    }
    
    public static TextFont getEmphasizedHeadingLargeFont() {
        return GuidelineDefaults.emphasizedHeadingLargeFont;
    }
    
    public static long getEmphasizedHeadingLargeLineHeight() {
        return GuidelineDefaults.emphasizedHeadingLargeLineHeight;
    }
    
    public static long getEmphasizedHeadingLargeSize() {
        return GuidelineDefaults.emphasizedHeadingLargeSize;
    }
    
    /**
     * fromInt(0) spacing, against fromDouble(0.0) on the plain heading large.
     */
    public static long getEmphasizedHeadingLargeLetterSpacing() {
        return GuidelineDefaults.emphasizedHeadingLargeLetterSpacing;
    }
    
    public static TextWeight getEmphasizedHeadingLargeWeight() {
        return GuidelineDefaults.emphasizedHeadingLargeWeight;
    }
    
    public static TextFont getEmphasizedHeadingMediumFont() {
        return GuidelineDefaults.emphasizedHeadingMediumFont;
    }
    
    public static long getEmphasizedHeadingMediumLineHeight() {
        return GuidelineDefaults.emphasizedHeadingMediumLineHeight;
    }
    
    public static long getEmphasizedHeadingMediumSize() {
        return GuidelineDefaults.emphasizedHeadingMediumSize;
    }
    
    public static long getEmphasizedHeadingMediumLetterSpacing() {
        return GuidelineDefaults.emphasizedHeadingMediumLetterSpacing;
    }
    
    public static TextWeight getEmphasizedHeadingMediumWeight() {
        return GuidelineDefaults.emphasizedHeadingMediumWeight;
    }
    
    public static TextFont getEmphasizedHeadingSmallFont() {
        return GuidelineDefaults.emphasizedHeadingSmallFont;
    }
    
    public static long getEmphasizedHeadingSmallLineHeight() {
        return GuidelineDefaults.emphasizedHeadingSmallLineHeight;
    }
    
    public static long getEmphasizedHeadingSmallSize() {
        return GuidelineDefaults.emphasizedHeadingSmallSize;
    }
    
    public static long getEmphasizedHeadingSmallLetterSpacing() {
        return GuidelineDefaults.emphasizedHeadingSmallLetterSpacing;
    }
    
    public static TextWeight getEmphasizedHeadingSmallWeight() {
        return GuidelineDefaults.emphasizedHeadingSmallWeight;
    }
    
    public static TextFont getEmphasizedLabelLargeFont() {
        return GuidelineDefaults.emphasizedLabelLargeFont;
    }
    
    public static long getEmphasizedLabelLargeLineHeight() {
        return GuidelineDefaults.emphasizedLabelLargeLineHeight;
    }
    
    public static long getEmphasizedLabelLargeSize() {
        return GuidelineDefaults.emphasizedLabelLargeSize;
    }
    
    public static long getEmphasizedLabelLargeLetterSpacing() {
        return GuidelineDefaults.emphasizedLabelLargeLetterSpacing;
    }
    
    /**
     * boldWeight, raised from the mediumWeight returned by getLabelLargeWeight.
     */
    public static TextWeight getEmphasizedLabelLargeWeight() {
        return GuidelineDefaults.emphasizedLabelLargeWeight;
    }
    
    public static TextFont getEmphasizedLabelMediumFont() {
        return GuidelineDefaults.emphasizedLabelMediumFont;
    }
    
    public static long getEmphasizedLabelMediumLineHeight() {
        return GuidelineDefaults.emphasizedLabelMediumLineHeight;
    }
    
    public static long getEmphasizedLabelMediumSize() {
        return GuidelineDefaults.emphasizedLabelMediumSize;
    }
    
    public static long getEmphasizedLabelMediumLetterSpacing() {
        return GuidelineDefaults.emphasizedLabelMediumLetterSpacing;
    }
    
    public static TextWeight getEmphasizedLabelMediumWeight() {
        return GuidelineDefaults.emphasizedLabelMediumWeight;
    }
    
    public static TextFont getEmphasizedLabelSmallFont() {
        return GuidelineDefaults.emphasizedLabelSmallFont;
    }
    
    public static long getEmphasizedLabelSmallLineHeight() {
        return GuidelineDefaults.emphasizedLabelSmallLineHeight;
    }
    
    public static long getEmphasizedLabelSmallSize() {
        return GuidelineDefaults.emphasizedLabelSmallSize;
    }
    
    public static long getEmphasizedLabelSmallLetterSpacing() {
        return GuidelineDefaults.emphasizedLabelSmallLetterSpacing;
    }
    
    public static TextWeight getEmphasizedLabelSmallWeight() {
        return GuidelineDefaults.emphasizedLabelSmallWeight;
    }
    
    /**
     * Returns headingFont, the only emphasized title that does so.
     */
    public static TextFont getEmphasizedTitleLargeFont() {
        return GuidelineDefaults.emphasizedTitleLargeFont;
    }
    
    public static long getEmphasizedTitleLargeLineHeight() {
        return GuidelineDefaults.emphasizedTitleLargeLineHeight;
    }
    
    public static long getEmphasizedTitleLargeSize() {
        return GuidelineDefaults.emphasizedTitleLargeSize;
    }
    
    public static long getEmphasizedTitleLargeLetterSpacing() {
        return GuidelineDefaults.emphasizedTitleLargeLetterSpacing;
    }
    
    public static TextWeight getEmphasizedTitleLargeWeight() {
        return GuidelineDefaults.emphasizedTitleLargeWeight;
    }
    
    public static TextFont getEmphasizedTitleMediumFont() {
        return GuidelineDefaults.emphasizedTitleMediumFont;
    }
    
    public static long getEmphasizedTitleMediumLineHeight() {
        return GuidelineDefaults.emphasizedTitleMediumLineHeight;
    }
    
    public static long getEmphasizedTitleMediumSize() {
        return GuidelineDefaults.emphasizedTitleMediumSize;
    }
    
    /**
     * Returns 0.15, against 0.2 for plain title medium.
     */
    public static long getEmphasizedTitleMediumLetterSpacing() {
        return GuidelineDefaults.emphasizedTitleMediumLetterSpacing;
    }
    
    public static TextWeight getEmphasizedTitleMediumWeight() {
        return GuidelineDefaults.emphasizedTitleMediumWeight;
    }
    
    public static TextFont getEmphasizedTitleSmallFont() {
        return GuidelineDefaults.emphasizedTitleSmallFont;
    }
    
    public static long getEmphasizedTitleSmallLineHeight() {
        return GuidelineDefaults.emphasizedTitleSmallLineHeight;
    }
    
    public static long getEmphasizedTitleSmallSize() {
        return GuidelineDefaults.emphasizedTitleSmallSize;
    }
    
    public static long getEmphasizedTitleSmallLetterSpacing() {
        return GuidelineDefaults.emphasizedTitleSmallLetterSpacing;
    }
    
    /**
     * Returns boldWeight. Across all five getters, emphasized title small matches emphasized label
     * large.
     */
    public static TextWeight getEmphasizedTitleSmallWeight() {
        return GuidelineDefaults.emphasizedTitleSmallWeight;
    }
}
