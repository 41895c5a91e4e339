/*
 * Delivers cover image bytes to a callback, either from a local file or from an image URL loaded
 * with Glide. A file path is read synchronously. A missing or unopenable file is reported through
 * an exception reporter resolved lazily from Koin, and the callback then gets null. For a URL,
 * Glide delivers a bitmap, and the conversion to bytes plus the callback run in a coroutine on the
 * shared static scope through CoverSaveContinuation. With neither source, the callback gets null
 * immediately.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Lazy;
import kotlin.Unit;

public final class CoverImageLoader implements removeUpdatedBook {
    /**
     * Sole instance; it also serves as the Koin component against which the reporter lookup runs.
     */
    public static final CoverImageLoader INSTANCE = new CoverImageLoader();
    /**
     * Scope shared by every URL load; each delivered bitmap launches its conversion coroutine
     * here.
     */
    private static final BookshelfBookListDelegatespecialinlinedsharedViewModeldefault6 scope = BookshelfBookListDelegatespecialinlinedsharedViewModeldefault8.scopeOf((fixPrefixAlignment) BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedlaunchAndRepeatOnStarted11.onTransact());
    /**
     * Read only in the missing-file path, so the Koin lookup waits until the first failure.
     */
    private static final Lazy reporterDelegate;

    static {
        removeUpdatedBook koinComponent = (removeUpdatedBook) INSTANCE;
        accessgetSyncSeriesUseCasep platformTools = accessgetSyncSeriesUseCasep.onTransact;
        // Resolves the exception reporter from Koin on first access.
        final class KoinLookup extends accessgetBookshelfp implements BookListUiConfig {
            private final removeUpdatedBook component;
            private final accessgetBookRepositoryp qualifier;
            private final BookListUiConfig parameters;

            KoinLookup(removeUpdatedBook component) {
                super(0);
                this.component = component;
                this.qualifier = null;
                this.parameters = null;
            }

            @Override
            public final Object invoke() {
                removeUpdatedBook component = this.component;
                accessgetBookRepositoryp qualifier = this.qualifier;
                BookListUiConfig parameters = this.parameters;
                // Uses the component's own lookup source when it has one, otherwise the one
                // reached through getKoin. It asks for the hasAnyOfTheFlags type with no qualifier
                // or parameters.
                return (component instanceof removeUpdatedBookByUploadId
                        ? ((removeUpdatedBookByUploadId) component).getDefaultImpl() : component.getKoin().onTransact.asInterface)
                        .asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(hasAnyOfTheFlags.class),
                        qualifier, parameters);
            }
        }
        // Wraps the lookup in a Lazy built with the default lazy mode, so resolution is deferred
        // until getValue.
        reporterDelegate = ReaderInitStateGeneral.getDefaultImpl(accessgetSyncSeriesUseCasep.defaultLazyMode(), (BookListUiConfig) new KoinLookup(koinComponent));
    }

    private CoverImageLoader() {
    }

    public static final BookshelfBookListDelegatespecialinlinedsharedViewModeldefault6 getScope() {
        return scope;
    }

    public static void loadCover(Context context, String imageUrl, String coverId, getOnPerformSearch<? super byte[], Unit> callback) throws IOException {
        accessgetBookshelfViewModel.onTransact(context, "");
        accessgetBookshelfViewModel.onTransact(callback, "");
        // A local path takes priority over the URL when both are given.
        if (coverId != null) {
            try {
                File file = new File(coverId);
                accessgetBookshelfViewModel.onTransact(file, "");
                byte[] bytes;
                // Try-with-resources closes the stream before the callback runs.
                try (InputStream stream = new FileInputStream(file)) {
                    bytes = InputStreams.readBytes(stream);
                }
                Unit unit = callback.invoke(bytes);
                return;
            } catch (FileNotFoundException e) {
                ((hasAnyOfTheFlags) reporterDelegate.getValue()).reportException((Exception) e);
                Unit unit = callback.invoke(null);
                return;
            }
        } else if (imageUrl != null) {
            onModelUnbound request = Glide.getDefaultImpl(context).getDefaultImpl().onTransact(Uri.parse(imageUrl));
            // The placeholder hook ignores its drawable, so only a delivered bitmap leads to the
            // callback.
            request.getDefaultImpl((prepareNavigation) new lambdaonCreate3() {
                @Override
                public final void showIcon(Drawable placeholder) {
                }

                @Override
                public final void onTransact(Object resource) {
                    Bitmap bitmap = (Bitmap) resource;
                    accessgetBookshelfViewModel.onTransact(bitmap, "");
                    // Conversion and callback run in a coroutine on the shared scope rather than
                    // inside this resource callback.
                    BookshelfBookListDelegateExternalSyntheticLambda1.launch(CoverImageLoader.getScope(), null, null, (getBook) new CoverSaveContinuation(callback, bitmap, null), 3);
                }
            }, null, request, isAppUpdateCheckRequired.onTransact());
            return;
        } else {
            callback.invoke(null);
            return;
        }
    }

    @Override
    public final getUpdatedBooks getKoin() {
        accessgetSyncSeriesUseCasep platformTools = accessgetSyncSeriesUseCasep.onTransact;
        // Supplies the Koin instance used when the reporter lookup falls back to getKoin.
        return accessgetSyncSeriesUseCasep.asBinder().getDefaultImpl();
    }
}
