/*
 * Drives the registration screen. setupView wires the text fields, the adult question, the
 * agreement checkbox, the birth-date dropdowns and the social buttons so that every change reruns
 * updateSubmitState. Submitting builds an AuthRequest and launches RegistrationViewModel.register,
 * while the Facebook and Google buttons record loginSource and start a LoginLauncher that reports
 * back through the AuthCallback methods. setupViewModel observes one-shot events from both view
 * models: an auth event stores authResult, and a later user event attaches the User and calls
 * finishWithResult, which ends the activity only when both are present.
 */
package o;

import app.AdultQuestionBinding;
import app.AdultConfirmationMenuView;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.valnotra.android.reader.R;
import com.valnotra.reader.auth.databinding.FragmentRegistrationBinding;
import com.valnotra.common.utils.SingleEvent;
import com.valnotra.reader.domain.model.auth.AuthResult;
import com.valnotra.reader.domain.model.request.AuthRequest;
import com.valnotra.reader.domain.model.user.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.RegistrationViewModel;
import app.SocialLoginViewModel;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import shared.UrlOpener;

/**
 * Implements AuthCallback so that login launchers can report a token, an error or the end of a
 * wait; KoinComponent is satisfied from the global Koin context.
 */
public final class RegistrationFragment extends BindingFragment<FragmentRegistrationBinding> implements KoinComponent, AuthCallback {
    /**
     * Resolved on the first getValue, using a store and a factory built from the host activity
     * rather than from the fragment itself.
     */
    private final Lazy authViewModel;
    /**
     * Holds the day, month and year picked from the dropdowns; updateSubmitState treats a null
     * part as not yet chosen.
     */
    private final BirthDate birthDate;
    /**
     * Latest AuthResult from either view model's auth event; the user events attach a User to it,
     * and finishWithResult needs both.
     */
    private AuthResult authResult;
    private final Lazy loginViewModel;
    /**
     * Set by the social button handlers before startSocialLogin reads it; reading it while null
     * throws through throwUninitializedPropertyAccessException.
     */
    private SocialAuthType loginSource;
    /**
     * Launcher created by startSocialLogin; the social view model's login result is forwarded to
     * its onActivityResult.
     */
    private LoginLauncher<?> socialLoginHandler;
    /**
     * Auth data from the last onSocialLoginResult, passed along when the social auth result
     * reports missing fields and the user must add them.
     */
    private SocialAuthData token;

    public RegistrationFragment() {
        super(R.layout.fragment_registration);
        Function0 fragmentActivityProvider = new FragmentActivityProvider((Fragment) this);
        // The factory lambda calls requireActivity, so authViewModel can be resolved only while
        // the fragment is attached.
        this.authViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), (Function0) new ViewModelStoreProvider((Function0) fragmentActivityProvider), (Function0) () -> GetViewModelFactoryKt.getViewModelFactory(requireActivity(), Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope(this)));
        Function0 requiredActivityProvider = new FragmentActivityProvider((Fragment) this);
        // RegisterViewModelProvider resolves the owner from the same activity supplier and uses
        // this fragment's Koin scope.
        this.loginViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SocialLoginViewModel.class), (Function0) new ViewModelStoreProvider((Function0) requiredActivityProvider), (Function0) new RegisterViewModelProvider((Function0) requiredActivityProvider, (Fragment) this));
        this.birthDate = new BirthDate((byte) 0);
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentRegistrationBinding> getBindingInflater() {
        // The generated binding's static inflate serves as the three-argument inflater the base
        // class calls.
        return FragmentRegistrationBinding::inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "");
        super.onViewCreated(view, savedInstanceState);
        final FragmentRegistrationBinding binding = getBinding();
        // The bool resource selects the layout branch; on tablets no margin adjustment happens.
        if (!getResources().getBoolean(com.radaee.R.bool.tablet)) {
            // On phones, move the submit button down by the free space left below the login link
            binding.loginLinkText.post(() -> {
                // This runs after the posted layout pass, so getLocationOnScreen and getHeight
                // report measured values rather than zeros.
                int[] location = new int[2];
                binding.loginLinkText.getLocationOnScreen(location);
                TextView textView = binding.loginLinkText;
                Intrinsics.checkNotNullExpressionValue(textView, "");
                // The gap between the link's bottom and the bottom of the root view: a root of
                // 2000 px, a link top at 1500 and a link height of 60 give 440.
                int offset = textView.getRootView().getHeight() - location[1] - binding.loginLinkText.getHeight();
                // The button moves only when the gap exceeds one link height; with a 60 px link, a
                // gap of 60 or less leaves the layout unchanged.
                if (offset > binding.loginLinkText.getHeight()) {
                    ViewGroup.LayoutParams layoutParams = binding.submitButton.getLayoutParams();
                    Intrinsics.checkNotNullExpressionValue(layoutParams, "");
                    ((ConstraintLayout.LayoutParams) layoutParams).setMargins(0, offset, 0, 0);
                    // Reassigning the params makes the button request a new layout, so the new top
                    // margin takes effect.
                    binding.submitButton.setLayoutParams(layoutParams);
                }
            });
        }
    }

    @Override
    public final void setupView() {
        FragmentRegistrationBinding binding = getBinding();
        final EditText nameInput = (EditText) binding.nameInput;
        Intrinsics.checkNotNullExpressionValue(nameInput, "");
        final EditText nameView = nameInput;
        // Each field's watcher reruns updateSubmitState and clears that field's error, so a
        // message left from a failed attempt disappears as soon as the user edits.
        final Function1<String, Unit> nameWatcher = s -> {
            Intrinsics.checkNotNullParameter(s, "");
            RegistrationFragment.this.updateSubmitState();
            binding.nameLayout.setErrorEnabled(false);
            binding.nameLayout.setError((CharSequence) null);
            return Unit.INSTANCE;
        };
        Intrinsics.checkNotNullParameter(nameView, "");
        Intrinsics.checkNotNullParameter(nameWatcher, "");
        nameView.addTextChangedListener(new ItemDelegateTextWatcher(nameWatcher));
        final EditText emailInput = (EditText) binding.emailInput;
        Intrinsics.checkNotNullExpressionValue(emailInput, "");
        final EditText emailView = emailInput;
        Function1<String, Unit> emailWatcher = s -> {
            Intrinsics.checkNotNullParameter(s, "");
            RegistrationFragment.this.updateSubmitState();
            binding.emailLayout.setErrorEnabled(false);
            binding.emailLayout.setError((CharSequence) null);
            return Unit.INSTANCE;
        };
        Intrinsics.checkNotNullParameter(emailView, "");
        Intrinsics.checkNotNullParameter(emailWatcher, "");
        emailView.addTextChangedListener(new ItemDelegateTextWatcher(emailWatcher));
        final EditText passwordInput = (EditText) binding.passwordInput;
        Intrinsics.checkNotNullExpressionValue(passwordInput, "");
        final EditText passwordView = passwordInput;
        Function1<String, Unit> passwordWatcher = s -> {
            Intrinsics.checkNotNullParameter(s, "");
            RegistrationFragment.this.updateSubmitState();
            binding.passwordLayout.setErrorEnabled(false);
            binding.passwordLayout.setError((CharSequence) null);
            return Unit.INSTANCE;
        };
        Intrinsics.checkNotNullParameter(passwordView, "");
        Intrinsics.checkNotNullParameter(passwordWatcher, "");
        passwordView.addTextChangedListener(new ItemDelegateTextWatcher(passwordWatcher));
        AdultQuestionBinding adultSection = binding.adultSection;
        adultSection.adultLabel.setOnClickListener(view -> {
            Context context = RegistrationFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "");
            new AdultConfirmationMenuView(context).showAsDropDown(view);
        });
        // Yes hides the birth-date section, because in updateSubmitState a yes answer alone
        // satisfies the date requirement; No shows the section so that day, month and year must be
        // picked. Any other id changes nothing.
        adultSection.adultRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            Intrinsics.checkNotNullParameter(group, "");
            if (checkedId == R.id.yes_button) {
                View birthDateRoot = (View) binding.birthDateSection.rootLayout;
                Intrinsics.checkNotNullParameter(birthDateRoot, "");
                birthDateRoot.setVisibility(View.GONE);
                RegistrationFragment.this.updateSubmitState();
            } else if (checkedId == R.id.no_button) {
                View birthDateRoot = (View) binding.birthDateSection.rootLayout;
                Intrinsics.checkNotNullParameter(birthDateRoot, "");
                birthDateRoot.setVisibility(View.VISIBLE);
                RegistrationFragment.this.updateSubmitState();
            }
        });
        AgreementSection agreementSection = binding.agreementSection;
        CompoundButton agreementCheckBox = agreementSection.agreementCheckBox;
        // The starting state follows only the checkbox; the full rule applies from the next call
        // to updateSubmitState.
        binding.submitButton.setEnabled(agreementCheckBox.isChecked());
        // onAgreementCheckedChanged only reruns updateSubmitState; the checked value itself is
        // read there from the checkbox.
        agreementCheckBox.setOnCheckedChangeListener((button, isChecked) -> onAgreementCheckedChanged(this, button));
        TextView agreementText = agreementSection.agreementText;
        Intrinsics.checkNotNullExpressionValue(agreementText, "");
        // Each pair links a phrase in the agreement text to the action run when it is tapped,
        // opening either the terms URL resource or the privacy URL resource.
        TextLinks.makeLinks(agreementText, new Pair<String, Function0<Unit>>(getString(R.string.auth_agreement_part_terms), () -> { openTermsLink(this); return Unit.INSTANCE; }), new Pair<String, Function0<Unit>>(getString(R.string.auth_agreement_part_privacy), () -> { openPrivacyLink(this); return Unit.INSTANCE; }));
        binding.birthDateSection.continueButton.setOnClickListener(view -> {
            Context context = RegistrationFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "");
            new ProfileMenuPopup(context).showAsDropDown(view);
        });
        DateInputBinding dateFields = binding.birthDateSection.dateFields;
        AppCompatAutoCompleteTextView dayTextView = dateFields.dayTextView;
        Intrinsics.checkNotNullExpressionValue(dayTextView, "");
        AutoCompleteTextView dayAutocomplete = (AutoCompleteTextView) dayTextView;
        dayAutocomplete.getResources();
        dayAutocomplete.getResources();
        // The pre-increment stores index+1 before the index advances, so dayNumbers[0] is 1 and
        // dayNumbers[30] is 31.
        Integer[] dayNumbers = new Integer[31];
        int index = 0;
        while (index < 31) {
            dayNumbers[index] = ++index;
        }
        Context dayContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(dayContext, "");
        // Each item shows the number as text and also carries it as its value.
        ArrayList dayItems = new ArrayList(31);
        for (int day : dayNumbers) {
            dayItems.add(new DropdownAdapter.Item(String.valueOf(day), day));
        }
        dayAutocomplete.setAdapter(new DropdownAdapter(dayContext, (List) dayItems));
        dayAutocomplete.setText("Day");
        // Only the position is passed; onDaySelected turns position 0 into day 1.
        dayAutocomplete.setOnItemClickListener((parent, item, position, id) -> onDaySelected(this, position));
        dayAutocomplete.setDropDownBackgroundResource(com.radaee.R.drawable.popup_window_rounded_background);
        AppCompatAutoCompleteTextView monthTextView = dateFields.monthTextView;
        Intrinsics.checkNotNullExpressionValue(monthTextView, "");
        AutoCompleteTextView monthAutocomplete = (AutoCompleteTextView) monthTextView;
        // Month labels come from the birth_day_months array; these items carry only text, and
        // onMonthSelected stores the zero-based position.
        String[] months = monthAutocomplete.getResources().getStringArray(com.radaee.R.array.birth_day_months);
        Intrinsics.checkNotNullExpressionValue(months, "");
        String[] monthNames = months;
        Context monthContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(monthContext, "");
        ArrayList monthItems = new ArrayList(monthNames.length);
        for (String month : monthNames) {
            Intrinsics.checkNotNull(month);
            monthItems.add(new DropdownAdapter.Item(month));
        }
        monthAutocomplete.setAdapter(new DropdownAdapter(monthContext, (List) monthItems));
        monthAutocomplete.setText("Month");
        monthAutocomplete.setOnItemClickListener((parent, item, position, id) -> onMonthSelected(this, position));
        monthAutocomplete.setDropDownBackgroundResource(com.radaee.R.drawable.popup_window_rounded_background);
        AppCompatAutoCompleteTextView yearTextView = dateFields.yearTextView;
        Intrinsics.checkNotNullExpressionValue(yearTextView, "");
        AutoCompleteTextView yearAutocomplete = (AutoCompleteTextView) yearTextView;
        List<Integer> years = new ArrayList<>();
        yearAutocomplete.getResources();
        // Collects every year from 1904 through the current calendar year inclusive, which for a
        // current year Y gives Y - 1904 + 1 entries.
        int startYear = 1904;
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        if (startYear <= currentYear) {
            while (true) {
                years.add(startYear);
                if (startYear == currentYear) break;
                ++startYear;
            }
        }
        List<Integer> list = (List<Integer>) years;
        Intrinsics.checkNotNull(list);
        // Reversed so that the most recent year is first in the dropdown.
        Collections.reverse(list);
        Context yearContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(yearContext, "");
        ArrayList yearItems = new ArrayList(years.size());
        Iterator iterator = ((Iterable) years).iterator();
        while (iterator.hasNext()) {
            int year = ((Number) iterator.next()).intValue();
            yearItems.add(new DropdownAdapter.Item(String.valueOf(year), year));
        }
        yearAutocomplete.setAdapter(new DropdownAdapter(yearContext, (List) yearItems));
        yearAutocomplete.setText("Year");
        // Unlike day and month, the year is read from the selected adapter item, because after the
        // reversal a position no longer maps to a year by simple arithmetic.
        yearAutocomplete.setOnItemClickListener((parent, item, position, id) -> onYearSelected(yearAutocomplete, this, position));
        yearAutocomplete.setDropDownBackgroundResource(com.radaee.R.drawable.popup_window_rounded_background);
        binding.submitButton.setOnClickListener(view -> submitRegistration(this, binding));
        getResources();
        SocialButtons socialButtons = binding.socialButtons;
        // Makes the divider above the social buttons visible.
        View socialContainer = (View) socialButtons.divider;
        Intrinsics.checkNotNull(socialContainer);
        socialContainer.setVisibility(View.VISIBLE);
        // Twitter opens an external URL and finishes the activity instead of using a
        // LoginLauncher; Facebook and Google go through startSocialLogin.
        socialButtons.twitterButton.setOnClickListener(view -> loginWithTwitter(this));
        socialButtons.facebookButton.setOnClickListener(view -> loginWithFacebook(this));
        socialButtons.googleButton.setOnClickListener(view -> loginWithGoogle(this));
        TextView loginLinkText = binding.loginLinkText;
        Intrinsics.checkNotNullExpressionValue(loginLinkText, "");
        // Turns the login phrase into a link that navigates to the login destination.
        TextLinks.makeLinks(loginLinkText, new Pair<String, Function0<Unit>>(getString(R.string.auth_login_link_part), () -> { navigateToLogin(this); return Unit.INSTANCE; }));
    }

    @Override
    public final void setupViewModel() {
        RegistrationViewModel viewModel = (RegistrationViewModel) this.authViewModel.getValue();
        // Each observer unwraps a SingleEvent by hand. The first read sets hasBeenHandled and
        // takes the content, and later reads get null, so an event delivered again after the view
        // is recreated does nothing.
        viewModel.getAuthEvent().observe(getViewLifecycleOwner(), new LoginFragment$EventObserver((Function1<SingleEvent, Unit>) event -> {
            if (event != null) {
                Object content;
                if (event.hasBeenHandled) {
                    content = null;
                } else {
                    event.hasBeenHandled = true;
                    content = event.content;
                }
                AuthResult result = (AuthResult) content;
                if (result != null) {
                    // Stored before the user event so that the user handler can attach the User to
                    // it and finish.
                    this.authResult = result;
                    View progressRoot = (View) ((FragmentRegistrationBinding) this.getBinding()).progress.rootView;
                    Intrinsics.checkNotNullParameter(progressRoot, "");
                    progressRoot.setVisibility(View.GONE);
                    // A resource-id error takes precedence over a text error: only one of them is
                    // shown, either as a long toast or through ErrorDisplay.
                    if (result.getErrorResId() != null) {
                        Context context = this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "");
                        Number errorResId = result.getErrorResId();
                        Intrinsics.checkNotNull(errorResId);
                        Intrinsics.checkNotNullParameter(context, "");
                        Toast toast = Toast.makeText(context, errorResId.intValue(), Toast.LENGTH_LONG);
                        Intrinsics.checkNotNullExpressionValue(toast, "");
                        toast.show();
                    } else if (result.getError() != null) {
                        Context context = this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "");
                        String error = result.getError();
                        Intrinsics.checkNotNull(error);
                        ErrorDisplay.showError(context, error);
                    }

                    // Field errors are set independently, so several fields can show a message at
                    // once; the text watchers in setupView clear them.
                    FragmentRegistrationBinding binding = (FragmentRegistrationBinding) this.getBinding();
                    if (result.getNameError() != null) {
                        binding.nameLayout.setError((CharSequence) result.getNameError());
                    }
                    if (result.getEmailError() != null) {
                        binding.emailLayout.setError((CharSequence) result.getEmailError());
                    }
                    if (result.getPasswordError() != null) {
                        binding.passwordLayout.setError((CharSequence) result.getPasswordError());
                    }
                }
            }
            return Unit.INSTANCE;
        }));
        ((LiveData) viewModel.getUserEvent()).observe(getViewLifecycleOwner(), new LoginFragment$EventObserver((Function1<SingleEvent, Unit>) event -> {
            if (event != null) {
                Object content;
                if (event.hasBeenHandled) {
                    content = null;
                } else {
                    event.hasBeenHandled = true;
                    content = event.content;
                }
                User user = (User) content;
                if (user != null) {
                    // If no auth result has arrived yet, the user is not kept anywhere and
                    // finishWithResult returns without finishing.
                    AuthResult result = this.authResult;
                    if (result != null) {
                        result.setUser(user);
                    }
                    // isAdded keeps getBinding and requireActivity from running after the fragment
                    // is detached.
                    if (this.isAdded()) {
                        View progressRoot = (View) ((FragmentRegistrationBinding) this.getBinding()).progress.rootView;
                        Intrinsics.checkNotNullParameter(progressRoot, "");
                        progressRoot.setVisibility(View.GONE);

                        this.finishWithResult();
                    }
                }
            }
            return Unit.INSTANCE;
        }));

        SocialLoginViewModel socialViewModel = (SocialLoginViewModel) this.loginViewModel.getValue();
        ((LiveData) socialViewModel.getLoginResult()).observe(getViewLifecycleOwner(), new LoginFragment$EventObserver((Function1<SingleEvent, Unit>) event -> {
            if (event != null) {
                Object content;
                if (event.hasBeenHandled) {
                    content = null;
                } else {
                    event.hasBeenHandled = true;
                    content = event.content;
                }
                Pair result = (Pair) content;
                if (result != null) {
                    // Forwards the request code and intent to the launcher with RESULT_OK; if no
                    // launcher was started, the event is consumed and ignored.
                    LoginLauncher socialHandler = this.socialLoginHandler;
                    if (socialHandler != null) {
                        int requestCode = ((Number) result.getFirst()).intValue();
                        Intent intent = (Intent) result.getSecond();
                        socialHandler.onActivityResult(requestCode, Activity.RESULT_OK, intent);
                    }
                }
            }
            return Unit.INSTANCE;
        }));
        socialViewModel.getAuthEvent().observe(getViewLifecycleOwner(), new LoginFragment$EventObserver((Function1<SingleEvent, Unit>) event -> {
            if (event != null) {
                Object content;
                if (event.hasBeenHandled) {
                    content = null;
                } else {
                    event.hasBeenHandled = true;
                    content = event.content;
                }
                AuthResult result = (AuthResult) content;
                if (result != null) {
                    this.authResult = result;
                    View progressRoot = (View) ((FragmentRegistrationBinding) this.getBinding()).progress.rootView;
                    Intrinsics.checkNotNullParameter(progressRoot, "");
                    progressRoot.setVisibility(View.GONE);
                    // A missing email, birth date or full name sends the user to the
                    // additional-info screen with the provider and token, but only if
                    // onSocialLoginResult has already stored a token.
                    if (result.getEmailError() != null || result.getBirthDateError() != null || result.getFullNameError() != null) {
                        SocialAuthData currentToken = this.token;
                        if (currentToken != null) {
                            SocialAuthType source = this.loginSource;
                            if (source == null) {
                                // throwUninitializedPropertyAccessException always throws, so the
                                // null assignment after it is never reached.
                                Intrinsics.throwUninitializedPropertyAccessException("");
                                source = null;
                            }
                            this.navigate(new RegistrationActions.ActionRegistrationToFacebookAdditionInfo(source, currentToken));
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        }));
        ((LiveData) socialViewModel.getUserEvent()).observe(getViewLifecycleOwner(), new LoginFragment$EventObserver((Function1<SingleEvent, Unit>) event -> {
            if (event != null) {
                Object content;
                if (event.hasBeenHandled) {
                    content = null;
                } else {
                    event.hasBeenHandled = true;
                    content = event.content;
                }
                User user = (User) content;
                if (user != null) {
                    AuthResult result = this.authResult;
                    if (result != null) {
                        result.setUser(user);
                    }
                    if (this.isAdded()) {
                        View progressRoot = (View) ((FragmentRegistrationBinding) this.getBinding()).progress.rootView;
                        Intrinsics.checkNotNullParameter(progressRoot, "");
                        progressRoot.setVisibility(View.GONE);

                        this.finishWithResult();
                    }
                }
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public final void onSocialLoginResult(SocialAuthType loginSource, SocialAuthData token) {
        Intrinsics.checkNotNullParameter(loginSource, "");
        Intrinsics.checkNotNullParameter(token, "");
        this.token = token;
        View progressRoot = (View) ((FragmentRegistrationBinding) this.getBinding()).progress.rootView;
        Intrinsics.checkNotNullParameter(progressRoot, "");
        progressRoot.setVisibility(View.VISIBLE);
        ((SocialLoginViewModel) this.loginViewModel.getValue()).loginWithProvider(loginSource, token);
    }

    @Override
    public final void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "");
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        ErrorDisplay.showError(context, message);
        View progressRoot = (View) ((FragmentRegistrationBinding) this.getBinding()).progress.rootView;
        Intrinsics.checkNotNullParameter(progressRoot, "");
        progressRoot.setVisibility(View.GONE);
    }

    /**
     * Finishes only when both a result and its User exist. The activity returns RESULT_OK
     * with the result under the extra key "result".
     */
    private final void finishWithResult() {
        AuthResult result = this.authResult;
        if (result != null) {
            Intrinsics.checkNotNull(result);
            if (result.getUser() != null) {
                Activity activity = this.requireActivity();
                Intent intent = new Intent();
                // The cast selects the Parcelable overload of putExtra; it throws
                // ClassCastException if AuthResult does not implement Parcelable.
                intent.putExtra("result", (Parcelable) this.authResult);
                Unit unit = Unit.INSTANCE;
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    /**
     * Example: with the agreement checked, all three fields filled, Yes checked and no date
     * picked, the button is enabled; with No checked and only the day and month picked, it stays
     * disabled.
     */
    private final void updateSubmitState() {
        FragmentRegistrationBinding binding = this.getBinding();
        // Submit needs the agreement checked, non-empty name, email and password, and either all
        // three birth-date parts set or Yes checked.
        binding.submitButton.setEnabled(binding.agreementSection.agreementCheckBox.isChecked() && this.isNameFilled() && this.isEmailFilled() && this.isPasswordFilled() && (this.birthDate.day != null && this.birthDate.month != null && this.birthDate.year != null || ((FragmentRegistrationBinding) this.getBinding()).adultSection.adultRadioGroup.getCheckedRadioButtonId() == R.id.yes_button));
    }

    /**
     * Only emptiness is tested, so whitespace-only input counts as filled; the email and password
     * checks follow the same rule.
     */
    private final boolean isNameFilled() {
        String text = String.valueOf(((FragmentRegistrationBinding) this.getBinding()).nameInput.getText());
        Intrinsics.checkNotNullExpressionValue(text, "");
        return text.length() > 0;
    }

    private final boolean isEmailFilled() {
        String text = String.valueOf(((FragmentRegistrationBinding) this.getBinding()).emailInput.getText());
        Intrinsics.checkNotNullExpressionValue(text, "");
        return text.length() > 0;
    }

    private final boolean isPasswordFilled() {
        String text = String.valueOf(((FragmentRegistrationBinding) this.getBinding()).passwordInput.getText());
        Intrinsics.checkNotNullExpressionValue(text, "");
        return text.length() > 0;
    }

    /**
     * loginSource must already be set, as the Facebook and Google handlers do. The new launcher is
     * kept so that later login results reach it, and it is then started on the host activity.
     */
    private final void startSocialLogin() {
        SocialAuthType source = this.loginSource;
        if (source == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            source = null;
        }
        LoginLauncher handler = SocialLoginHelper.Factory.create(source, (AuthCallback) this);
        this.socialLoginHandler = handler;
        Intrinsics.checkNotNull(handler);
        Activity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "");
        handler.start(activity);
    }

    public static void openPrivacyLink(RegistrationFragment fragment) {
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        String url = fragment.getString(R.string.privacy_link);
        Intrinsics.checkNotNullExpressionValue(url, "");
        UrlOpener.openUrl(context, url);
    }

    public static void loginWithTwitter(RegistrationFragment fragment) {
        fragment.loginSource = SocialAuthType.TWITTER;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        String url = fragment.getString(R.string.auth_twitter_login);
        Intrinsics.checkNotNullExpressionValue(url, "");
        UrlOpener.openUrl(context, url);
        // getActivity returns null once the fragment is detached, in which case finish is skipped.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public static void onMonthSelected(RegistrationFragment fragment, int position) {
        // Stores the zero-based position unchanged, so the first entry of the month array gives 0,
        // unlike onDaySelected, which adds one.
        fragment.birthDate.month = position;
        fragment.updateSubmitState();
    }

    public static void navigateToLogin(RegistrationFragment fragment) {
        fragment.navigate(new ActionOnlyNavDirections(R.id.action_registration_to_login));
    }

    public static void onYearSelected(AutoCompleteTextView view, RegistrationFragment fragment, int position) {
        // Reading the item from the adapter undoes the reversal: position 0 yields the current
        // year, position 1 the year before.
        Object item = view.getAdapter().getItem(position);
        Intrinsics.checkNotNull(item);
        DropdownAdapter.Item selected = (DropdownAdapter.Item) item;
        fragment.birthDate.year = selected.value;
        fragment.updateSubmitState();
    }

    public static void openTermsLink(RegistrationFragment fragment) {
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        String url = fragment.getString(R.string.terms_link);
        Intrinsics.checkNotNullExpressionValue(url, "");
        UrlOpener.openUrl(context, url);
    }

    public static void onAgreementCheckedChanged(RegistrationFragment fragment, CompoundButton button) {
        Intrinsics.checkNotNullParameter(button, "");
        fragment.updateSubmitState();
    }

    public static void onDaySelected(RegistrationFragment fragment, int position) {
        // Position 0 becomes day 1, matching the list from 1 to 31 built in setupView.
        fragment.birthDate.day = position + 1;
        fragment.updateSubmitState();
    }

    public static void submitRegistration(RegistrationFragment fragment, FragmentRegistrationBinding binding) {
        View progressRoot = (View) ((FragmentRegistrationBinding) fragment.getBinding()).progress.rootView;
        Intrinsics.checkNotNullParameter(progressRoot, "");
        // The overlay stays visible until an auth event, a user event, showError or hideProgress
        // hides it.
        progressRoot.setVisibility(View.VISIBLE);
        String name = String.valueOf(binding.nameInput.getText());
        String email = String.valueOf(binding.emailInput.getText());
        String password = String.valueOf(binding.passwordInput.getText());
        // isAdult is true only when Yes is checked; no answer at all counts as false.
        boolean isAdult = ((FragmentRegistrationBinding) fragment.getBinding()).adultSection.adultRadioGroup.getCheckedRadioButtonId() == R.id.yes_button;
        AuthRequest authRequest = new AuthRequest(name, email, password, Boolean.valueOf(isAdult), (String) null);
        RegistrationViewModel authViewModel = (RegistrationViewModel) fragment.authViewModel.getValue();
        // The date of birth is attached whenever Yes is not checked, which includes the case where
        // neither answer is chosen.
        if (((FragmentRegistrationBinding) fragment.getBinding()).adultSection.adultRadioGroup.getCheckedRadioButtonId() != R.id.yes_button) {
            authRequest.setDateOfBirth(fragment.birthDate.toIsoString());
        }
        Intrinsics.checkNotNullParameter(authRequest, "");
        // register runs in the view model's scope on its main dispatcher; its outcome comes back
        // through the auth and user events observed in setupViewModel rather than through a return
        // value.
        BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel), authViewModel.getDispatchers().main, CoroutineStart.DEFAULT, (scope, continuation) -> authViewModel.register(authRequest, continuation));
    }

    @Override
    public final Koin getKoin() {
        // Every lookup uses the application-wide Koin started in the global context, which must be
        // running before this is called.
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void hideProgress() {
        // Only hides the overlay; launchers call it through AuthCallback when a wait ends without
        // a token.
        View progressRoot = (View) ((FragmentRegistrationBinding) this.getBinding()).progress.rootView;
        Intrinsics.checkNotNullParameter(progressRoot, "");
        progressRoot.setVisibility(View.GONE);
    }

    public static void loginWithFacebook(RegistrationFragment fragment) {
        // The source must be set before startSocialLogin reads it; the Google handler below
        // follows the same order.
        fragment.loginSource = SocialAuthType.FACEBOOK;
        fragment.startSocialLogin();
    }

    public static void loginWithGoogle(RegistrationFragment fragment) {
        fragment.loginSource = SocialAuthType.GOOGLE;
        fragment.startSocialLogin();
    }
}
