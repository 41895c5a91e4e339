/*
 * Picks the builder that answers a WebView request for an entry in the book. Spine documents get a
 * builder chosen by the book's layout type, reflowable or fixed; every other entry goes to the
 * media builder. Each call makes a new builder and returns its build result unchanged.
 */
package com.valnotra.reader.epub.core.localserver;

import android.content.Context;
import android.webkit.WebResourceResponse;

import com.valnotra.reader.epub.core.EpubBookLayoutType;
import com.valnotra.reader.epub.core.EpubOnBookParseListener;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

public final class WebResponseFactory {
    /**
     * Callers reach create through this static field; the null argument only selects the marker
     * constructor, which delegates to the private one.
     */
    public static final Companion factory = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final WebResourceResponse create(Context context, EpubBookLayoutType layoutType, ZipEntryResourceResponse request, Map<String, String> headers, EpubOnBookParseListener callback) {
            if (request.getSpineResource()) {
                switch (layoutType) {
                    case REFLOWABLE:
                        return new EpubReflowableInjectWebResponse().build(context, request, headers, callback);
                    case FIXED:
                        return new EpubFixedInjectWebResponse().build(context, request, headers, callback);
                    default:
                        // Reached only for a layout value not handled above; a null layoutType
                        // throws NullPointerException before this, when the switch reads it.
                        throw new NoWhenBranchMatchedException();
                }
            }
            // Non-spine entries skip the layout check entirely, so layoutType does not matter for
            // them.
            return new EpubMediaWebResponse().build(context, request, headers, callback);
        }
    }
}
