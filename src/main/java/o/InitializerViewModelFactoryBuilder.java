/*
 * Defers one call until run executes: the stored ViewModelProviderOnRequeryFactory and the number
 * 3 go to getDefaultImpl on the e1 member of the stored CreationExtras. Both fields are final and
 * set only in the constructor, so every run uses the same pair.
 */
package o;

public final class InitializerViewModelFactoryBuilder implements Runnable {
    public final ViewModelProviderOnRequeryFactory onTransact;

    public final CreationExtras asInterface;

    @Override
    public final void run() {
        CreationExtras creationExtras = this.asInterface;

        ViewModelProviderOnRequeryFactory viewModelProviderOnRequeryFactory = this.onTransact;

        // Each field is passed with an empty string to accessgetBookshelfViewModel.onTransact
        // before the call below uses it.
        accessgetBookshelfViewModel.onTransact(creationExtras, "");
        accessgetBookshelfViewModel.onTransact(viewModelProviderOnRequeryFactory, "");
        creationExtras.e1.getDefaultImpl(viewModelProviderOnRequeryFactory, 3);
    }

    public InitializerViewModelFactoryBuilder(CreationExtras creationExtras, ViewModelProviderOnRequeryFactory viewModelProviderOnRequeryFactory) {
        this.asInterface = creationExtras;
        this.onTransact = viewModelProviderOnRequeryFactory;
    }
}
