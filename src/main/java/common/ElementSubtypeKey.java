/*
 * Abstract key for a subtype E of base element type B. It stores a cast from any element to E and
 * the outermost non-subtype key of its chain.
 */
package common;

public abstract class ElementSubtypeKey<B extends ElementContext.Element, E extends B> implements ElementContext.Key<E> {
    public final UnaryFunction<ElementContext.Element, E> castFunction;
    public final ElementContext.Key<?> rootKey;

    public ElementSubtypeKey(ElementContext.Key<B> parentKey, UnaryFunction<? super ElementContext.Element, ? extends E> cast) {
        // Both arguments are rejected when null, with an empty message.
        NullChecks.checkNotNullParameter(parentKey, "");
        NullChecks.checkNotNullParameter(cast, "");
        // The unchecked cast drops the wildcards, so the stored function is treated as accepting
        // any element.
        this.castFunction = (UnaryFunction<ElementContext.Element, E>) cast;
        // Chained subtype keys all share the outermost base key.
        this.rootKey = parentKey instanceof ElementSubtypeKey ? ((ElementSubtypeKey<?, ?>) parentKey).rootKey : parentKey;
    }
}
