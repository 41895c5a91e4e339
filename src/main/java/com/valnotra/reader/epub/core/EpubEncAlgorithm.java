/*
 * Identifies the encryption algorithm of an EPUB resource from its algorithm URI. parse scans the
 * constants for one whose algorithm matches the name through UtilsKt.equalsName. It falls back to
 * NONE when nothing matches, so it never returns null.
 */
package com.valnotra.reader.epub.core;

import com.valnotra.reader.epub.core.utils.UtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum EpubEncAlgorithm {
    FONT("http://www.idpf.org/2008/embedding"),
    /**
     * NONE has a null algorithm, so parse can never match it by name; it is reached only as the
     * fallback.
     */
    NONE(null);

    private final String algorithm;

    EpubEncAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public final String getAlgorithm() {
        return this.algorithm;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public static EpubEncAlgorithm parse(String name) {
            // A null name throws instead of falling back to NONE.
            Intrinsics.checkNotNullParameter(name, "");
            EpubEncAlgorithm[] values = EpubEncAlgorithm.values();
            int length = values.length;
            int i = 0;
            while (true) {
                // This is reset on every pass and stays null only once the index has passed the
                // end, which triggers the NONE return.
                EpubEncAlgorithm epubEncAlgorithm = null;
                if (i < length) {
                    epubEncAlgorithm = values[i];
                    String algorithm = epubEncAlgorithm.getAlgorithm();
                    Boolean equalsName = algorithm != null ? UtilsKt.equalsName(algorithm, name) : null;
                    if (equalsName == null || !equalsName.booleanValue()) {
                        i++;
                        continue;
                    }
                }
                if (epubEncAlgorithm == null) {
                    return NONE;
                }
                return epubEncAlgorithm;
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
