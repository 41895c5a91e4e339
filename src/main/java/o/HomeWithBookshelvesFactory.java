/*
 * Builds a new HomeWithBookshelvesEpoxyController on every get call, pulling one value from each
 * of the seven providers stored at construction. Outside code obtains a factory only through
 * create, which keeps the providers as given. Nothing is cached here: each get asks every provider
 * again, so whether the controller's dependencies are shared or fresh depends entirely on what
 * those providers return.
 */
package o;

import javax.inject.Provider;

public final class HomeWithBookshelvesFactory implements InstanceFactory {

    private final Provider<ScrollHandler> scrollProvider;
    private final Provider<BookshelfUpdateHandler> updateProvider;
    private final Provider<BookshelfRefreshHandler> refreshProvider;
    private final Provider<BookshelvesRequestHandler> requestBookshelvesProvider;
    private final Provider<BookshelfWorkMode> workModeProvider;
    private final Provider<CurrentlyReadingCarousel> carouselProvider;
    private final Provider<Boolean> booleanProvider;

    private HomeWithBookshelvesFactory(Provider<ScrollHandler> scrollProvider,
            Provider<BookshelfUpdateHandler> updateProvider,
            Provider<BookshelfRefreshHandler> refreshProvider,
            Provider<BookshelvesRequestHandler> requestBookshelvesProvider,
            Provider<BookshelfWorkMode> workModeProvider,
            Provider<CurrentlyReadingCarousel> carouselProvider,
            Provider<Boolean> booleanProvider) {
        this.scrollProvider = scrollProvider;
        this.updateProvider = updateProvider;
        this.refreshProvider = refreshProvider;
        this.requestBookshelvesProvider = requestBookshelvesProvider;
        this.workModeProvider = workModeProvider;
        this.carouselProvider = carouselProvider;
        this.booleanProvider = booleanProvider;
    }

    /**
     * Arguments map by position: provider feeds the scroll handler, provider1 the update handler,
     * and so on through provider6, the Boolean flag.
     */
    public static HomeWithBookshelvesFactory create(Provider<ScrollHandler> provider,
                                  Provider<BookshelfUpdateHandler> provider1,
                                  Provider<BookshelfRefreshHandler> provider2,
                                  Provider<BookshelvesRequestHandler> provider3,
                                  Provider<BookshelfWorkMode> provider4,
                                  Provider<CurrentlyReadingCarousel> provider5,
                                  Provider<Boolean> provider6) {
        return new HomeWithBookshelvesFactory(provider, provider1, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Each call returns a distinct controller object, even when the providers hand back the same
     * dependencies.
     */
    @Override
    public final Object get() {
        // Providers are queried in field order, scroll first and the flag last, and their results
        // are passed to the controller constructor in that same order.
        return new HomeWithBookshelvesEpoxyController(
                scrollProvider.get(),
                updateProvider.get(),
                refreshProvider.get(),
                requestBookshelvesProvider.get(),
                workModeProvider.get(),
                carouselProvider.get(),
                booleanProvider.get().booleanValue()
        );
    }
}
