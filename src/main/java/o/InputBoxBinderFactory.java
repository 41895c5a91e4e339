/*
 * Builds a new InputBoxBinder on every get call by pulling one value from each of five providers.
 * The constructor is private, so instances come only from the static create method.
 */
package o;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Provider;

public final class InputBoxBinderFactory implements InstanceFactory
{
    private final Provider<AppCompatActivity> activityProvider;
    private final Provider<ManualTurnHandler> clickedProvider;
    private final Provider<DownloadBookHandler> downloadBookProvider;
    private final Provider<BookshelfUpdate> bookshelfProvider;
    private final Provider<Session> stateViewModelProvider;
    
    /**
     * Parameter order is activity, session, download handler, turn handler, bookshelf update,
     * matching InputBoxBinder's constructor.
     */
    private InputBoxBinderFactory(final Provider<AppCompatActivity> activityProvider, final Provider<Session> stateViewModelProvider, final Provider<DownloadBookHandler> downloadBookProvider, final Provider<ManualTurnHandler> clickedProvider, final Provider<BookshelfUpdate> bookshelfProvider) {
        this.activityProvider = activityProvider;
        this.stateViewModelProvider = stateViewModelProvider;
        this.downloadBookProvider = downloadBookProvider;
        this.clickedProvider = clickedProvider;
        this.bookshelfProvider = bookshelfProvider;
    }
    
    /**
     * Arguments are passed straight through in the same order, so callers must supply providers
     * positionally as the constructor expects.
     */
    public static InputBoxBinderFactory create(final Provider<AppCompatActivity> provider, final Provider<Session> provider2, final Provider<DownloadBookHandler> provider3, final Provider<ManualTurnHandler> provider4, final Provider<BookshelfUpdate> provider5) {
        return new InputBoxBinderFactory(provider, provider2, provider3, provider4, provider5);
    }
    
    @Override
    public final Object get() {
        // Each call asks every provider again, so whether dependencies are shared between binders
        // depends on the providers themselves, and the order of the arguments here must stay
        // aligned with InputBoxBinder's constructor.
        return new InputBoxBinder(this.activityProvider.get(), this.stateViewModelProvider.get(), this.downloadBookProvider.get(), this.clickedProvider.get(), this.bookshelfProvider.get());
    }
}
