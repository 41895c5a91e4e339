/*
 * Modifier element holding a key-input predicate and a fallback, which the only constructor sets
 * to null. create builds a PredicateNode from both functions, and update pushes them into an
 * existing node. Equality and hashing both rest on the pair of functions.
 */
package app;

final class PredicateElement extends UiModifierElement {
    private final UnaryFunction<KeyInput, Boolean> fallback;
    private final UnaryFunction<KeyInput, Boolean> predicate;

    public PredicateElement(UnaryFunction<? super KeyInput, Boolean> predicate) {
        this.predicate = (UnaryFunction<KeyInput, Boolean>) predicate;
        this.fallback = null;
    }

    @Override
    public final UiModifier.Node create() {
        return createState();
    }

    @Override
    public final void update(UiModifier.Node node) {
        updateNode((PredicateNode) node);
    }

    private PredicateNode createState() {
        return new PredicateNode(this.predicate, this.fallback);
    }

    private void updateNode(PredicateNode node) {
        node.setPredicate(this.predicate);
        node.setFallback(this.fallback);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PredicateElement)) {
            return false;
        }
        // Functions are compared by reference, so two separate lambdas with the same behaviour
        // make unequal elements.
        if (this.predicate != ((PredicateElement) other).predicate) {
            return false;
        }
        return this.fallback == ((PredicateElement) other).fallback;
    }

    @Override
    public final int hashCode() {
        UnaryFunction<KeyInput, Boolean> predicate = this.predicate;
        // The hash is 31 times the predicate's hash plus the fallback's hash, with 0 for null;
        // with a null fallback it is 31 times the predicate's hash.
        int hashCode = (predicate != null ? predicate.hashCode() : 0) * 31;
        UnaryFunction<KeyInput, Boolean> fallback = this.fallback;
        return hashCode + (fallback != null ? fallback.hashCode() : 0);
    }
}
