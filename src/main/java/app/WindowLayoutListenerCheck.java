/*
 * Reports, as a Boolean, whether the window extensions class loader provides WindowLayoutComponent
 * with both an add and a remove layout-info listener method, and whether both methods pass
 * MethodValidator.isValid.
 */
package app;

import android.content.Context;

import java.lang.reflect.Method;

public final class WindowLayoutListenerCheck implements NoArgFunction {
    public final ExtensionsLoader extensionLoader;

    public WindowLayoutListenerCheck(ExtensionsLoader extensionLoader) {
        this.extensionLoader = extensionLoader;
    }

    @Override
    public final Object invoke() {
        boolean available;
        try {
            // A missing class or method throws here and leaves through the catch unchanged, rather
            // than producing false.
            Class componentClass = this.extensionLoader.classLoader.loadClass("androidx.window.extensions.layout.WindowLayoutComponent");
            NullChecks.checkValueNotNull(componentClass, "");
            Method addMethod = componentClass.getMethod("addWindowLayoutInfoListener", Context.class, androidx.window.extensions.core.util.function.Consumer.class);
            Method removeMethod = componentClass.getMethod("removeWindowLayoutInfoListener", androidx.window.extensions.core.util.function.Consumer.class);
            MethodValidator validator = MethodValidator.INSTANCE;
            NullChecks.checkNotNull(addMethod);
            // The remove method is checked only when the add method passes, so true requires both
            // to pass.
            if(!MethodValidator.isValid(addMethod)) {
                available = false;
            }
            else {
                MethodValidator removeValidator = MethodValidator.INSTANCE;
                NullChecks.checkNotNull(removeMethod);
                if(!MethodValidator.isValid(removeMethod)) {
                    available = false;
                }
                else {
                    available = true;
                }
            }

            return Boolean.valueOf(available);
        }
        catch(Throwable thrown) {
            // The throw keyword only lets the compiler see that this branch ends; rethrowUnchecked
            // itself throws the original throwable without wrapping it.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
