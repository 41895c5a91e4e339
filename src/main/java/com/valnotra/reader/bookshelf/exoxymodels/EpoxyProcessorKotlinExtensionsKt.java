/*
 * Builds list-item models for the bookshelf screen and hands each one to a collector. Every
 * function follows the same sequence: it passes its arguments to
 * AccessibilityViewCommandMoveHtmlArguments.asBinder, constructs a fresh model of one concrete
 * class, runs the caller's block on that model so the block can set properties through the
 * matching builder interface, and only then adds the model to the collector. Because the block
 * runs before add, the collector receives a model whose properties are already set. The functions
 * share no state, so they can be called in any order and any number of times.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import com.valnotra.reader.bookshelf.BooksMode;

import kotlin.Unit;

import o.AccessibilityViewCommandMoveHtmlArguments;
import o.resetAnchors;
import o.setMaxTextLength;

/**
 * Every helper takes the collector first and a configuration block last, and each call creates
 * exactly one model and adds it exactly once.
 */
public final class EpoxyProcessorKotlinExtensionsKt {
    /**
     * Creates an AddBookBaseEpoxyModel_ but exposes it to the block only as
     * AddBookBaseEpoxyModelBuilder, so the block can call the builder's setters and nothing else
     * on the model.
     */
    public static final void addBookBase(resetAnchors collector, setMaxTextLength<? super AddBookBaseEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        // A new instance is made per call, so two calls with an identical block add two separate
        // models.
        AddBookBaseEpoxyModel_ model_ = new AddBookBaseEpoxyModel_();
        // Configuration happens here, before the model reaches the collector; if the block throws,
        // add is never reached and nothing is added.
        block.invoke(model_);
        collector.add(model_);
    }

    /**
     * Same sequence as addBookBase, with AddBookshelfEpoxyModel_ configured through
     * AddBookshelfEpoxyModelBuilder.
     */
    public static final void addBookshelf(resetAnchors collector, setMaxTextLength<? super AddBookshelfEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        AddBookshelfEpoxyModel_ model_ = new AddBookshelfEpoxyModel_();
        block.invoke(model_);
        collector.add(model_);
    }

    public static final void addBookshelfBook(resetAnchors collector, setMaxTextLength<? super AddBookshelfBookEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        AddBookshelfBookEpoxyModel_ model_ = new AddBookshelfBookEpoxyModel_();
        block.invoke(model_);
        collector.add(model_);
    }

    public static final void addSeries(resetAnchors collector, setMaxTextLength<? super AddSeriesEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        AddSeriesEpoxyModel_ model_ = new AddSeriesEpoxyModel_();
        block.invoke(model_);
        collector.add(model_);
    }

    public static final void addSeriesBook(resetAnchors collector, setMaxTextLength<? super AddSeriesBookEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        AddSeriesBookEpoxyModel_ model_ = new AddSeriesBookEpoxyModel_();
        block.invoke(model_);
        collector.add(model_);
    }

    /**
     * The only helper with an extra argument: mode goes through asBinder with the other arguments
     * and is then handed to the BookViewEpoxyModel_ constructor, so it is fixed before the block
     * runs rather than set by it.
     */
    public static final void bookView(resetAnchors collector, BooksMode mode, setMaxTextLength<? super BookViewEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(mode, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        // Passing mode to the constructor is the only difference from the two-argument overload,
        // which uses the no-argument constructor.
        BookViewEpoxyModel_ model_ = new BookViewEpoxyModel_(mode);
        block.invoke(model_);
        collector.add(model_);
    }

    /**
     * Overload without a BooksMode; the model gets whatever the no-argument BookViewEpoxyModel_
     * constructor sets up, and the block sees the same BookViewEpoxyModelBuilder type as in the
     * other overload.
     */
    public static final void bookView(resetAnchors collector, setMaxTextLength<? super BookViewEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        BookViewEpoxyModel_ model_ = new BookViewEpoxyModel_();
        block.invoke(model_);
        collector.add(model_);
    }

    public static final void bookshelf(resetAnchors collector, setMaxTextLength<? super BookshelfEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        BookshelfEpoxyModel_ model_ = new BookshelfEpoxyModel_();
        block.invoke(model_);
        collector.add(model_);
    }

    public static final void currentBookView(resetAnchors collector, setMaxTextLength<? super CurrentBookViewEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        CurrentBookViewEpoxyModel_ model_ = new CurrentBookViewEpoxyModel_();
        block.invoke(model_);
        collector.add(model_);
    }

    /**
     * Creates a HighlightEpoxyModel_; the block configures it through HighlightEpoxyModelBuilder,
     * whose setters cover the highlight, the two book maps and the listeners.
     */
    public static final void highlight(resetAnchors collector, setMaxTextLength<? super HighlightEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        HighlightEpoxyModel_ model_ = new HighlightEpoxyModel_();
        block.invoke(model_);
        collector.add(model_);
    }

    /**
     * Creates a HomeActionsEpoxyModel_; the block configures it through
     * HomeActionsEpoxyModelBuilder, whose setters include spanCount, dataMode and
     * einkConfiguration.
     */
    public static final void homeActions(resetAnchors collector, setMaxTextLength<? super HomeActionsEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        HomeActionsEpoxyModel_ model_ = new HomeActionsEpoxyModel_();
        block.invoke(model_);
        collector.add(model_);
    }

    public static final void loadMore(resetAnchors collector, setMaxTextLength<? super LoadMoreEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        LoadMoreEpoxyModel_ model_ = new LoadMoreEpoxyModel_();
        block.invoke(model_);
        collector.add(model_);
    }

    public static final void noBook(resetAnchors collector, setMaxTextLength<? super NoBookEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        NoBookEpoxyModel_ model_ = new NoBookEpoxyModel_();
        block.invoke(model_);
        collector.add(model_);
    }

    public static final void noData(resetAnchors collector, setMaxTextLength<? super NoDataEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        NoDataEpoxyModel_ model_ = new NoDataEpoxyModel_();
        block.invoke(model_);
        collector.add(model_);
    }

    public static final void search(resetAnchors collector, setMaxTextLength<? super SearchEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        SearchEpoxyModel_ model_ = new SearchEpoxyModel_();
        block.invoke(model_);
        collector.add(model_);
    }

    /**
     * Same sequence with SearchStubEpoxyModel_, a separate class from the SearchEpoxyModel_ built
     * by search, each with its own builder type.
     */
    public static final void searchStub(resetAnchors collector, setMaxTextLength<? super SearchStubEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        SearchStubEpoxyModel_ model_ = new SearchStubEpoxyModel_();
        block.invoke(model_);
        collector.add(model_);
    }

    public static final void series(resetAnchors collector, setMaxTextLength<? super SeriesEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        SeriesEpoxyModel_ model_ = new SeriesEpoxyModel_();
        block.invoke(model_);
        collector.add(model_);
    }

    public static final void sort(resetAnchors collector, setMaxTextLength<? super SortEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        SortEpoxyModel_ model_ = new SortEpoxyModel_();
        block.invoke(model_);
        collector.add(model_);
    }

    /**
     * Like every other helper, it adds one model per call and returns nothing, so the caller can
     * reach the added model only from inside the block.
     */
    public static final void welcomeLabel(resetAnchors collector, setMaxTextLength<? super WelcomeLabelEpoxyModelBuilder, Unit> block) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(collector, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(block, "");
        WelcomeLabelEpoxyModel_ model_ = new WelcomeLabelEpoxyModel_();
        block.invoke(model_);
        collector.add(model_);
    }
}
