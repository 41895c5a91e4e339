package com.valnotra.reader.epub.core;

import com.valnotra.common.model.BookFontStyle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.BookFontFamily;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Generates font configurations based on available styles and user preferences
 */
public final class FontConfigurationGenerator {

    /**
     * Stateless, so one shared instance serves all callers.
     */
    public static final FontConfigurationGenerator INSTANCE = new FontConfigurationGenerator();

    private FontConfigurationGenerator() {}

    /**
     * Generate font configurations for all style combinations with proper fallback
     *
     * @param fontFamily Font family information
     * @param currentStyle User's currently selected font style
     * @param baseUrl Base URL for font resources
     * @return List of font configurations covering all style combinations
     */
    public final List<EpubFontConfiguration> generateConfigurations(BookFontFamily fontFamily,
            BookFontStyle currentStyle, String baseUrl) throws UnsupportedEncodingException {
        // Generate all possible style combinations
        BookFontStyle[] styles = BookFontStyle.values();
        // Each pair holds the style CSS may request and the style whose file must serve it once
        // the user's preference is applied.
        List<Pair<BookFontStyle, BookFontStyle>> styleMatches = new ArrayList<>(styles.length);
        for (BookFontStyle reqStyle : styles) {
            BookFontStyle effectiveStyle = applyStylePreference(reqStyle, currentStyle);
            styleMatches.add(new Pair<>(reqStyle, effectiveStyle));
        }

        // Check which effective styles are available
        List<Pair<BookFontStyle, BookFontStyle>> availableMatches = new ArrayList<>();
        for (Pair<BookFontStyle, BookFontStyle> match : styleMatches) {
            // Pairs whose effective style has no file are dropped, so those CSS styles get no
            // configuration.
            if (fontFamily.availableStyles.contains(match.getSecond())) {
                availableMatches.add(match);
            }
        }

        // Generate configurations for available styles
        List<EpubFontConfiguration> configurations =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(availableMatches, 10));
        for (Pair<BookFontStyle, BookFontStyle> match : availableMatches) {
            configurations.add(createConfiguration(fontFamily.familyName, match.getFirst(), match.getSecond(), baseUrl));
        }

        // If no configurations found, create fallback configurations for all available styles
        if (configurations.isEmpty()) {
            configurations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fontFamily.availableStyles, 10));
            for (BookFontStyle style : fontFamily.availableStyles) {
                configurations.add(createConfiguration(fontFamily.familyName, style, style, baseUrl));
            }
        }

        return configurations;
    }

    /**
     * Create a font configuration for specific CSS and effective styles
     *
     * @param familyName Font family name
     * @param cssStyle CSS style for the configuration
     * @param effectiveStyle Actual file style to use
     * @param baseUrl Base URL for resources
     * @return Font configuration
     */
    private EpubFontConfiguration createConfiguration(String familyName, BookFontStyle cssStyle,
            BookFontStyle effectiveStyle, String baseUrl) throws UnsupportedEncodingException {
        // Normalize family name for filename
        String normalizedFamilyName = familyName.toLowerCase(Locale.ROOT);

        // Create filename from normalized family name + effective style
        String filename = normalizedFamilyName + "_" + effectiveStyle.name().toLowerCase(Locale.ROOT);

        // Weight and style come from the CSS style while the file comes from the effective style,
        // so a REGULAR request can point at the bold file and still declare normal weight.
        // Example: "Open Sans" with BOLD_ITALIC gives "open sans_bold_italic", encoded as
        // "open+sans_bold_italic". Locale.ROOT keeps lowercasing independent of the device locale.
        return new EpubFontConfiguration(
                cssWeight(cssStyle),
                cssStyleValue(cssStyle),
                baseUrl + "/" + URLEncoder.encode(filename, "utf-8"));
    }

    /**
     * Get the appropriate style based on user preference
     *
     * Examples:
     * - CSS: REGULAR, Preference: BOLD -> BOLD
     * - CSS: REGULAR, Preference: BOLD_ITALIC -> BOLD_ITALIC
     * - CSS: BOLD, Preference: BOLD -> BOLD
     * - CSS: ITALIC, Preference: REGULAR -> ITALIC
     * - CSS: ITALIC, Preference: BOLD -> BOLD_ITALIC
     * - CSS: BOLD_ITALIC, Preference: ITALIC -> BOLD_ITALIC
     */
    public final BookFontStyle applyStylePreference(BookFontStyle cssStyle, BookFontStyle userStyle) {
        // The preference only adds bold or italic and never removes what CSS asks for. The result
        // carries the traits of both arguments. A null argument throws NullPointerException in the
        // switch.
        switch (userStyle) {
            case REGULAR:
                return cssStyle; // Use CSS style as-is
            case BOLD:
                switch (cssStyle) {
                    case REGULAR:
                    case BOLD:
                        return BookFontStyle.BOLD;
                    case ITALIC:
                    case BOLD_ITALIC:
                        return BookFontStyle.BOLD_ITALIC;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case ITALIC:
                switch (cssStyle) {
                    case REGULAR:
                    case ITALIC:
                        return BookFontStyle.ITALIC;
                    case BOLD:
                    case BOLD_ITALIC:
                        return BookFontStyle.BOLD_ITALIC;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case BOLD_ITALIC:
                return BookFontStyle.BOLD_ITALIC;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Get CSS font-weight value for style
     */
    private String cssWeight(BookFontStyle style) {
        switch (style) {
            case BOLD:
            case BOLD_ITALIC:
                return "bold";
            default:
                return "normal";
        }
    }

    /**
     * Get CSS font-style value for style
     */
    private String cssStyleValue(BookFontStyle style) {
        switch (style) {
            case ITALIC:
            case BOLD_ITALIC:
                return "italic";
            default:
                return "normal";
        }
    }
}
