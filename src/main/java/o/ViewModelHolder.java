/*
 * Holds one shared instance, created when the class is loaded, and returns the same object on
 * every getInstance call.
 */
package o;

public final class ViewModelHolder {
    /**
     * If asBinder returns another type, the cast throws and class initialization fails.
     */
    private static final BookshelfBookListDelegatespecialinlinedsharedViewModeldefault4 instance = (BookshelfBookListDelegatespecialinlinedsharedViewModeldefault4) BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedlaunchAndRepeatOnStarted11.asBinder();

    public static final BookshelfBookListDelegatespecialinlinedsharedViewModeldefault4 getInstance() {
        return instance;
    }
}
