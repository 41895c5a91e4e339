/*
 * Creates a new BookshelfWorkMode on every get() call, taking the Extension from the provider
 * then, not at construction.
 */
package app;

import javax.inject.Provider;

public final class BookshelfWorkModeFactory implements InjectionFactory {
    private final Provider<Extension> extensionProvider;

    private BookshelfWorkModeFactory(Provider<Extension> provider) {
        this.extensionProvider = provider;
    }

    /**
     * Only way to build one, since the constructor is private.
     */
    public static BookshelfWorkModeFactory create(Provider<Extension> provider) {
        return new BookshelfWorkModeFactory(provider);
    }

    @Override
    public final Object get() {
        Extension extension = this.extensionProvider.get();
        return new BookshelfWorkMode(extension);
    }
}
