/*
 * Collects the extra sign-up details needed after a social login: email, a password (shown only
 * for GOOGLE), agreement to the terms, and either an adult confirmation or a birth date. Every
 * input change calls submitForm, which decides whether the continue button is enabled. Continue
 * writes the form into the SocialAuthData from the navigation arguments and calls
 * loginWithProvider on the SocialLoginViewModel. The auth event stores the AuthResult and shows
 * any errors. The user event then attaches the User to that stored result and finishes the
 * activity with RESULT_OK, so it finishes only if an auth event arrived first.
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
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavArgsLazy;

import com.valnotra.common.utils.SingleEvent;
import com.valnotra.reader.domain.model.auth.AuthResult;
import com.valnotra.reader.domain.model.user.User;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;

import app.SocialLoginViewModel;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import shared.UrlOpener;

public final class AdditionInfoFragment extends BindingFragment<FragmentAdditionInfoBinding> implements KoinComponent {
    private final Lazy socialLoginViewModel;
    /**
     * Navigation arguments, read lazily from the fragment's Bundle through ArgumentsProvider. They
     * supply socialAuthType, which decides the password rules, and socialAuthData, which is filled
     * in on continue.
     */
    private final NavArgsLazy loginType;
    /**
     * Holds the day, month and year picked in the dropdowns; submitForm treats the date as
     * incomplete while any of the three is null.
     */
    private final BirthDate birthDate;
    /**
     * Set by the auth event and read by the user event, which only attaches the User and finishes
     * the activity when this is non-null.
     */
    private AuthResult authResult;

    public AdditionInfoFragment() {
        super(com.valnotra.android.reader.R.layout.fragment_addition_info);

        this.loginType = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(AdditionInfoFragmentArgs.class), (Function0) new ArgumentsProvider(this));
        FragmentActivityProvider activityProvider = new FragmentActivityProvider(this);
        RegisterViewModelProvider factoryProvider = new RegisterViewModelProvider(activityProvider, this);
        // The view model store comes from the activity, so this SocialLoginViewModel is shared with
        // other fragments of the same activity.
        this.socialLoginViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SocialLoginViewModel.class), new ViewModelStoreProvider(activityProvider), factoryProvider);
        this.birthDate = new BirthDate((byte) 0);
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentAdditionInfoBinding> getBindingInflater() {
        return FragmentAdditionInfoBinding::inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        final FragmentAdditionInfoBinding binding = getBinding();

        // When the free space below the login link is larger than the link itself, it becomes the continue button's top margin
        binding.loginLinkTextView.post(new Runnable() {
            @Override
            public final void run() {
                int[] iArr = new int[2];
                binding.loginLinkTextView.getLocationOnScreen(iArr);
                TextView textView = binding.loginLinkTextView;
                // The runnable is posted so that it runs after layout, when the position and
                // heights are measured. For example, with a root height of 2000, the link top at
                // 1500 and a link height of 100, the space below is 2000 - 1500 - 100 = 400, which
                // is more than 100, so the button gets a 400 top margin.
                int height = textView.getRootView().getHeight() - iArr[1];
                TextView textView2 = binding.loginLinkTextView;
                int height2 = height - textView2.getHeight();
                TextView textView3 = binding.loginLinkTextView;
                if (height2 > textView3.getHeight()) {
                    Button button = binding.actionButton;
                    ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
                    ((ConstraintLayout.LayoutParams) layoutParams).setMargins(0, height2, 0, 0);
                    button.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public final void setupView() {
        final FragmentAdditionInfoBinding binding = getBinding();

        TextInputEditText textInputEditText = binding.emailEditText;
        // Each edit re-checks the form, then clears any email error that an earlier auth result
        // put on emailTil.
        Function1<String, Unit> function1 = new Function1<String, Unit>() {
            @Override
            public final Unit invoke(String str) {
                AdditionInfoFragment.this.submitForm();
                binding.emailTil.setErrorEnabled(false);
                binding.emailTil.setError(null);
                return Unit.INSTANCE;
            }
        };
        textInputEditText.addTextChangedListener(new ItemDelegateTextWatcher(function1));

        // Only GOOGLE shows the password field; isPasswordFilled still requires a password for
        // every type except FACEBOOK.
        if (((AdditionInfoFragmentArgs) this.loginType.getValue()).socialAuthType == SocialAuthType.GOOGLE) {
            View passwordGroup = binding.passwordGroup;
            passwordGroup.setVisibility(View.VISIBLE);

            final TextInputEditText textInputEditText2 = binding.passwordInput;
            textInputEditText2.setVisibility(View.VISIBLE);

            Function1<String, Unit> function12 = new Function1<String, Unit>() {
                @Override
                public final Unit invoke(String str) {
                    AdditionInfoFragment.this.submitForm();
                    binding.passwordLayout.setErrorEnabled(false);
                    binding.passwordLayout.setError(null);
                    return Unit.INSTANCE;
                }
            };
            textInputEditText2.addTextChangedListener(new ItemDelegateTextWatcher(function12));
        }

        final AgreementSection agreementLayout = binding.agreementLayout;
        CompoundButton checkBox = agreementLayout.agreementCheckBox;
        // This is the initial state, taken from the checkbox alone; from then on every change goes
        // through submitForm, which also checks the email, password and birth date.
        binding.actionButton.setEnabled(checkBox.isChecked());
        checkBox.setOnCheckedChangeListener((button, isChecked) -> onAgreementCheckedChanged(this, button));

        TextView agreementText = agreementLayout.agreementText;
        String termsPart = getString(com.valnotra.android.reader.R.string.auth_agreement_part_terms);
        Pair<String, Function0<Unit>> termsLink = new Pair<>(termsPart, () -> { openTermsLink(this); return Unit.INSTANCE; });
        String privacyPart = getString(com.valnotra.android.reader.R.string.auth_agreement_part_privacy);

        TextLinks.makeLinks(agreementText, termsLink, new Pair<String, Function0<Unit>>(privacyPart, () -> { openPrivacyLink(this); return Unit.INSTANCE; }));

        AdultQuestionBinding adultLayout = binding.adultConfirmationLayout;
        adultLayout.adultLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context requireContext = AdditionInfoFragment.this.requireContext();
                new AdultConfirmationMenuView(requireContext).showAsDropDown(view);
            }
        });

        // The birth date fields are only shown for users who are not adults
        adultLayout.adultRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Both branches re-run submitForm, because the adult choice decides whether a full
                // birth date is needed; any other id, such as a cleared group, changes nothing.
                if (i == com.valnotra.android.reader.R.id.yes_button) {
                    View rootLayout = binding.birthDateLayout.rootLayout;
                    rootLayout.setVisibility(View.GONE);
                    AdditionInfoFragment.this.submitForm();
                } else if (i == com.valnotra.android.reader.R.id.no_button) {
                    View rootLayout = binding.birthDateLayout.rootLayout;
                    rootLayout.setVisibility(View.VISIBLE);
                    AdditionInfoFragment.this.submitForm();
                }
            }
        });

        BirthDateSection birthDateLayout = binding.birthDateLayout;
        birthDateLayout.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context requireContext = AdditionInfoFragment.this.requireContext();
                new ProfileMenuPopup(requireContext).showAsDropDown(view);
            }
        });

        DateInputBinding birthDateFields = birthDateLayout.dateFields;
        AutoCompleteTextView dayTextView = birthDateFields.dayTextView;
        dayTextView.getResources();
        dayTextView.getResources();
        // Days are always 1 to 31, whatever the month. Position 0 holds value 1 and position 30
        // holds value 31, which is the position + 1 that onDaySelected stores.
        Integer[] intArray = new Integer[31];
        int i = 0;
        while (i < 31) {
            intArray[i] = Integer.valueOf(i + 1);
            i++;
        }
        Context requireContext = requireContext();
        Collection dayItems = new ArrayList(31);
        for (int index = 0; index < 31; index++) {
            int intValue = intArray[index].intValue();
            dayItems.add(new DropdownAdapter.Item(String.valueOf(intValue), Integer.valueOf(intValue)));
        }
        dayTextView.setAdapter(new DropdownAdapter(requireContext, (List) dayItems));
        dayTextView.setText("Day");
        dayTextView.setOnItemClickListener((parent, item, position, id) -> onDaySelected(this, position));

        AutoCompleteTextView monthTextView = birthDateFields.monthTextView;
        // Month items carry only a label and no value, so onMonthSelected stores the list position
        // itself.
        String[] stringArray = monthTextView.getResources().getStringArray(com.radaee.R.array.birth_day_months);
        Context requireContext2 = requireContext();
        Collection monthItems = new ArrayList(stringArray.length);
        for (String month : stringArray) {
            monthItems.add(new DropdownAdapter.Item(month));
        }
        monthTextView.setAdapter(new DropdownAdapter(requireContext2, (List) monthItems));
        monthTextView.setText("Month");
        monthTextView.setOnItemClickListener((parent, item, position, id) -> onMonthSelected(this, position));

        AutoCompleteTextView yearTextView = birthDateFields.yearTextView;
        ArrayList<Integer> arrayList = new ArrayList<>();
        yearTextView.getResources();
        // The range includes both ends. The loop adds each year and breaks on equality rather than
        // stepping past the last year. After the reverse, the newest year comes first: position 0
        // is the current year and the last position is 1904.
        IntRange yearRange = new IntRange(1904, Calendar.getInstance().get(Calendar.YEAR));
        int first = yearRange.getFirst();
        int last = yearRange.getLast();
        // Guards the case where the range is empty.
        if (first <= last) {
            while (true) {
                arrayList.add(Integer.valueOf(first));
                if (first == last) {
                    break;
                }
                first++;
            }
        }
        Collections.reverse(arrayList);
        Context requireContext3 = requireContext();
        Collection yearItems = new ArrayList(arrayList.size());
        for (Integer year : arrayList) {
            int intValue2 = year.intValue();
            yearItems.add(new DropdownAdapter.Item(String.valueOf(intValue2), Integer.valueOf(intValue2)));
        }
        yearTextView.setAdapter(new DropdownAdapter(requireContext3, (List) yearItems));
        yearTextView.setText("Year");
        // The selected year is read from the adapter item's value, not worked out from the
        // position, so the reversed order needs no arithmetic.
        yearTextView.setOnItemClickListener((parent, item, position, id) -> onYearSelected(yearTextView, this, position));

        binding.actionButton.setOnClickListener(view -> onContinueClicked(this, binding));

        TextView loginLink = binding.loginLinkTextView;
        String loginPart = getString(com.valnotra.android.reader.R.string.auth_login_link_part);
        TextLinks.makeLinks(loginLink, new Pair<String, Function0<Unit>>(loginPart, () -> { openLogin(this); return Unit.INSTANCE; }));
    }

    @Override
    public final void setupViewModel() {
        SocialLoginViewModel value = (SocialLoginViewModel) this.socialLoginViewModel.getValue();
        // A SingleEvent yields its content only the first time it is read, because hasBeenHandled
        // is set here. When LiveData replays the last value to a new observer, such as after the
        // view is recreated, the result is not applied twice.
        value.getAuthEvent().observe(getViewLifecycleOwner(), new LoginFragment$EventObserver(new Function1<SingleEvent, Unit>() {
            @Override
            public final Unit invoke(SingleEvent event) {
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
                        AdditionInfoFragment.this.authResult = result;
                        // Hides the progress overlay that onContinueClicked made visible.
                        AdditionInfoFragment.this.getBinding().overlayProgressLayout.rootView.setVisibility(View.GONE);
                        // A general error is shown as a toast, while a field-specific email error
                        // is placed on the email input layout below; both can happen for the same
                        // result.
                        if (result.getErrorResId() != null) {
                            Context requireContext = AdditionInfoFragment.this.requireContext();
                            int errorResId = result.getErrorResId().intValue();
                            Toast toast = Toast.makeText(requireContext, errorResId, Toast.LENGTH_LONG);
                            toast.show();
                        }
                        FragmentAdditionInfoBinding additionInfoBinding = AdditionInfoFragment.this.getBinding();
                        if (result.getEmailError() != null) {
                            additionInfoBinding.emailTil.setError((CharSequence) result.getEmailError());
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }));
        ((LiveData) value.getUserEvent()).observe(getViewLifecycleOwner(), new LoginFragment$EventObserver(new Function1<SingleEvent, Unit>() {
            @Override
            public final Unit invoke(SingleEvent event) {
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
                        // If no auth event has stored a result yet, the user is dropped and the
                        // activity is not finished.
                        AuthResult authResult = AdditionInfoFragment.this.authResult;
                        if (authResult != null) {
                            authResult.setUser(user);
                        }
                        // requireActivity and the binding need the fragment to be attached;
                        // requireActivity throws IllegalStateException otherwise.
                        if (AdditionInfoFragment.this.isAdded()) {
                            AdditionInfoFragment.this.getBinding().overlayProgressLayout.rootView.setVisibility(View.GONE);
                            AuthResult authResult2 = AdditionInfoFragment.this.authResult;
                            if (authResult2 != null) {
                                if (authResult2.getUser() != null) {
                                    Activity requireActivity = AdditionInfoFragment.this.requireActivity();
                                    Intent intent = new Intent();
                                    // The caller receives the AuthResult, now carrying the User,
                                    // under the "result" extra.
                                    intent.putExtra("result", (Parcelable) AdditionInfoFragment.this.authResult);
                                    requireActivity.setResult(Activity.RESULT_OK, intent);
                                    requireActivity.finish();
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Enables continue only when the agreement is checked, the required text fields are filled,
     * and either all three birth-date parts are set or "yes" is checked. For example, with
     * agreement checked, email filled, FACEBOOK, no date and "yes", it enables. With "no" and only
     * a day and a month picked, it stays disabled.
     */
    private final void submitForm() {
        FragmentAdditionInfoBinding binding = getBinding();
        Button continueButton = binding.actionButton;
        Button button = continueButton;
        boolean z = false;
        if (binding.agreementLayout.agreementCheckBox.isChecked() && isPasswordFilled()) {
            BirthDate birthDate = this.birthDate;
            if (birthDate.day == null || birthDate.month == null || birthDate.year == null) {
                if (getBinding().adultConfirmationLayout.adultRadioGroup.getCheckedRadioButtonId() == com.valnotra.android.reader.R.id.yes_button) {
                    z = true;
                }
            } else {
                z = true;
            }
        }
        button.setEnabled(z);
    }

    /**
     * Despite its name, this checks the email too: FACEBOOK needs only the email, and every other
     * type needs both the email and the password.
     */
    private final boolean isPasswordFilled() {
        if (((AdditionInfoFragmentArgs) this.loginType.getValue()).socialAuthType == SocialAuthType.FACEBOOK) {
            return isEmailFilled();
        }
        return isEmailFilled() && isPasswordInputFilled();
    }

    private final boolean isEmailFilled() {
        // A plain non-empty check, so text made only of spaces counts as filled.
        String value = String.valueOf(getBinding().emailEditText.getText());
        return value.length() > 0;
    }

    private final boolean isPasswordInputFilled() {
        String value = String.valueOf(getBinding().passwordInput.getText());
        return value.length() > 0;
    }

    public static void onDaySelected(AdditionInfoFragment additionInfoFragment, int i) {
        // Adds one to the position to match the adapter values; for example, position 4 becomes
        // day 5.
        additionInfoFragment.birthDate.day = Integer.valueOf(i + 1);
        additionInfoFragment.submitForm();
    }

    public static void onYearSelected(AutoCompleteTextView autoCompleteTextView, AdditionInfoFragment additionInfoFragment, int i) {
        Object item = autoCompleteTextView.getAdapter().getItem(i);
        DropdownAdapter.Item item2 = (DropdownAdapter.Item) item;
        // For example, position 0 gives the current year, because the list is newest first.
        additionInfoFragment.birthDate.year = item2.value;
        additionInfoFragment.submitForm();
    }

    public static void openTermsLink(AdditionInfoFragment additionInfoFragment) {
        Context requireContext = additionInfoFragment.requireContext();
        String url = additionInfoFragment.getString(com.valnotra.android.reader.R.string.terms_link);
        UrlOpener.openUrl(requireContext, url);
    }

    public static void onAgreementCheckedChanged(AdditionInfoFragment additionInfoFragment, CompoundButton compoundButton) {
        additionInfoFragment.submitForm();
    }

    public static void openLogin(AdditionInfoFragment additionInfoFragment) {
        additionInfoFragment.navigate(new ActionOnlyNavDirections(com.valnotra.android.reader.R.id.action_addition_info_to_login));
    }

    /**
     * The overlay stays visible until an auth or user event hides it. The navigation argument's
     * SocialAuthData object is changed in place before it is sent.
     */
    public static void onContinueClicked(AdditionInfoFragment additionInfoFragment, FragmentAdditionInfoBinding binding) {
        additionInfoFragment.getBinding().overlayProgressLayout.rootView.setVisibility(View.VISIBLE);
        SocialLoginViewModel viewModel = (SocialLoginViewModel) additionInfoFragment.socialLoginViewModel.getValue();
        SocialAuthType loginProvider = ((AdditionInfoFragmentArgs) additionInfoFragment.loginType.getValue()).socialAuthType;
        SocialAuthData request = ((AdditionInfoFragmentArgs) additionInfoFragment.loginType.getValue()).socialAuthData;
        request.email = String.valueOf(binding.emailEditText.getText());
        // The password text is read even when its field is hidden; for FACEBOOK it is normally
        // empty.
        request.password = String.valueOf(binding.passwordInput.getText());
        // The birth date is sent unless "yes" is checked, which includes the case where no adult
        // choice was made at all.
        if (additionInfoFragment.getBinding().adultConfirmationLayout.adultRadioGroup.getCheckedRadioButtonId() != com.valnotra.android.reader.R.id.yes_button) {
            request.dateOfBirth = additionInfoFragment.birthDate.toIsoString();
        } else {
            request.dateOfBirth = null;
        }
        viewModel.loginWithProvider(loginProvider, request);
    }

    public static void openPrivacyLink(AdditionInfoFragment additionInfoFragment) {
        Context requireContext = additionInfoFragment.requireContext();
        String url = additionInfoFragment.getString(com.valnotra.android.reader.R.string.privacy_link);
        UrlOpener.openUrl(requireContext, url);
    }

    public static void onMonthSelected(AdditionInfoFragment additionInfoFragment, int i) {
        // Stores the zero-based position without adding one, unlike the day; the first month label
        // gives 0.
        additionInfoFragment.birthDate.month = Integer.valueOf(i);
        additionInfoFragment.submitForm();
    }

    @Override
    public final Koin getKoin() {
        // Resolves dependencies from the global Koin context.
        return GlobalContext.INSTANCE.get();
    }
}
