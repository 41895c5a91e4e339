/*
 * Builds a flow that drops repeated values. Keys come from a shared identity selector, and keys
 * are compared through accessgetBookshelfViewModel.onTransact. Both lambdas are static singletons,
 * so wrappers built here can be recognised later by reference.
 */
package o;

public final class notifyAllAboutChanging {
    private static final getOnPerformSearch<Object, Object> keySelector = value -> value;
    private static final getBook<Object, Object, Boolean> keyEquality = (first, second) -> accessgetBookshelfViewModel.onTransact((Object) first, (Object) second);

    // Returns the flow itself when it already drops repeated values with the default key and equality.
    public static final <T> ValueFlow<T> asBinder(ValueFlow<? extends T> flow) {
        if (flow instanceof setupEpoxy) {
            return (ValueFlow<T>) flow;
        }
        getOnPerformSearch selector = keySelector;
        getBook areEquivalent = keyEquality;
        if (flow instanceof notifyAboutBooksListChanginglambda00) {
            notifyAboutBooksListChanginglambda00 distinctFlow = (notifyAboutBooksListChanginglambda00) flow;
            // Reference comparison against the two shared lambdas finds a wrapper with the default
            // key and equality, so no second identical wrapper is stacked on it.
            if (distinctFlow.asInterface == selector && distinctFlow.asBinder == areEquivalent) {
                return (ValueFlow<T>) flow;
            }
        }
        // Any other flow, including one of this type with a different selector or equality, gets a
        // new wrapper.
        return (ValueFlow) new notifyAboutBooksListChanginglambda00<>(flow, selector, areEquivalent);
    }
}
