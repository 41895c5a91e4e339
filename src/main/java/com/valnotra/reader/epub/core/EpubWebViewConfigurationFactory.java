package com.valnotra.reader.epub.core;

import o.ConstructorMarker;
import o.UnmatchedBranchException;

public final class EpubWebViewConfigurationFactory {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {}

        public Companion(ConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new instance per call. Every EpubBookLayoutType needs a case here, or
         * UnmatchedBranchException is thrown. A null layoutType throws NullPointerException in the
         * switch.
         */
        public final EpubWebViewConfiguration create(EpubBookLayoutType layoutType) {
            switch (layoutType) {
                case REFLOWABLE:
                    return new EpubReflowableWebViewConfiguration();
                case FIXED:
                    return new EpubFixedWebViewConfiguration();
                default:
                    throw new UnmatchedBranchException();
            }
        }

    }

}
