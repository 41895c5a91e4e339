/*
 * Defines how a ToolbarApi33Impl view gets released, with one strategy that does so when the view
 * leaves the window. observe registers two listeners, one on the view's attach state and one with
 * ViewPool, and returns a DetachRunnable that removes both; invoking it stops the observation.
 * Defaults.get hands out that strategy, and HOLDER exposes Defaults.
 */
package o;

import android.view.View;

import kotlin.Unit;

public interface DisposeStrategy
{
    public static final Defaults HOLDER = Defaults.INSTANCE;
    
    BookListUiConfig<Unit> observe(final ToolbarApi33Impl view);
    
    public static final class DisposeOnDetach implements DisposeStrategy
    {
        public static final DisposeOnDetach INSTANCE;
        
        private DisposeOnDetach() {
        }
        
        // Releases the view when it leaves the window, unless the pool still holds it, or when the pool lets it go.
        @Override
        public final BookListUiConfig<Unit> observe(final ToolbarApi33Impl impl) {
            final View.OnAttachStateChangeListener binder = new View.OnAttachStateChangeListener() {
                public final void onViewAttachedToWindow(final View view) {
                }
                
                public final void onViewDetachedFromWindow(final View view) {
                    if (!ViewPool.isInPool((View)impl)) {
                        impl.release();
                    }
                }
            };
            impl.addOnAttachStateChangeListener(binder);
            // The lambda is kept in a variable so that the same instance reaches
            // ViewPool.removeListener through the returned DetachRunnable.
            final ConstraintLayoutStatesVariant variant = () -> releaseView(impl);
            ViewPool.addListener((View)impl, variant);
            return (BookListUiConfig<Unit>)new DetachRunnable(impl, binder, variant);
        }
        
        private static void releaseView(final ToolbarApi33Impl impl) {
            impl.release();
        }
        
        static {
            INSTANCE = new DisposeOnDetach();
        }
    }
    
    public static final class Defaults
    {
        static final Defaults INSTANCE;
        
        private Defaults() {
        }
        
        /**
         * Returns the shared DisposeOnDetach singleton, the same instance on every call.
         */
        public static DisposeStrategy get() {
            return DisposeOnDetach.INSTANCE;
        }
        
        static {
            INSTANCE = new Defaults();
        }
    }
}
