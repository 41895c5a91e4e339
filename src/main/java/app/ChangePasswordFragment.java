/*
 * Password-change screen backed by a SettingsViewModel that lives in the host activity's store and
 * is built by a Koin factory. setupView makes each password field toggle the save button and clear
 * its own error, and wires the save button to onSaveClick. setupViewModel caches the latest User
 * and watches a one-shot user event. On save, the cached User takes both typed passwords and goes
 * to updateUser while a loading view shows. When the event delivers a User, the loading view
 * hides, navigation goes up and the host hides its sub-menu.
 */
package app;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import com.valnotra.common.base.OnMenuIconClickListener;
import com.valnotra.common.model.theme.AppThemeType;
import com.valnotra.reader.settings.databinding.FragmentChangePasswordBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import o.BindingFragment;
import o.ItemDelegateTextWatcher;
import o.ThemeModes;
import o.ViewStyles;
import o.SubMenuHost;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.valnotra.common.utils.SingleEvent;
import com.valnotra.reader.domain.model.user.User;
import com.valnotra.reader.settings.SettingsViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Lazy;
import kotlin.Unit;

public final class ChangePasswordFragment extends BindingFragment<FragmentChangePasswordBinding> implements KoinComponent {
    /**
     * Latest User from getUserData; it is null until a value arrives, and while it is null a save
     * tap does nothing.
     */
    private User user;
    /**
     * Created on first getValue; its store and creation extras come from the host activity, so the
     * view model outlives this fragment's view.
     */
    private final Lazy settingsViewModel$delegate;

    static {
        new ChangePasswordFragment.Companion((byte) 0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public ChangePasswordFragment() {
        super(com.valnotra.android.reader.R.layout.fragment_change_password);
        final Fragment fragment = this;
        // One activity producer feeds both the store producer and the factory producer, so the
        // store and the factory refer to the same owner.
        ChangePasswordFragment$ActivityProducer activityProducer = new ChangePasswordFragment$ActivityProducer(fragment);
        ChangePasswordFragment$FactoryProducer factoryProducer = new ChangePasswordFragment$FactoryProducer(activityProducer, fragment);
        this.settingsViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ChangePasswordFragment$ViewModelStoreProducer(activityProducer), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProducer);
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentChangePasswordBinding> getBindingInflater() {
        return ChangePasswordFragment$BindingInflater.INSTANCE;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // getBinding is used below, so this path assumes the view binding exists when the
        // configuration changes.
        Context requireContext = requireContext();
        // Screen types other than DEVICE get the settings-pane colors and backgrounds
        if (ThemeModes.fromContext(requireContext) != AppThemeType.DEVICE) {
            FragmentChangePasswordBinding binding = (FragmentChangePasswordBinding) getBinding();
            binding.container.setBackground((Drawable) null);
            binding.container.setBackgroundColor(ContextCompat.getColor(requireContext(), com.valnotra.android.reader.R.color.settingsBackground));
            binding.toolbar.setNavigationIcon((Drawable) null);
            binding.toolbar.setNavigationIcon(ContextCompat.getDrawable(requireContext(), com.valnotra.android.reader.R.drawable.ic_settings_menu));
            // Title styling runs before the explicit color, so the text2 color set next takes
            // precedence over any color the style sets.
            ViewStyles.styleTitle(binding.toolbarTitle);
            binding.toolbarTitle.setTextColor(ContextCompat.getColor(requireContext(), com.radaee.R.color.text2));
            binding.formContainer.setBackground((Drawable) null);
            binding.formContainer.setBackgroundResource(com.valnotra.android.reader.R.drawable.rounded_background);
        }
    }

    @Override
    public final void setupView() {
        final FragmentChangePasswordBinding binding = (FragmentChangePasswordBinding) getBinding();
        // The navigation icon does not go back; it hands the tap to the host activity's menu
        // handler.
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(this));
        TextInputEditText currentPasswordEditText = binding.currentPasswordEditText;
        // The save button follows only the field just edited: typing "a" into the current password
        // enables it even while the new password is empty, and clearing either field disables it.
        Function1<String, Unit> onCurrentPasswordChanged = s -> {
            updateSaveButton(s);
            TextInputLayout layout = binding.currentPasswordInputLayout;
            // Turning the error off and clearing its message removes a shown error as soon as the
            // user edits the field.
            layout.setErrorEnabled(false);
            layout.setError(null);
            return Unit.INSTANCE;
        };
        currentPasswordEditText.addTextChangedListener(new ItemDelegateTextWatcher(onCurrentPasswordChanged));
        TextInputEditText newPasswordEditText = binding.newPasswordEditText;
        Function1<String, Unit> onNewPasswordChanged = s -> {
            updateSaveButton(s);
            TextInputLayout layout = binding.newPasswordInputLayout;
            layout.setErrorEnabled(false);
            layout.setError(null);
            return Unit.INSTANCE;
        };
        newPasswordEditText.addTextChangedListener(new ItemDelegateTextWatcher(onNewPasswordChanged));
        // The click passes this setupView's binding, while onSaveClick reads the loading view
        // through getBinding.
        binding.saveButton.setOnClickListener(v -> onSaveClick(this, binding));
    }

    @Override
    public final void setupViewModel() {
        // First access here creates the view model, using the factory and the activity store set
        // up in the constructor.
        SettingsViewModel settingsViewModel = (SettingsViewModel) this.settingsViewModel$delegate.getValue();
        ((LiveData) settingsViewModel.getUserData()).observe(getViewLifecycleOwner(), new ChangePasswordFragment$CallbackObserver((Function1<User, Unit>) user -> {
            // Every emission replaces the cached user, including a null one, which blocks saving
            // until a non-null user arrives.
            this.user = user;
            return Unit.INSTANCE;
        }));
        ((LiveData) settingsViewModel.getUserEvent()).observe(getViewLifecycleOwner(), new ChangePasswordFragment$CallbackObserver((Function1<SingleEvent, Unit>) event -> {
            // Observers use the view lifecycle owner, so they stop when the view is destroyed;
            // null events are ignored.
            if (event != null) {
                // Takes the event content only the first time it is seen
                Object content;
                if (event.hasBeenHandled) {
                    content = null;
                } else {
                    event.hasBeenHandled = true;
                    content = event.content;
                }
                // Only a non-null User means success; an event already handled, for example one
                // delivered again to a new observer, gives null and changes nothing.
                if ((User) content != null) {
                    View rootView = (View) ((FragmentChangePasswordBinding) getBinding()).loadingView.rootView;
                    rootView.setVisibility(View.GONE);
                    NavHostFragment.findNavController(this).navigateUp();
                    // The host activity must implement SubMenuHost, or this cast throws
                    // ClassCastException after navigating up.
                    FragmentActivity activity = requireActivity();
                    ((SubMenuHost) activity).onSubMenuHide();
                }
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * Enables the button exactly when the given text is non-empty: "" disables it and "x" enables
     * it.
     */
    private final void updateSaveButton(String str) {
        ((FragmentChangePasswordBinding) getBinding()).saveButton.setEnabled(((CharSequence) str).length() > 0);
    }

    /**
     * The host activity must implement OnMenuIconClickListener, or the cast throws
     * ClassCastException.
     */
    public static void onNavigationClick(ChangePasswordFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        ((OnMenuIconClickListener) activity).onMenuIconClicked();
    }

    public static void onSaveClick(ChangePasswordFragment fragment, FragmentChangePasswordBinding binding) {
        View rootView = (View) ((FragmentChangePasswordBinding) fragment.getBinding()).loadingView.rootView;
        // With no cached user the tap is a no-op: no loading view and no request.
        User user = fragment.user;
        if (user != null) {
            // The loading view shows only when a user is loaded to send, and only the userEvent
            // observer hides it again.
            rootView.setVisibility(View.VISIBLE);
            SettingsViewModel settingsViewModel = (SettingsViewModel) fragment.settingsViewModel$delegate.getValue();
            // Both passwords are copied onto the cached User, which is then passed whole to
            // updateUser.
            user.setPassword(String.valueOf(binding.currentPasswordEditText.getText()));
            // String.valueOf gives the text "null" rather than throwing if getText returns null.
            user.setNewPassword(String.valueOf(binding.newPasswordEditText.getText()));
            settingsViewModel.updateUser(user);
        }
    }

    @Override
    public final Koin getKoin() {
        // Koin comes from the global default context, not from the fragment scope that the factory
        // producer uses.
        return KoinPlatformTools.INSTANCE.defaultContext().get();
    }
}
