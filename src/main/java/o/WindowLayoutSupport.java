/*
 * A Provider whose invoke answers, as a Boolean, whether the layout component accessor can be
 * used. It loads WindowExtensions through the parent's loader and the component class through the
 * extensions' own class loader. Both ReflectionChecks tests must pass for the answer to be true.
 */
package o;

import java.lang.reflect.Method;

/**
 * Checks through reflection whether the window extensions offer
 * <code>getWindowLayoutComponent()</code> for the layout component class.
 */
public final class WindowLayoutSupport implements Provider {
	public final ExtensionLoaders extensions;
	
	public WindowLayoutSupport(final ExtensionLoaders extensions) {
		super();
		this.extensions = extensions;
	}
	
	@Override
	public final Object invoke() {
		try {
			final ExtensionLoaders extensions = this.extensions;
			final Class<?> windowExtensions = extensions.parent.loader.loadClass("androidx.window.extensions.WindowExtensions");
			Checks.checkNotNull(windowExtensions, "");
			
			// A missing method throws NoSuchMethodException, which escapes through sneakyThrow
			// like a missing class does, instead of yielding false.
			final Method getComponent = windowExtensions.getMethod("getWindowLayoutComponent");
			
			final Class<?> component = extensions.classLoader.loadClass("androidx.window.extensions.layout.WindowLayoutComponent");
			Checks.checkNotNull(component, "");
			
			return ReflectionChecks.INSTANCE.supportsMethod(getComponent)
					&& ReflectionChecks.INSTANCE.returnsType(getComponent, component);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws E {
		throw (E) thrown;
	}
}
