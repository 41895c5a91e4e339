/*
 * Mutable holder of a step value as a double and two page counts, remainingPages and pages, each
 * with a getter and a setter.
 */
package com.valnotra.reader.epub.core;

import kotlin.jvm.internal.DefaultConstructorMarker;


public final class EpubPositionStep {
    private double step;
    private int remainingPages;
    private int pages;

    /**
     * There are no range checks, so negative or inconsistent counts are stored as given.
     */
    public EpubPositionStep(double step, int remainingPages, int pages) {
        this.step = step;
        this.remainingPages = remainingPages;
        this.pages = pages;
    }

    public final double getStep() {
        return this.step;
    }

    public final void setStep(double step) {
        this.step = step;
    }

    public final int getRemainingPages() {
        return this.remainingPages;
    }

    public final void setRemainingPages(int remainingPages) {
        this.remainingPages = remainingPages;
    }

    public final int getPages() {
        return this.pages;
    }

    public final void setPages(int pages) {
        this.pages = pages;
    }

    public EpubPositionStep() {
        // Mask 7 sets all three bits, so the no-argument form gives step 0.0 and both page counts
        // 0.
        this(0.0d, 0, 0, 7, null);
    }

    // Each set bit of mask replaces the matching argument with zero.
    public EpubPositionStep(double step, int remainingPages, int pages, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0d : step, (mask & 2) != 0 ? 0 : remainingPages, (mask & 4) != 0 ? 0 : pages);
    }
}
