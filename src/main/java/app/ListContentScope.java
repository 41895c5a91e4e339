/*
 * Declares a hook for adding count list items through two index mappers and a content function;
 * the default throws IllegalStateException unless an implementer overrides it.
 */
package app;

import kotlin.Unit;

public interface ListContentScope {
    default void addItems(int count, OneArgFunction<? super Integer, ? extends Object> firstMapper, OneArgFunction<? super Integer, ? extends Object> secondMapper, FourArgFunction<? super ItemContext, ? super Integer, ? super UiComposer, ? super Integer, Unit> itemContent) {
        throw new IllegalStateException("The method is not implemented".toString());
    }
}
