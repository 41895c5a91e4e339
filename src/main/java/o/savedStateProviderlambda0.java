/*
 * Interface whose default methods first pass their argument to
 * accessgetBookshelfViewModel.onTransact with an empty string, then forward it to one of two
 * abstract getDefaultImpl overloads.
 */
package o;

public interface savedStateProviderlambda0 {
    void getDefaultImpl(ViewModelProviderOnRequeryFactory viewModelProviderOnRequeryFactory, androidx.work.WorkerParameters.asInterface extras);

    void getDefaultImpl(ViewModelProviderOnRequeryFactory viewModelProviderOnRequeryFactory, int i);

    default void onTransact(ViewModelProviderOnRequeryFactory viewModelProviderOnRequeryFactory) {
        accessgetBookshelfViewModel.onTransact(viewModelProviderOnRequeryFactory, "");
        // The null literal binds to the extras overload, because the int overload cannot take
        // null.
        getDefaultImpl(viewModelProviderOnRequeryFactory, null);
    }

    default void asBinder(ViewModelProviderOnRequeryFactory viewModelProviderOnRequeryFactory) {
        accessgetBookshelfViewModel.onTransact(viewModelProviderOnRequeryFactory, "");
        // Sends the fixed value -512, whereas asInterface forwards an int chosen by the caller.
        getDefaultImpl(viewModelProviderOnRequeryFactory, -512);
    }

    default void asInterface(ViewModelProviderOnRequeryFactory viewModelProviderOnRequeryFactory, int i) {
        accessgetBookshelfViewModel.onTransact(viewModelProviderOnRequeryFactory, "");
        getDefaultImpl(viewModelProviderOnRequeryFactory, i);
    }
}
