/*
 * Fragment shown when the bookshelf has no books: it greets the user by name and offers buttons
 * that lead to the store, the libraries and, when a boolean resource allows it, a book upload
 * dialog. getBindingInflater supplies the singleton inflater to the BindingFragment base class.
 * The user name comes from a SessionProvider that Koin resolves lazily on first use. Store and
 * libraries clicks are forwarded to the hosting activity, which must implement
 * MenuItemClickListener.
 */
package com.valnotra.reader.bookshelf.bookshelves;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.valnotra.common.base.MenuItem;
import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfNoBooksBinding;
import com.valnotra.reader.bookshelf.upload.BookUploadDialogFragment;
import o.BindingFragment;
import com.valnotra.android.reader.menu.MenuItemClickListener;
import com.valnotra.reader.domain.session.SessionProvider;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;
import org.koin.mp.KoinPlatformTools;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BookshelfNoBooksFragment
    extends BindingFragment<FragmentBookshelfNoBooksBinding>
    implements KoinComponent {
    public static final String TAG = "BookshelfNoBooksFragment";
    public static final Companion Companion = new Companion(null);

    public BookshelfNoBooksFragment() {
        super(R.layout.fragment_bookshelf_no_books);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentBookshelfNoBooksBinding> getBindingInflater() {
        return BookshelfNoBooksBindingInflater.INSTANCE;
    }

    // Resolved from the component's own scope when it has one, otherwise from the root scope
    private final Lazy sessionProvider$delegate = LazyKt.lazy(
        KoinPlatformTools.INSTANCE.defaultLazyMode(),
        new Function0<SessionProvider>() {
            @Override
            public SessionProvider invoke() {
                KoinComponent owner = BookshelfNoBooksFragment.this;
                Scope scope = owner instanceof KoinScopeComponent ?
                        ((KoinScopeComponent) owner).getScope() : owner.getKoin().getScopeRegistry().getRootScope();
                // With null qualifier and parameters, the unqualified SessionProvider definition
                // is fetched, and Koin throws if none is registered in that scope.
                return scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null);
            }
        }
    );

    /**
     * The first call runs the Koin lookup, and later calls return the same cached instance from
     * the Lazy.
     */
    private SessionProvider getLocatedSessionProvider() {
        return (SessionProvider) sessionProvider$delegate.getValue();
    }

    /**
     * Nothing to prepare, because this screen has no view model.
     */
    @Override
    public void setupViewModel() {
    }

    @Override
    public void setupView() {
        final FragmentBookshelfNoBooksBinding binding = getBinding();
        setupWelcomeLabel(binding);

        // When the flag is false, the upload button keeps the visibility the layout gives it and
        // gets no click listener.
        if (getResources().getBoolean(R.bool.upload_feature_enabled)) {
            final BookshelfNoBooksFragment fragment = BookshelfNoBooksFragment.this;
            binding.uploadButton.setVisibility(View.VISIBLE);
            binding.uploadButton.setOnClickListener(clickedView -> {
                // Shown through the child fragment manager so the dialog's lifecycle is tied to
                // this fragment, under the tag BookUploadFragment.
                BookUploadDialogFragment.Companion
                        .newInstance()
                        .show(fragment.getChildFragmentManager(), "BookUploadFragment");
            });
        }

        final BookshelfNoBooksFragment fragment = BookshelfNoBooksFragment.this;
        binding.storeButton.setOnClickListener(clickedView -> {
            fragment.openMenuItem(MenuItem.STORE);
        });
        binding.librariesButton.setOnClickListener(clickedView -> {
            fragment.openMenuItem(MenuItem.LIBRARIES);
        });
    }

    private void setupWelcomeLabel(final FragmentBookshelfNoBooksBinding binding) {
        // Formats the welcome title with the session user name, and this is the only place that
        // forces the lazy SessionProvider lookup.
        String welcomeText = getString(R.string.bookshelf_welcome_title, getLocatedSessionProvider().getUserName());
        binding.welcomeLabelTextView.setText(welcomeText);
    }

    private void openMenuItem(final MenuItem menuItem) {
        // requireActivity throws if the fragment is not attached, and the cast throws
        // ClassCastException if the host does not implement MenuItemClickListener.
        FragmentActivity activity = requireActivity();
        ((MenuItemClickListener) activity).onMenuItemClicked(menuItem);
    }

    @Override
    public Koin getKoin() {
        // Uses the global default Koin context, which must already be started before the lazy
        // session lookup runs.
        return KoinPlatformTools.INSTANCE.defaultContext().get();
    }

    public static final class Companion {
        private Companion() {
        }

        public BookshelfNoBooksFragment newInstance() {
            return new BookshelfNoBooksFragment();
        }

        /**
         * This marker constructor only chains to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
