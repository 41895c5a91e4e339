/*
 * Builds an ImageCache.Entry from an XML resource: it wraps the parser in an adapter, gets a
 * builder for the given theme and resources, feeds each parser event to parseNode until the end,
 * then pairs the built result with the caller's flags ORed with the configurations the adapter
 * collected.
 */
package o;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class ThemeXmlLoader {
    public static final ImageCache.Entry loadFromXml(Resources.Theme theme, Resources resources, XmlResourceParser xmlResourceParser, int flags) throws XmlPullParserException {
        try {
            int parsedFlags;
            XmlResourceParser parser = xmlResourceParser;
            AttributeSet attributes = Xml.asAttributeSet(parser);
            ScrollingTabContainerViewTabAdapter scrollingTabContainerViewTabAdapter = new ScrollingTabContainerViewTabAdapter(parser);
            ParsedImage.Builder builder = ScrollingTabContainerViewTabView.createBuilder(scrollingTabContainerViewTabAdapter, resources, theme, attributes);
            int depth = 0;
            // parseNode returns the depth handed to its next call, and the parser advances one
            // event after each call.
            while (!ScrollingTabContainerViewTabView.isAtEnd(parser)) {
                depth = ScrollingTabContainerViewTabView.parseNode(scrollingTabContainerViewTabAdapter, resources, attributes, theme, builder, depth);
                parser.next();
            }
            parsedFlags = scrollingTabContainerViewTabAdapter.getConfigurations();
            // Caller flags and parsed configurations merge bitwise, e.g. 0x1 | 0x4 gives 0x5.
            return new ImageCache.Entry(builder.build(), flags | parsedFlags);
        } catch (IOException e) {
            // passed on unchecked, only XmlPullParserException is declared
            throw sneakyThrow(e);
        }
    }

    /**
     * Throws any Throwable unchanged: the cast to T is erased, so a checked exception passes
     * undeclared, and the RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
