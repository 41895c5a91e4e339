/*
 * Shows one library passed in navigation arguments. It fills the toolbar title, cover, name and
 * description, and shows a join button only for libraries not yet joined. Joining goes through a
 * LibrariesViewModel held in the host activity's ViewModelStore and built by a Koin factory.
 * setupViewModel observes two one-shot events: a join result, which marks the argument library
 * joined and navigates on, and an error message id, which is shown as a toast.
 */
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

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;
import app.LibraryDetailBinding;
import app.LibraryDetailFragmentArgs;
import com.bumptech.glide.Glide;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class LibraryDetailFragment extends BindingFragment<LibraryDetailBinding> implements KoinComponent {
    /**
     * Arguments are parsed lazily from requireArguments, so the first getValue throws if the
     * fragment has no arguments.
     */
    private final NavArgsLazy<LibraryDetailFragmentArgs> libraryArgs;
    /**
     * Resolved against the activity's ViewModelStore, so fragments of the same activity share one
     * LibrariesViewModel.
     */
    private final Lazy viewModelLazy;

    public LibraryDetailFragment() {
        super(com.valnotra.android.reader.R.layout.fragment_library_detail);
        Fragment fragment = (Fragment) this;
        this.libraryArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(LibraryDetailFragmentArgs.class), fragment::requireArguments);
        Function0<androidx.fragment.app.FragmentActivity> activityProvider = fragment::requireActivity;
        // The factory comes from Koin, with the activity as owner and this fragment's Koin scope.
        Function0<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider = () -> GetViewModelFactoryKt.getViewModelFactory(activityProvider.invoke(), Reflection.getOrCreateKotlinClass(LibrariesViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope(fragment));
        // The store, creation extras and factory providers all call requireActivity, so the view
        // model must first be read while the fragment is attached.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(LibrariesViewModel.class), () -> activityProvider.invoke().getViewModelStore(), () -> activityProvider.invoke().getDefaultViewModelCreationExtras(), viewModelFactoryProvider);
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, LibraryDetailBinding> getBindingInflater() {
        // Returns the shared singleton reference to LibraryDetailBinding.inflate.
        return BindingInflater.instance;
    }

    @Override
    public final void setupView() {
        View view;
        boolean showJoin;
        LibraryDetailBinding binding = getBinding();
        // The toolbar's navigation icon pops back through the NavController.
        binding.toolbar.setNavigationOnClickListener(v -> navigateUp(this));
        binding.toolbarTitleTextView.setText(((LibraryDetailFragmentArgs) this.libraryArgs.getValue()).library.getName());
        Library library = ((LibraryDetailFragmentArgs) this.libraryArgs.getValue()).library;
        ImageView imageView = binding.coverImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "");
        // Glide loads the logo URL into the cover image asynchronously.
        Glide.with(imageView).load(library.getLogoUrl()).into(imageView);
        binding.nameTextView.setText(library.getName());
        binding.descriptionTextView.setText(library.getDescription());
        view = binding.joinButton;
        // A click sends the argument library to the view model's joinLibrary.
        view.setOnClickListener(v -> joinLibrary(this));
        // The button is VISIBLE only for a library not yet joined, otherwise GONE.
        if (!((LibraryDetailFragmentArgs) this.libraryArgs.getValue()).library.getJoined()) {
            showJoin = true;
        } else {
            showJoin = false;
        }
        Intrinsics.checkNotNullExpressionValue(view, "");
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        int visibility = View.GONE;
        if (showJoin) {
            visibility = View.VISIBLE;
        }
        view.setVisibility(visibility);
    }

    @Override
    public final void setupViewModel() {
        LibrariesViewModel viewModel = (LibrariesViewModel) this.viewModelLazy.getValue();
        final LibraryDetailFragment libraryDetailFragment = this;
        ((androidx.lifecycle.LiveData<SingleEvent<Boolean>>) viewModel.getLibraryJoined()).observe(getViewLifecycleOwner(), (Observer<SingleEvent<Boolean>>) singleEvent -> {
            Object contentValue;
            // Each event is consumed once: an already handled event yields null, so a redelivered
            // event does nothing.
            if (singleEvent.hasBeenHandled) {
                contentValue = null;
            } else {
                singleEvent.hasBeenHandled = true;
                contentValue = singleEvent.content;
            }
            // Any non-null Boolean, true or false, takes this branch.
            if (((Boolean) contentValue) != null) {
                Library library = ((LibraryDetailFragmentArgs) libraryDetailFragment.libraryArgs.getValue()).library;
                // Marks the argument library joined in place before navigating, so the next screen
                // receives it with joined set to true.
                library.setJoined(true);
                Unit unit = Unit.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(library, "");
                libraryDetailFragment.navigate(new LibraryDetailDirections.ActionJoined(library));
            }
        });
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), (Observer<SingleEvent<Object>>) singleEvent -> {
            Object contentValue;
            if (!singleEvent.hasBeenHandled) {
                singleEvent.hasBeenHandled = true;
                contentValue = singleEvent.content;
            } else {
                contentValue = null;
            }
            // Already handled or null content shows nothing; the content must be an Integer.
            Integer num = (Integer) contentValue;
            if (num != null) {
                // Skipped when the fragment has no context. The content is a string resource id,
                // shown with LENGTH_LONG.
                final Context context = libraryDetailFragment.getContext();
                if (context != null) {
                    final int intValue = num.intValue();
                    Intrinsics.checkNotNullExpressionValue(context, "");
                    final Toast makeText = Toast.makeText(context, intValue, Toast.LENGTH_LONG);
                    Intrinsics.checkNotNullExpressionValue(makeText, "");
                    makeText.show();
                }
            }
        });
    }

    /**
     * Static helper used by the join button's click listener.
     */
    public static void joinLibrary(LibraryDetailFragment libraryDetailFragment) {
        ((LibrariesViewModel) libraryDetailFragment.viewModelLazy.getValue()).joinLibrary(((LibraryDetailFragmentArgs) libraryDetailFragment.libraryArgs.getValue()).library);
    }

    public static void navigateUp(LibraryDetailFragment libraryDetailFragment) {
        // navigateUp goes back on the NavController found from this fragment.
        FragmentKt.findNavController(libraryDetailFragment).navigateUp();
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
