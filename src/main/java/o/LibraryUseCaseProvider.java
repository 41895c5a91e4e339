package o;

import com.valnotra.reader.domain.usecase.book.DownloadBookUseCase;
import com.valnotra.reader.domain.usecase.book.GetBookUseCase;
import com.valnotra.reader.domain.usecase.libraries.BorrowLibraryBookUseCase;
import com.valnotra.reader.domain.usecase.libraries.GetLibrariesUseCase;
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBookAuthorsUseCase;
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBookCategoriesUseCase;
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBookTagsUseCase;
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBookUseCase;
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBooksUseCase;
import com.valnotra.reader.domain.usecase.libraries.GetLibraryCategoriesUseCase;
import com.valnotra.reader.domain.usecase.libraries.GetLibraryCategoryBooksUseCase;
import com.valnotra.reader.domain.usecase.libraries.GetLibraryRelatedBooksUseCase;
import com.valnotra.reader.domain.usecase.libraries.JoinLibraryUseCase;
import com.valnotra.reader.domain.usecase.libraries.LeaveLibraryUseCase;
import com.valnotra.reader.domain.usecase.user.GetUserSettingsUseCase;

import java.util.List;

import kotlin.Unit;

/**
 * Holds one process-wide ServiceHost, built once in the static initializer, that carries the
 * factories for LibraryUseCases and BookUseCases.
 */
public final class LibraryUseCaseProvider {
    private static final ServiceHost INSTANCE;

    /**
     * Class initialization runs the registration before this can be called, so callers never see a
     * host that lacks either factory.
     */
    public static final ServiceHost getInstance()
    {
        return INSTANCE;
    }

    static 
    {
        // Registers factories that build the library and book use-case holders from the scope.
        Action action = (Action<ServiceHost, Unit>) host -> {
            Check.checkNotNull(host, "");
            
            // Dependencies are resolved from the requesting scope each time LibraryUseCases is
            // built, not when the factory is registered. Each lookup is cast to the type of its
            // constructor slot, so the argument order must match the LibraryUseCases constructor
            // exactly.
            ProviderFactory config = (ProviderFactory<ServiceScope, ServiceParameters, LibraryUseCases>) (provider, args) -> {
                Check.checkNotNull(provider, "");
                Check.checkNotNull(args, "");
                return new LibraryUseCases(
                    (BookDataSource)provider.get(ServiceLocator.resolve(BookDataSource.class), null, null),
                    (ReaderDataSource)provider.get(ServiceLocator.resolve(ReaderDataSource.class), null, null),
                    (PageDataSource)provider.get(ServiceLocator.resolve(PageDataSource.class), null, null), 
                    (OverlayDataSource)provider.get(ServiceLocator.resolve(OverlayDataSource.class), null, null),
                    (FlagDataSource)provider.get(ServiceLocator.resolve(FlagDataSource.class), null, null), 
                    (LogSink)provider.get(ServiceLocator.resolve(LogSink.class), null, null),
                    (GetLibrariesUseCase)provider.get(ServiceLocator.resolve(GetLibrariesUseCase.class), null, null),
                    (GetLibraryCategoriesUseCase)provider.get(ServiceLocator.resolve(GetLibraryCategoriesUseCase.class), null, null),
                    (GetLibraryCategoryBooksUseCase)provider.get(ServiceLocator.resolve(GetLibraryCategoryBooksUseCase.class), null, null), 
                    (BorrowLibraryBookUseCase)provider.get(ServiceLocator.resolve(BorrowLibraryBookUseCase.class), null, null), 
                    (DownloadBookUseCase)provider.get(ServiceLocator.resolve(DownloadBookUseCase.class), null, null),
                    (GetLibraryBookUseCase)provider.get(ServiceLocator.resolve(GetLibraryBookUseCase.class), null, null),
                    (GetLibraryRelatedBooksUseCase)provider.get(ServiceLocator.resolve(GetLibraryRelatedBooksUseCase.class), null, null), 
                    (GetBookUseCase)provider.get(ServiceLocator.resolve(GetBookUseCase.class), null, null),
                    (GetLibraryBooksUseCase)provider.get(ServiceLocator.resolve(GetLibraryBooksUseCase.class), null, null), 
                    (JoinLibraryUseCase)provider.get(ServiceLocator.resolve(JoinLibraryUseCase.class), null, null), 
                    (LeaveLibraryUseCase)provider.get(ServiceLocator.resolve(LeaveLibraryUseCase.class), null, null),
                    (GetUserSettingsUseCase)provider.get(ServiceLocator.resolve(GetUserSettingsUseCase.class), null, null)
                );
            };
            // The factory is registered under the LibraryUseCases descriptor, so lookups for that
            // type reach this config.
            ServiceDescriptor descriptor = ServiceLocator.resolve(LibraryUseCases.class);
            ServiceRequest request = new ServiceRequest(ServiceBinder.getInstance(), descriptor, null, config, ServiceFactory.Factory, ReaderThemeColors.getDefaultImpl());
            ServiceRequestWrapper wrapper = new ServiceRequestWrapper(request);
            host.register(wrapper);
            new ServiceRegistration(host, wrapper);
            
            // Same pattern for BookUseCases: four dependencies, resolved per build and passed in
            // constructor order.
            ProviderFactory config_1 = (ProviderFactory<ServiceScope, ServiceParameters, BookUseCases>) (provider, args) -> {
                Check.checkNotNull(provider, "");
                Check.checkNotNull(args, "");
                return new BookUseCases(
                    (BookDataSource)provider.get(ServiceLocator.resolve(BookDataSource.class), null, null),
                    (GetLibraryBookCategoriesUseCase)provider.get(ServiceLocator.resolve(GetLibraryBookCategoriesUseCase.class), null, null),
                    (GetLibraryBookTagsUseCase)provider.get(ServiceLocator.resolve(GetLibraryBookTagsUseCase.class), null, null), 
                    (GetLibraryBookAuthorsUseCase)provider.get(ServiceLocator.resolve(GetLibraryBookAuthorsUseCase.class), null, null)
                );
            };
            ServiceDescriptor descriptor_1 = ServiceLocator.resolve(BookUseCases.class);
            ServiceRequest request_1 = new ServiceRequest(ServiceBinder.getInstance(), descriptor_1, null, config_1, ServiceFactory.Factory, ReaderThemeColors.getDefaultImpl());
            ServiceRequestWrapper wrapper_1 = new ServiceRequestWrapper(request_1);
            host.register(wrapper_1);
            new ServiceRegistration(host, wrapper_1);
            return Unit.INSTANCE;
        };


        Check.checkNotNull(action, "");
        // INSTANCE is assigned only after both factories are registered. If registration throws,
        // class initialization fails instead of publishing a partly filled host.
        ServiceHost host = new ServiceHost(false);
        action.invoke(host);
        INSTANCE = host;
    }
}
