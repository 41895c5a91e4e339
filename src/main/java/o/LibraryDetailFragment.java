package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.valnotra.common.utils.SingleEvent;
import com.valnotra.reader.domain.model.libraries.Library;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * Shows the single library passed in the navigation arguments. The join button is shown only while
 * that library is not yet joined.
 */
public final class LibraryDetailFragment extends BaseBindingFragment<LibraryDetailBinding> implements KoinAware {
    private final NavArgumentsLazy libraryArgs;
    private final Lazy viewModelLazy;

    public LibraryDetailFragment() {
        super(com.valnotra.android.reader.R.layout.fragment_library_detail);
        Fragment fragment = (Fragment) this;
        // Arguments are read lazily from the fragment's Bundle. A fragment created without
        // arguments fails on first access.
        this.libraryArgs = new NavArgumentsLazy(KotlinClasses.of(LibraryDetailArgs.class), (NoArgFunction) new FragmentArgumentsProvider(fragment));
        NoArgFunction<androidx.fragment.app.FragmentActivity> activityProvider = (NoArgFunction) new ActivityProvider(fragment);
        NoArgFunction<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider = (NoArgFunction) new ViewModelFactoryProvider(activityProvider, fragment);
        // Both the ViewModelStore and the factory come from the host activity through
        // activityProvider, not from this fragment.
        this.viewModelLazy = ViewModelLazies.create(fragment, KotlinClasses.of(LibraryDetailViewModel.class), (NoArgFunction) new ViewModelStoreProvider(activityProvider), viewModelFactoryProvider);
    }

    @Override
    public final ThreeArgFunction<LayoutInflater, ViewGroup, Boolean, LibraryDetailBinding> getBindingInflater() {
        return (ThreeArgFunction) BindingInflater.instance;
    }

    @Override
    public final void setupView() {
        View view;
        boolean showJoin;
        LibraryDetailBinding binding = getBinding();
        binding.toolbar.setNavigationOnClickListener(new BackClickListener(this));
        binding.toolbarTitleTextView.setText(((LibraryDetailArgs) this.libraryArgs.getValue()).library.getName());
        Library library = ((LibraryDetailArgs) this.libraryArgs.getValue()).library;
        ImageView imageView = binding.logoImageView;
        Checks.checkNotNullValue(imageView, "");
        RemoteImages.load(imageView, library.getLogoUrl());
        binding.nameTextView.setText(library.getName());
        binding.descriptionTextView.setText(library.getDescription());
        view = binding.joinButton;
        view.setOnClickListener(new JoinClickListener(this));
        // The button is VISIBLE (0) only for a library not yet joined, otherwise GONE (8).
        if (!((LibraryDetailArgs) this.libraryArgs.getValue()).library.getJoined()) {
            showJoin = true;
        } else {
            showJoin = false;
        }
        Checks.checkNotNullArgument(view, "");
        int visibility = 8;
        if (showJoin) {
            visibility = 0;
        }
        view.setVisibility(visibility);
    }

    @Override
    public final void setupViewModel() {
        LibraryDetailViewModel viewModel = (LibraryDetailViewModel) this.viewModelLazy.getValue();
        final LibraryDetailFragment libraryDetailFragment = this;
        ((androidx.lifecycle.LiveData) viewModel.joinedEvent).observe(getViewLifecycleOwner(), (Observer) new ObserverWrapper((OneArgFunction<SingleEvent, Unit>) singleEvent -> {
            Object contentValue;
            // A SingleEvent is consumed once. When LiveData replays the last value to a new view
            // lifecycle, it is already handled, yields null and does nothing.
            if (singleEvent.hasBeenHandled) {
                contentValue = null;
            } else {
                singleEvent.hasBeenHandled = true;
                contentValue = singleEvent.content;
            }
            // Only the presence of the content is checked, so true and false both navigate.
            if (((Boolean) contentValue) != null) {
                LibraryDetailDirections.Companion companion = LibraryDetailDirections.companion;
                Library library = ((LibraryDetailArgs) libraryDetailFragment.libraryArgs.getValue()).library;
                // The library is marked joined before it is handed to ActionJoined, so the
                // destination receives joined = true.
                library.setJoined(true);
                Unit unit = Unit.INSTANCE;
                Checks.checkNotNullArgument(library, "");
                libraryDetailFragment.navigate((NavigationTarget) new LibraryDetailDirections.ActionJoined(library));
            }
            return Unit.INSTANCE;
        }));
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), (Observer) new ObserverWrapper((OneArgFunction<SingleEvent, Unit>) singleEvent -> {
            Object contentValue;
            if (!singleEvent.hasBeenHandled) {
                singleEvent.hasBeenHandled = true;
                contentValue = singleEvent.content;
            } else {
                contentValue = null;
            }
            Integer num = (Integer) contentValue;
            if (num != null) {
                // Skipped when the fragment has no context. The content is a string resource id,
                // shown with duration 1 (LENGTH_LONG).
                final Context context = libraryDetailFragment.getContext();
                if (context != null) {
                    final int intValue = num.intValue();
                    Checks.checkNotNullArgument(context, "");
                    final Toast makeText = Toast.makeText(context, intValue, 1);
                    Checks.checkNotNullValue(makeText, "");
                    makeText.show();
                }
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * Asks the view model to join the library from the navigation arguments.
     */
    public static void bindLibrary(LibraryDetailFragment libraryDetailFragment) {
        ((LibraryDetailViewModel) libraryDetailFragment.viewModelLazy.getValue()).joinLibrary(((LibraryDetailArgs) libraryDetailFragment.libraryArgs.getValue()).library);
    }

    public static void refreshView(LibraryDetailFragment libraryDetailFragment) {
        // Leaves this screen by navigating up one destination.
        NavControllers.of(libraryDetailFragment).navigateUp();
    }

    @Override
    public final KoinContainer getKoin() {
        KoinPlatform instance = KoinPlatform.instance;
        return KoinPlatform.defaultContext().get();
    }
}
