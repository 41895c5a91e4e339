package o;

import com.valnotra.reader.data.worker.BookUploadWorkerFactory;

import kotlin.Unit;

public final class dispatchLayoutStep2 {
    private static final r8lambdaloSlOVJTEIFGPIXGL_yhE0bwo sharedBookState;

    static {
        // Builds two definitions on the module; the second resolves the performRestore that the
        // first supplies.
        getOnPerformSearch declarations = (getOnPerformSearch<r8lambdaloSlOVJTEIFGPIXGL_yhE0bwo, Unit>) module -> {
            accessgetBookshelfViewModel.onTransact(module, "");
            getBook book = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, performRestore>) (scope, params) -> {
                accessgetBookshelfViewModel.onTransact(scope, "");
                accessgetBookshelfViewModel.onTransact(params, "");
                performRestore restore = new performRestore();
                // The onAddFinished instance is added before the BookUploadWorkerFactory instance,
                // so the list keeps that order.
                maplambda0 addFinished = (maplambda0) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(onAddFinished.class), null, null);
                restore.asBinder.add(addFinished);
                maplambda0 uploadWorkerFactory = (maplambda0) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookUploadWorkerFactory.class), null, null);
                restore.asBinder.add(uploadWorkerFactory);
                return restore;
            };
            accessgetDeleteBookshelfUseCasep.onTransact getDefaultImpl = accessgetDeleteBookshelfUseCasep.getDefaultImpl;
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 definition = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0((accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl(), BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(performRestore.class), null, book, invokeSuspendlambda3.Singleton, ReaderThemeColors.getDefaultImpl());
            BookshelfTransferViewModelCompanion factory = new BookshelfTransferViewModelCompanion(definition);
            module.onTransact((createBundle) factory);
            // The first factory joins the module's getDefaultImpl list only when createdAtStart is
            // set.
            if (module.createdAtStart) {
                accessgetBookshelfViewModel.onTransact(factory, "");
                module.getDefaultImpl.add(factory);
            }
            new getIndex(module, factory);
            getBook book2 = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, Transformations>) (scope, params) -> {
                accessgetBookshelfViewModel.onTransact(scope, "");
                accessgetBookshelfViewModel.onTransact(params, "");
                SavedStateHandleSupportspecialinlinedKey1.asInterface options = new SavedStateHandleSupportspecialinlinedKey1.asInterface();
                options.AudioAttributesCompatParcelizer = 4;
                // If the first definition above is not registered, this resolve cannot find a
                // performRestore.
                maplambda0 dependency = (maplambda0) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(performRestore.class), null, null);
                accessgetBookshelfViewModel.onTransact(dependency, "");
                options.AudioAttributesImplApi21Parcelizer = dependency;
                SavedStateHandleSupportspecialinlinedKey1 key = new SavedStateHandleSupportspecialinlinedKey1(options);
                // The key is applied to the scope's object before the instance is read from it.
                Transformations.onTransact(accesssetBooksBySourceMapp.onTransact(scope), key);
                return Transformations.getDefaultImpl(accesssetBooksBySourceMapp.onTransact(scope));
            };
            accessgetDeleteBookshelfUseCasep.onTransact getDefaultImpl2 = accessgetDeleteBookshelfUseCasep.getDefaultImpl;
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 definition2 = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0((accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl(), BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(Transformations.class), null, book2, invokeSuspendlambda3.Singleton, ReaderThemeColors.getDefaultImpl());
            BookshelfTransferViewModelCompanion factory2 = new BookshelfTransferViewModelCompanion(definition2);
            module.onTransact((createBundle) factory2);
            // Unlike the first factory, this one is always added to the getDefaultImpl list.
            accessgetBookshelfViewModel.onTransact(factory2, "");
            module.getDefaultImpl.add(factory2);
            new getIndex(module, factory2);
            return Unit.INSTANCE;
        };
        accessgetBookshelfViewModel.onTransact(declarations, "");
        // The module is built and filled once, during class initialization. Every
        // getSharedBookState call then returns the same filled instance.
        r8lambdaloSlOVJTEIFGPIXGL_yhE0bwo instance = new r8lambdaloSlOVJTEIFGPIXGL_yhE0bwo(false);
        declarations.invoke(instance);
        sharedBookState = instance;
    }

    public static final r8lambdaloSlOVJTEIFGPIXGL_yhE0bwo getSharedBookState() {
        return sharedBookState;
    }
}
