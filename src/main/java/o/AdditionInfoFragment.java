package o;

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

/**
 * Collects the extra details a social login still needs (email, a password for Google, age or
 * birth date, agreement), then returns the auth result to the hosting activity.
 */
public final class AdditionInfoFragment extends BaseBindingFragment<AdditionInfoBinding> implements KoinAware {
    private final Lazy authViewModel;
    private final ArgsLazy loginType;
    private final BirthDate birthDate;
    private AuthResult authResult;

    public AdditionInfoFragment() {
        super(com.valnotra.android.reader.R.layout.fragment_addition_info);

        // Reading this value throws on first access if the fragment was created without arguments.
        this.loginType = new ArgsLazy<>(Reflection.getOrCreateKotlinClass(AdditionInfoFragmentArgs.class), new ArgumentsProvider(this));
        ActivityProvider activityProvider = new ActivityProvider(this);
        FactoryProvider factoryProvider = new FactoryProvider(activityProvider, this);
        // The view model store comes from the activity, so this AuthViewModel is shared with other
        // fragments of the same activity.
        this.authViewModel = ViewModelLazies.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModel.class), new ViewModelStoreProvider(activityProvider), factoryProvider);
        this.birthDate = new BirthDate((byte) 0);
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, AdditionInfoBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        final AdditionInfoBinding binding = getBinding();

        // When the free space below the login link is larger than the link itself, it becomes the continue button's top margin
        binding.loginLink.post(new Runnable() {
            @Override
            public final void run() {
                int[] iArr = new int[2];
                binding.loginLink.getLocationOnScreen(iArr);
                TextView textView = binding.loginLink;
                // Example: root height 2000 and link top at 1700 give 300 below the top. Minus a
                // link height of 100 leaves 200, which exceeds 100 and becomes the margin.
                int height = ViewExt.getRootView(textView).getHeight() - iArr[1];
                TextView textView2 = binding.loginLink;
                int height2 = height - textView2.getHeight();
                TextView textView3 = binding.loginLink;
                if (height2 > textView3.getHeight()) {
                    Button button = binding.continueButton;
                    ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
                    ((ConstraintLayout.LayoutParams) layoutParams).setMargins(0, height2, 0, 0);
                }
            }
        });
    }

    @Override
    public final void setupView() {
        final AdditionInfoBinding binding = getBinding();

        TextInputEditText textInputEditText = binding.emailInput;
        // Every edit re-checks the form and clears a stale server error on the email field.
        Function1<String, Unit> function1 = new Function1<String, Unit>() {
            @Override
            public final Unit invoke(String str) {
                AdditionInfoFragment.this.submitForm();
                binding.emailLayout.setErrorEnabled(false);
                binding.emailLayout.setError(null);
                return Unit.INSTANCE;
            }
        };
        textInputEditText.addTextChangedListener(new TextChangedWatcher(function1));

        // The password fields are shown only for Google. Every provider except Facebook still
        // needs a password for the button to enable.
        if (((AdditionInfoFragmentArgs) this.loginType.getValue()).loginProvider == LoginProvider.GOOGLE) {
            View passwordGroup = binding.passwordGroup;
            passwordGroup.setVisibility(0);

            final TextInputEditText textInputEditText2 = binding.passwordInput;
            textInputEditText2.setVisibility(0);

            Function1<String, Unit> function12 = new Function1<String, Unit>() {
                @Override
                public final Unit invoke(String str) {
                    AdditionInfoFragment.this.submitForm();
                    binding.passwordLayout.setErrorEnabled(false);
                    binding.passwordLayout.setError(null);
                    return Unit.INSTANCE;
                }
            };
            textInputEditText2.addTextChangedListener(new TextChangedWatcher(function12));
        }

        final AgreementLayout agreementLayout = binding.agreement;
        CompoundButton checkBox = agreementLayout.agreementCheckBox;
        // Sets the initial state only. After this, submitForm decides whether the button is
        // enabled.
        binding.continueButton.setEnabled(checkBox.isChecked());
        checkBox.setOnCheckedChangeListener(new AgreementCheckedListener(this));

        TextView agreementText = agreementLayout.agreementText;
        String termsPart = getString(com.valnotra.android.reader.R.string.auth_agreement_part_terms);
        TermsClickListener termsClickListener = new TermsClickListener(this);
        LinkPart termsLink = new LinkPart(termsPart, termsClickListener);
        String privacyPart = getString(com.valnotra.android.reader.R.string.auth_agreement_part_privacy);
        PrivacyClickListener privacyClickListener = new PrivacyClickListener(this);

        SpannableUtils.setClickableSpans(agreementText, termsLink, new LinkPart(privacyPart, privacyClickListener));

        AdultLayout adultLayout = binding.adultLayout;
        adultLayout.adultLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context requireContext = AdditionInfoFragment.this.requireContext();
                new AdultInfoPopup(requireContext).showAsDropDown(view);
            }
        });

        // The birth date fields are only shown for users who are not adults
        adultLayout.adultRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Choosing either answer re-checks the form, since "yes" lifts the birth date
                // requirement.
                if (i == com.valnotra.android.reader.R.id.yes_button) {
                    View rootLayout = binding.yesNoLayout.rootLayout;
                    rootLayout.setVisibility(8);
                    AdditionInfoFragment.this.submitForm();
                } else if (i == com.valnotra.android.reader.R.id.no_button) {
                    View rootLayout = binding.yesNoLayout.rootLayout;
                    rootLayout.setVisibility(0);
                    AdditionInfoFragment.this.submitForm();
                }
            }
        });

        BirthDateLayout birthDateLayout = binding.yesNoLayout;
        birthDateLayout.birthDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context requireContext = AdditionInfoFragment.this.requireContext();
                new BirthDateInfoPopup(requireContext).showAsDropDown(view);
            }
        });

        BirthDateFields birthDateFields = birthDateLayout.birthDateFields;
        AutoCompleteTextView dayTextView = birthDateFields.dayTextView;
        dayTextView.getResources();
        dayTextView.getResources();
        // Offers days 1 to 31 for every month. The position maps to the day as position + 1 in
        // onDaySelected.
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
        dayTextView.setOnItemClickListener(new DayClickListener(this));

        AutoCompleteTextView monthTextView = birthDateFields.monthTextView;
        String[] stringArray = monthTextView.getResources().getStringArray(com.radaee.R.array.birth_day_months);
        Context requireContext2 = requireContext();
        // Month items carry no value. onMonthSelected stores the zero-based position instead.
        Collection monthItems = new ArrayList(stringArray.length);
        for (String month : stringArray) {
            monthItems.add(new DropdownAdapter.Item(month));
        }
        monthTextView.setAdapter(new DropdownAdapter(requireContext2, (List) monthItems));
        monthTextView.setText("Month");
        monthTextView.setOnItemClickListener(new MonthClickListener(this));

        AutoCompleteTextView yearTextView = birthDateFields.yearTextView;
        ArrayList<Integer> arrayList = new ArrayList<>();
        yearTextView.getResources();
        // Year runs from 1904 to the current calendar year inclusive. If the clock reads a year
        // before 1904, the list stays empty.
        NumberProgression yearRange = new NumberRange(1904, Calendar.getInstance().get(1));
        int first = yearRange.first;
        int last = yearRange.last;
        if (first <= last) {
            while (true) {
                arrayList.add(Integer.valueOf(first));
                if (first == last) {
                    break;
                }
                first++;
            }
        }
        // Newest year first. onYearSelected reads the item's value rather than the position, so
        // the reversal does not shift the stored year.
        Collections.reverse(arrayList);
        Context requireContext3 = requireContext();
        Collection yearItems = new ArrayList(CollectionSizes.sizeOrDefault(arrayList, 10));
        for (Integer year : arrayList) {
            int intValue2 = year.intValue();
            yearItems.add(new DropdownAdapter.Item(String.valueOf(intValue2), Integer.valueOf(intValue2)));
        }
        yearTextView.setAdapter(new DropdownAdapter(requireContext3, (List) yearItems));
        yearTextView.setText("Year");
        yearTextView.setOnItemClickListener(new YearClickListener(yearTextView, this));

        binding.continueButton.setOnClickListener(new ContinueClickListener(this, binding));

        TextView loginLink = binding.loginLink;
        String loginPart = getString(com.valnotra.android.reader.R.string.auth_login_link_part);
        LoginClickListener loginClickListener = new LoginClickListener(this);
        SpannableUtils.setClickableSpans(loginLink, new LinkPart(loginPart, loginClickListener));
    }

    @Override
    public final void setupViewModel() {
        AuthViewModel value = (AuthViewModel) this.authViewModel.getValue();
        // Each SingleEvent is consumed once. Redelivery to a new view lifecycle finds
        // hasBeenHandled set, gets null, and does nothing.
        value.authResultLiveData.observe(getViewLifecycleOwner(), new ObserverWrapper(new Function1<SingleEvent, Unit>() {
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
                        // Kept so a user loaded later can be attached to it before the activity
                        // finishes.
                        AdditionInfoFragment.this.authResult = result;
                        AdditionInfoFragment.this.getBinding().progressLayout.rootView.setVisibility(8);
                        if (result.getErrorResId() != null) {
                            Context requireContext = AdditionInfoFragment.this.requireContext();
                            int errorResId = result.getErrorResId().intValue();
                            Toast toast = Toast.makeText(requireContext, errorResId, 1);
                            toast.show();
                        }
                        AdditionInfoBinding additionInfoBinding = AdditionInfoFragment.this.getBinding();
                        if (result.getEmailError() != null) {
                            additionInfoBinding.emailLayout.setError((CharSequence) result.getEmailError());
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }));
        ((LiveData) value.userLiveData).observe(getViewLifecycleOwner(), new ObserverWrapper(new Function1<SingleEvent, Unit>() {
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
                        AuthResult authResult = AdditionInfoFragment.this.authResult;
                        if (authResult != null) {
                            authResult.setUser(user);
                        }
                        // Guards getBinding and requireActivity, which throw once the fragment is
                        // detached.
                        if (AdditionInfoFragment.this.isAdded()) {
                            AdditionInfoFragment.this.getBinding().progressLayout.rootView.setVisibility(8);
                            AuthResult authResult2 = AdditionInfoFragment.this.authResult;
                            if (authResult2 != null) {
                                if (authResult2.getUser() != null) {
                                    Activity requireActivity = AdditionInfoFragment.this.requireActivity();
                                    Intent intent = new Intent();
                                    intent.putExtra("result", (Parcelable) AdditionInfoFragment.this.authResult);
                                    Unit unit = Unit.INSTANCE;
                                    // Returns RESULT_OK with the auth result under "result", and
                                    // only after a user has been attached.
                                    requireActivity.setResult(-1, intent);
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
     * Enables continue only when the agreement is checked, the email (plus the password unless
     * Facebook) is filled, and either all three birth date parts are set or the adult answer is
     * "yes". With "no" or no answer, a full birth date is required.
     */
    private final void submitForm() {
        AdditionInfoBinding binding = getBinding();
        Button continueButton = binding.continueButton;
        Button button = continueButton;
        boolean z = false;
        if (binding.agreement.agreementCheckBox.isChecked() && isPasswordFilled()) {
            BirthDate birthDate = this.birthDate;
            if (birthDate.day == null || birthDate.month == null || birthDate.year == null) {
                if (getBinding().adultLayout.adultRadioGroup.getCheckedRadioButtonId() == com.valnotra.android.reader.R.id.yes_button) {
                    z = true;
                }
            } else {
                z = true;
            }
        }
        button.setEnabled(z);
    }

    /**
     * Covers the email as well: Facebook needs only the email, every other provider needs email
     * and password.
     */
    private final boolean isPasswordFilled() {
        if (((AdditionInfoFragmentArgs) this.loginType.getValue()).loginProvider == LoginProvider.FACEBOOK) {
            return isEmailFilled();
        }
        return isEmailFilled() && isPasswordInputFilled();
    }

    private final boolean isEmailFilled() {
        String value = String.valueOf(getBinding().emailInput.getText());
        return value.length() > 0;
    }

    private final boolean isPasswordInputFilled() {
        String value = String.valueOf(getBinding().passwordInput.getText());
        return value.length() > 0;
    }

    /**
     * i is the adapter position, so position 0 stores day 1.
     */
    public static void onDaySelected(AdditionInfoFragment additionInfoFragment, int i) {
        additionInfoFragment.birthDate.day = Integer.valueOf(i + 1);
        additionInfoFragment.submitForm();
    }

    /**
     * Takes the year from the item's value, so the result does not depend on list order.
     */
    public static void onYearSelected(AutoCompleteTextView autoCompleteTextView, AdditionInfoFragment additionInfoFragment, int i) {
        Object item = autoCompleteTextView.getAdapter().getItem(i);
        DropdownAdapter.Item item2 = (DropdownAdapter.Item) item;
        additionInfoFragment.birthDate.year = item2.value;
        additionInfoFragment.submitForm();
    }

    public static void openTermsLink(AdditionInfoFragment additionInfoFragment) {
        Context requireContext = additionInfoFragment.requireContext();
        String url = additionInfoFragment.getString(com.valnotra.android.reader.R.string.terms_link);
        BrowserUtils.openUrl(requireContext, url);
    }

    public static void onAgreementCheckedChanged(AdditionInfoFragment additionInfoFragment, CompoundButton compoundButton) {
        additionInfoFragment.submitForm();
    }

    public static void openLogin(AdditionInfoFragment additionInfoFragment) {
        AdditionInfoFragmentDirections.Companion companion = AdditionInfoFragmentDirections.Companion;
        additionInfoFragment.navigate(new NavigationAction(com.valnotra.android.reader.R.id.action_addition_info_to_login));
    }

    /**
     * Shows the progress overlay and starts the social login. The observers in setupViewModel hide
     * the overlay again.
     */
    public static void onContinueClicked(AdditionInfoFragment additionInfoFragment, AdditionInfoBinding binding) {
        additionInfoFragment.getBinding().progressLayout.rootView.setVisibility(0);
        AuthViewModel viewModel = (AuthViewModel) additionInfoFragment.authViewModel.getValue();
        LoginProvider loginProvider = ((AdditionInfoFragmentArgs) additionInfoFragment.loginType.getValue()).loginProvider;
        // This is the request object held by the navigation arguments, so its fields are
        // overwritten in place.
        AuthRequest request = ((AdditionInfoFragmentArgs) additionInfoFragment.loginType.getValue()).request;
        request.email = String.valueOf(binding.emailInput.getText());
        // Copied even when the password field is hidden, in which case it is empty.
        request.password = String.valueOf(binding.passwordInput.getText());
        // A birth date is sent unless the user answered "yes". With no answer, submitForm has
        // already required a full date.
        if (additionInfoFragment.getBinding().adultLayout.adultRadioGroup.getCheckedRadioButtonId() != com.valnotra.android.reader.R.id.yes_button) {
            request.birthDate = additionInfoFragment.birthDate.format();
        }
        Unit unit = Unit.INSTANCE;
        viewModel.socialLogin(loginProvider, request);
    }

    public static void openPrivacyLink(AdditionInfoFragment additionInfoFragment) {
        Context requireContext = additionInfoFragment.requireContext();
        String url = additionInfoFragment.getString(com.valnotra.android.reader.R.string.privacy_link);
        BrowserUtils.openUrl(requireContext, url);
    }

    /**
     * Stores the zero-based position, unlike the day, which is shifted by one.
     */
    public static void onMonthSelected(AdditionInfoFragment additionInfoFragment, int i) {
        additionInfoFragment.birthDate.month = Integer.valueOf(i);
        additionInfoFragment.submitForm();
    }

    @Override
    public final KoinInstance getKoin() {
        KoinContextHolder koinContext = KoinContextHolder.INSTANCE;
        // Uses the global default Koin context.
        return KoinContextHolder.defaultContext().get();
    }
}
