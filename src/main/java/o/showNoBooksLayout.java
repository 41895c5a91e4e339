/*
 * Minimal scope object that holds the fixPrefixAlignment context it is given and returns it from
 * getCoroutineContext.
 */
package o;

public final class showNoBooksLayout implements BookshelfBookListDelegatespecialinlinedsharedViewModeldefault6 {
    private final fixPrefixAlignment context;

    public showNoBooksLayout(fixPrefixAlignment coroutineContext) {
        this.context = coroutineContext;
    }

    @Override //o.BookshelfBookListDelegatespecialinlinedsharedViewModeldefault6
    public final fixPrefixAlignment getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + getCoroutineContext() + ')';
    }
}
