/*
 * Full-screen dialog for editing the user's Kindle name. The constructor builds a lazy
 * SettingsViewModel that shares the host activity's store, factory and creation extras, so it is
 * the same instance the activity holds. onAttach records an optional parent listener. setupView
 * wires the header and the buttons, and setupViewModel observes the user data to fill the label
 * and the text field. Confirming writes ProfileSettings through the view model, notifies the
 * listener and dismisses. Both setup methods read getBinding, so they rely on the binding already
 * being inflated.
 */
package o;

import app.FragmentKindleEditDialogBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import com.valnotra.reader.epub.ui.databinding.ViewDialogHeaderBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.reader.domain.model.user.ProfileSettings;
import com.valnotra.reader.domain.model.user.User;
import com.valnotra.reader.settings.SettingsViewModel;

import kotlin.Lazy;
import kotlin.Unit;

public final class KindleEditDialogFragment extends BaseBindingDialogFragment<FragmentKindleEditDialogBinding> {
    public static final ConstructorMarker constructorMarker = new ConstructorMarker((byte) 0);
    /**
     * The value is not resolved until first accessed. Accessing it before the fragment is attached
     * fails, because every provider calls requireActivity.
     */
    private final Lazy settingsViewModel;
    private KindleNameChangedListener parentListener;
    private User user;

    public KindleEditDialogFragment() {
        final Fragment fragment = (Fragment) this;
        // The same activity provider feeds both the store and the factory, so both resolve against
        // a single owner.
        final Function0<FragmentActivity> activityProvider =
                (Function0) new KindleEditDialogFragment$ActivityProvider(fragment);
        final Function0<ViewModelProvider.Factory> factoryProvider =
                (Function0) new KindleEditDialogFragment$ViewModelFactory(activityProvider, fragment);
        // The view model is shared with the hosting activity.
        this.settingsViewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment,
                Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                (Function0) new KindleEditDialogFragment$ViewModelStoreProvider(activityProvider), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProvider);
    }

    @Override
    public final int getTheme() {
        // A full-screen style makes the dialog cover the whole screen instead of floating as a
        // small window.
        return com.radaee.R.style.DialogFullscreenStyle;
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentKindleEditDialogBinding> getBindingInflater() {
        return KindleEditDialogFragment$Inflater.INSTANCE;
    }

    @Override
    public final void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        super.onAttach(context);
        final Fragment parentFragment = getParentFragment();
        // Notified only when the parent fragment implements KindleNameChangedListener; otherwise
        // this stays null and a save changes the view model without telling anyone else.
        this.parentListener = ((parentFragment instanceof KindleNameChangedListener)
                ? ((KindleNameChangedListener) parentFragment) : null);
    }

    @Override
    public final void setupView() {
        // The header close button and the cancel button both simply dismiss. Only the confirm
        // button can save.
        final FragmentKindleEditDialogBinding binding = (FragmentKindleEditDialogBinding) getBinding();
        final ViewDialogHeaderBinding headerHolder = binding.headerHolder;
        headerHolder.titleTextView.setText((CharSequence) "Edit your Kindle");
        headerHolder.closeButton.setOnClickListener(v -> onClose(this));
        binding.cancelButton.setOnClickListener(v -> onCancel(this));
        binding.confirmButton.setOnClickListener(v -> saveKindleName(this));
    }

    @Override
    public final void setupViewModel() {
        final LiveData<User> userLiveData = (LiveData<User>) ((SettingsViewModel) this.settingsViewModel.getValue()).getUserData();
        // The observer is tied to the view lifecycle, so it stops when the dialog's view is
        // destroyed, even if the fragment itself survives. Each emission also overwrites whatever
        // the user has typed in the name field.
        userLiveData.observe((LifecycleOwner) this.getViewLifecycleOwner(), (Observer) new KindleEditDialogFragment$UserObserver((Function1<User, Unit>) user -> {
            this.user = user;
            final FragmentKindleEditDialogBinding binding = (FragmentKindleEditDialogBinding) this.getBinding();
            String externalId;
            if (user != null) {
                externalId = user.getExternalId();
            } else {
                externalId = null;
            }
            // A null user or a missing external id is formatted as an empty string, so the label
            // never shows the text "null".
            binding.label2TextView.setText((CharSequence) this.getString(com.valnotra.android.reader.R.string.settings_kindle_label_2, new Object[]{(externalId != null) ? externalId : ""}));
            final FragmentKindleEditDialogBinding binding2 = (FragmentKindleEditDialogBinding) this.getBinding();
            String kindleName;
            if (user != null) {
                kindleName = user.getKindleName();
            } else {
                kindleName = null;
            }
            // The name field falls back to an empty string in the same way. A user without a
            // Kindle name gets an empty field, and confirming it saves nothing.
            binding2.kindleNameEditText.setText((CharSequence) ((kindleName != null) ? kindleName : ""));
            return Unit.INSTANCE;
        }));
    }

    /**
     * Reads the field as typed. Empty text is ignored and the dialog stays open, so it cannot
     * clear the name. Otherwise, for example with "Bob's Kindle", the view model is updated first,
     * then the parent listener (if any) gets the same string, and only then is the dialog
     * dismissed.
     */
    public static void saveKindleName(final KindleEditDialogFragment dialogFragment) {
        final String value = ((FragmentKindleEditDialogBinding) dialogFragment.getBinding()).kindleNameEditText.getText().toString();
        if (((CharSequence) value).length() != 0) {
            final SettingsViewModel settingsViewModel = (SettingsViewModel) dialogFragment.settingsViewModel.getValue();
            // The new ProfileSettings is built from the name alone.
            final ProfileSettings profileSettings = new ProfileSettings(value);
            settingsViewModel.updateProfileSettings(profileSettings);
            final KindleNameChangedListener parentListener = dialogFragment.parentListener;
            if (parentListener != null) {
                parentListener.onKindleNameChanged(value);
            }
            dialogFragment.dismiss();
        }
    }

    /**
     * Closes the dialog without reading the field, so unsaved edits are dropped.
     */
    public static void onClose(final KindleEditDialogFragment dialogFragment) {
        dialogFragment.dismiss();
    }

    /**
     * Behaves the same as the close button: it dismisses without saving.
     */
    public static void onCancel(final KindleEditDialogFragment dialogFragment) {
        dialogFragment.dismiss();
    }

    /**
     * The private constructor leaves the byte-taking constructor as the only public way to create
     * an instance. The single instance is held in the constructorMarker field.
     */
    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(final byte b) {
            this();
        }
    }
}
