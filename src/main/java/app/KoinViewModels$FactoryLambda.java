/*
 * Defers building the view model factory. The constructor captures a class reference, qualifier,
 * config, store owner and scope. invoke later wraps the first four in a ViewModelRequest and hands
 * it, with the scope, to ViewModelFactories.forRequest.
 */
package app;

final class KoinViewModels$FactoryLambda extends BaseLambda implements BookListUiConfig {
    private ClassReference detailAction;
    private DefinitionQualifier repository;
    private BookListUiConfig config;
    private androidx.lifecycle.ViewModelStoreOwner owner;
    private DependencyScope filesProvider;

    @Override
    public final Object invoke() {
        ClassReference detailaction = this.detailAction;
        DefinitionQualifier repository = this.repository;
        BookListUiConfig bookListUiConfig = this.config;
        androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner = this.owner;
        ViewModelRequest request = new ViewModelRequest(detailaction, repository, bookListUiConfig, viewModelStoreOwner);
        return ViewModelFactories.forRequest(this.filesProvider, request);
    }

    KoinViewModels$FactoryLambda(ClassReference detailAction, DefinitionQualifier repository, BookListUiConfig bookListUiConfig, androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner, DependencyScope filesProvider) {
        super(0);
        this.detailAction = detailAction;
        this.repository = repository;
        this.config = bookListUiConfig;
        this.owner = viewModelStoreOwner;
        this.filesProvider = filesProvider;
    }
}
