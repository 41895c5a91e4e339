/*
 * Builds Epoxy models from a ModelCollector build block. Each function below creates one concrete
 * generated model (the class ending in an underscore) and hands it to the caller's lambda, typed
 * as that model's builder interface. Only after the lambda returns is the model added to the
 * collector, so the collector never gets a half-configured model. The lambda can reach only the
 * builder's setters, not the rest of the model class. The functions share no state, so they can be
 * called in any order and any number of times; the order of the calls sets the order in which
 * models reach the collector.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.ModelCollector;

/**
 * One function per model class. Each creates a fresh model, runs the caller's block on it through
 * the matching builder interface, then adds it to the given ModelCollector. Every call
 * adds exactly one new model, so two calls add two.
 */
public final class EpoxyProcessorKotlinExtensionsKt {
    /**
     * If block throws, the exception leaves before collector.add runs, so the failed model is
     * dropped rather than added; the same holds for every function below.
     */
    public static final void search(ModelCollector collector, Function1<? super SearchEpoxyModelBuilder, Unit> block) {
        SearchEpoxyModel_ model_ = new SearchEpoxyModel_();
        // The lambda receives the model itself, so any id it sets is the id the collector gets;
        // the block is invoked exactly once and synchronously, before the add.
        block.invoke(model_);
        collector.add(model_);
    }

    public static final void sort(ModelCollector collector, Function1<? super SortEpoxyModelBuilder, Unit> block) {
        SortEpoxyModel_ model = new SortEpoxyModel_();
        block.invoke(model);
        collector.add(model);
    }

    public static final void highlight(ModelCollector collector, Function1<? super HighlightEpoxyModelBuilder, Unit> block) {
        HighlightEpoxyModel_ model = new HighlightEpoxyModel_();
        block.invoke(model);
        collector.add(model);
    }

    public static final void series(ModelCollector collector, Function1<? super SeriesEpoxyModelBuilder, Unit> block) {
        SeriesEpoxyModel_ model = new SeriesEpoxyModel_();
        block.invoke(model);
        collector.add(model);
    }

    public static final void addSeries(ModelCollector collector, Function1<? super AddSeriesEpoxyModelBuilder, Unit> block) {
        AddSeriesEpoxyModel_ model = new AddSeriesEpoxyModel_();
        block.invoke(model);
        collector.add(model);
    }

    public static final void addBook(ModelCollector collector, Function1<? super AddBookEpoxyModelBuilder, Unit> block) {
        AddBookEpoxyModel_ model = new AddBookEpoxyModel_();
        block.invoke(model);
        collector.add(model);
    }

    /**
     * bookView and currentBookView create different model classes with separate builders, so
     * settings made through one do not carry over to the other.
     */
    public static final void bookView(ModelCollector collector, Function1<? super BookViewEpoxyModelBuilder, Unit> block) {
        BookViewEpoxyModel_ model = new BookViewEpoxyModel_();
        block.invoke(model);
        collector.add(model);
    }

    public static final void addBookshelf(ModelCollector collector, Function1<? super AddBookshelfEpoxyModelBuilder, Unit> block) {
        AddBookshelfEpoxyModel_ model = new AddBookshelfEpoxyModel_();
        block.invoke(model);
        collector.add(model);
    }

    public static final void bookshelf(ModelCollector collector, Function1<? super BookshelfEpoxyModelBuilder, Unit> block) {
        BookshelfEpoxyModel_ model = new BookshelfEpoxyModel_();
        block.invoke(model);
        collector.add(model);
    }

    public static final void currentBookView(ModelCollector collector, Function1<? super CurrentBookViewEpoxyModelBuilder, Unit> block) {
        CurrentBookViewEpoxyModel_ model = new CurrentBookViewEpoxyModel_();
        block.invoke(model);
        collector.add(model);
    }

    public static final void searchStub(ModelCollector collector, Function1<? super SearchStubEpoxyModelBuilder, Unit> block) {
        SearchStubEpoxyModel_ model = new SearchStubEpoxyModel_();
        block.invoke(model);
        collector.add(model);
    }

    public static final void homeActions(ModelCollector collector, Function1<? super HomeActionsEpoxyModelBuilder, Unit> block) {
        HomeActionsEpoxyModel_ model = new HomeActionsEpoxyModel_();
        block.invoke(model);
        collector.add(model);
    }

    public static final void welcomeLabel(ModelCollector collector, Function1<? super WelcomeLabelEpoxyModelBuilder, Unit> block) {
        WelcomeLabelEpoxyModel_ model = new WelcomeLabelEpoxyModel_();
        block.invoke(model);
        collector.add(model);
    }

    /**
     * Like the rest, loadMore adds a model on every call, so a caller that wants a single trailing
     * item must call it once per build.
     */
    public static final void loadMore(ModelCollector collector, Function1<? super LoadMoreEpoxyModelBuilder, Unit> block) {
        LoadMoreEpoxyModel_ model = new LoadMoreEpoxyModel_();
        block.invoke(model);
        collector.add(model);
    }

    public static final void noBook(ModelCollector collector, Function1<? super NoBookEpoxyModelBuilder, Unit> block) {
        NoBookEpoxyModel_ model = new NoBookEpoxyModel_();
        block.invoke(model);
        collector.add(model);
    }

    /**
     * noBook and noData differ only in the model class they create; the create, configure and add
     * flow is the same as every other function here.
     */
    public static final void noData(ModelCollector collector, Function1<? super NoDataEpoxyModelBuilder, Unit> block) {
        NoDataEpoxyModel_ model = new NoDataEpoxyModel_();
        block.invoke(model);
        collector.add(model);
    }
}
