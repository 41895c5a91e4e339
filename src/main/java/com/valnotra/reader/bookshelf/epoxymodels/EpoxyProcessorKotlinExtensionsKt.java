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
     * Here the parameter named search is the configuring block, not a query. loadMore, noBook and
     * noData reuse that name the same way.
     */
    public static final void search(ModelCollector threshold, Function1<? super SearchEpoxyModelBuilder, Unit> search) {
        SearchEpoxyModel_ model_ = new SearchEpoxyModel_();
        // The block runs before add, so the model is added only after the caller has configured
        // it.
        search.invoke(model_);
        // If the block throws, this line is never reached and nothing is added.
        threshold.add(model_);
    }

    /**
     * In this function model_ is the configuring block and model is the new model. homeActions
     * uses the same naming.
     */
    public static final void sort(ModelCollector functionCallback, Function1<? super SortEpoxyModelBuilder, Unit> model_) {
        SortEpoxyModel_ model = new SortEpoxyModel_();
        model_.invoke(model);
        functionCallback.add(model);
    }

    public static final void highlight(ModelCollector binder, Function1<? super HighlightEpoxyModelBuilder, Unit> dragStage) {
        HighlightEpoxyModel_ model = new HighlightEpoxyModel_();
        dragStage.invoke(model);
        binder.add(model);
    }

    public static final void series(ModelCollector binder, Function1<? super SeriesEpoxyModelBuilder, Unit> updater) {
        SeriesEpoxyModel_ model = new SeriesEpoxyModel_();
        updater.invoke(model);
        binder.add(model);
    }

    public static final void addSeries(ModelCollector binder, Function1<? super AddSeriesEpoxyModelBuilder, Unit> dragStage) {
        AddSeriesEpoxyModel_ model = new AddSeriesEpoxyModel_();
        dragStage.invoke(model);
        binder.add(model);
    }

    public static final void addBook(ModelCollector binder, Function1<? super AddBookEpoxyModelBuilder, Unit> dragStage) {
        AddBookEpoxyModel_ model = new AddBookEpoxyModel_();
        dragStage.invoke(model);
        binder.add(model);
    }

    public static final void bookView(ModelCollector binder, Function1<? super BookViewEpoxyModelBuilder, Unit> dragStage) {
        BookViewEpoxyModel_ model = new BookViewEpoxyModel_();
        dragStage.invoke(model);
        binder.add(model);
    }

    public static final void addBookshelf(ModelCollector binder, Function1<? super AddBookshelfEpoxyModelBuilder, Unit> dragStage) {
        AddBookshelfEpoxyModel_ model = new AddBookshelfEpoxyModel_();
        dragStage.invoke(model);
        binder.add(model);
    }

    public static final void bookshelf(ModelCollector binder, Function1<? super BookshelfEpoxyModelBuilder, Unit> dragStage) {
        BookshelfEpoxyModel_ model = new BookshelfEpoxyModel_();
        dragStage.invoke(model);
        binder.add(model);
    }

    public static final void currentBookView(ModelCollector binder, Function1<? super CurrentBookViewEpoxyModelBuilder, Unit> dragStage) {
        CurrentBookViewEpoxyModel_ model = new CurrentBookViewEpoxyModel_();
        dragStage.invoke(model);
        binder.add(model);
    }

    public static final void searchStub(ModelCollector binder, Function1<? super SearchStubEpoxyModelBuilder, Unit> dragStage) {
        SearchStubEpoxyModel_ model = new SearchStubEpoxyModel_();
        dragStage.invoke(model);
        binder.add(model);
    }

    public static final void homeActions(ModelCollector scrollListener, Function1<? super HomeActionsEpoxyModelBuilder, Unit> model_) {
        HomeActionsEpoxyModel_ model = new HomeActionsEpoxyModel_();
        model_.invoke(model);
        scrollListener.add(model);
    }

    public static final void welcomeLabel(ModelCollector binder, Function1<? super WelcomeLabelEpoxyModelBuilder, Unit> dragStage) {
        WelcomeLabelEpoxyModel_ model = new WelcomeLabelEpoxyModel_();
        dragStage.invoke(model);
        binder.add(model);
    }

    public static final void loadMore(ModelCollector threshold, Function1<? super LoadMoreEpoxyModelBuilder, Unit> search) {
        LoadMoreEpoxyModel_ model = new LoadMoreEpoxyModel_();
        search.invoke(model);
        threshold.add(model);
    }

    public static final void noBook(ModelCollector threshold, Function1<? super NoBookEpoxyModelBuilder, Unit> search) {
        NoBookEpoxyModel_ model = new NoBookEpoxyModel_();
        search.invoke(model);
        threshold.add(model);
    }

    public static final void noData(ModelCollector threshold, Function1<? super NoDataEpoxyModelBuilder, Unit> search) {
        NoDataEpoxyModel_ model = new NoDataEpoxyModel_();
        search.invoke(model);
        threshold.add(model);
    }
}
