/*
 * One-argument function that casts its argument to Throwable, forwards it to the bound
 * ErrorReporter's invoke and returns Unit.
 */
package o;

import kotlin.Unit;

final class ThrowableHandlerAdapter extends BookshelfAllBooksFragment implements getOnPerformSearch {
    @Override
    public final Object invoke(Object object) {
        Throwable th = (Throwable) object;
        ((ErrorReporter) receiver).invoke(th);
        return Unit.INSTANCE;
    }

    ThrowableHandlerAdapter(Object obj) {
        // Arity 1 with obj as the bound receiver, plus the target class, name and JVM signature of
        // invoke.
        super(1, obj, ErrorReporter.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0);
    }
}
