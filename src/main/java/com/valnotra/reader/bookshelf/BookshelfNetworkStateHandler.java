/*
 * Tracks which network sources still have calls in flight. allDone is true once every added source
 * has been removed or clear has been called.
 */
package com.valnotra.reader.bookshelf;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class BookshelfNetworkStateHandler {
    public static final int $stable = 8;
    /**
     * A HashSet, so a source added twice is taken out by a single remove.
     */
    private final HashSet<NetworkSource> callsStates = new HashSet<>();

    public final void add(NetworkSource networkSource) {
        Intrinsics.checkNotNullParameter(networkSource, "");
        this.callsStates.add(networkSource);
    }

    public final void remove(NetworkSource networkSource) {
        Intrinsics.checkNotNullParameter(networkSource, "");
        this.callsStates.remove(networkSource);
    }

    public final void clear() {
        this.callsStates.clear();
    }

    public final boolean allDone() {
        return this.callsStates.isEmpty();
    }
}
