/*
 * Lets the user edit a profile: full name, email, a bio capped at 300 characters and a birth date
 * picked from day, month and year dropdowns. The SettingsViewModel is obtained lazily, with
 * creation extras from the hosting activity, and supplies the current User through getUserData;
 * its observer fills the fields and the shared birthDate holder. Text watchers and dropdown
 * selections update birthDate and the Save button's enabled state through updateSaveButton. Saving
 * copies the fields into the loaded User, shows a progress overlay and calls updateUser, and a
 * one-shot event from getUserEvent then hides the overlay and navigates up.
 */
package o;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.valnotra.common.utils.SingleEvent;
import com.valnotra.reader.domain.model.user.User;
import com.valnotra.reader.settings.SettingsViewModel;
import com.valnotra.reader.settings.databinding.FragmentProfileBinding;
import com.valnotra.common.base.OnMenuIconClickListener;
import com.valnotra.common.model.theme.AppThemeType;
import androidx.navigation.fragment.NavHostFragment;
import org.koin.mp.KoinPlatformTools;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class ProfileFragment extends BindingFragment<FragmentProfileBinding> implements KoinComponent {
    /**
     * Month labels loaded in onCreate; array index i is the label shown for stored month value i,
     * both for dropdown positions and for the zero-based Calendar.MONTH.
     */
    private String[] monthNames;
    /**
     * Maximum bio length, set in onCreate; the bio watcher cuts longer text down to it.
     */
    private int bioMaxLength;
    /**
     * Holds the selected day, month and year, filled from the loaded user and changed by each
     * dropdown selection, and converted with toMillis when saving; Save stays disabled while any
     * part is null.
     */
    private final BirthDate birthDate;
    /**
     * Created on first getValue; setupViewModel and saveProfile read the same instance.
     */
    private final Lazy viewModelLazy;
    /**
     * User last delivered by getUserData; saveProfile does nothing while it is null, and edits are
     * written into this same object.
     */
    private User user;

    static {
        new Companion((byte) 0);
    }

    public ProfileFragment() {
        super(com.valnotra.android.reader.R.layout.fragment_profile);

        Fragment fragment = this;

        final FragmentActivityProvider activityProvider = new FragmentActivityProvider(fragment);
        final AppearanceViewModelProvider factoryProvider = new AppearanceViewModelProvider(activityProvider, fragment);
        // The creation-extras lambda calls requireActivity(), so the view model can only be built
        // once the fragment is attached; nothing is created until viewModelLazy is first read.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(activityProvider), () -> requireActivity().getDefaultViewModelCreationExtras(), factoryProvider);
        birthDate = new BirthDate((byte) 0);
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentProfileBinding> getBindingInflater() {
        // Returns the shared inflater, which creates FragmentProfileBinding through its inflate
        // method.
        return ProfileBindingInflater.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getResources();
        // This must run before setupView and the user observer, which index monthNames and compare
        // lengths against bioMaxLength.
        bioMaxLength = 300;

        final String[] monthArray = getResources().getStringArray(com.radaee.R.array.birth_day_months);
        Intrinsics.checkNotNullExpressionValue(monthArray, "");
        monthNames = monthArray;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "");
        super.onConfigurationChanged(configuration);

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "");

        // Only non-device themes re-apply styling here: each color and drawable is read again
        // through the current context, so the values follow the new configuration. With the device
        // theme the views are left unchanged.
        if (ThemeModes.fromContext(context) != AppThemeType.DEVICE) {
            FragmentProfileBinding binding = getBinding();

            View container = binding.container;
            View containerView = container;
            Intrinsics.checkNotNullParameter(containerView, "");
            containerView.setBackground(null);

            Context contextApp = requireContext();
            Intrinsics.checkNotNullExpressionValue(contextApp, "");
            Intrinsics.checkNotNullParameter(contextApp, "");
            int backgroundColor = ContextCompat.getColor(contextApp, com.valnotra.android.reader.R.color.settingsBackground);
            container.setBackgroundColor(backgroundColor);

            Toolbar toolbar = binding.toolbar;
            toolbar.setNavigationIcon(null);

            Drawable drawable = ContextCompat.getDrawable(requireContext(), com.valnotra.android.reader.R.drawable.ic_settings_menu);
            toolbar.setNavigationIcon(drawable);

            TextView headerText = binding.headerText;
            Intrinsics.checkNotNull(headerText);
            ViewStyles.styleTitle(headerText);

            Context textContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(textContext, "");
            Intrinsics.checkNotNullParameter(textContext, "");
            headerText.setTextColor(ContextCompat.getColor(textContext, com.radaee.R.color.text2));

            View card = binding.card;
            Intrinsics.checkNotNull(card);
            View cardView = card;
            Intrinsics.checkNotNullParameter(cardView, "");
            cardView.setBackground(null);
            card.setBackgroundResource(com.valnotra.android.reader.R.drawable.rounded_background);
        }
    }

    @Override
    public final void setupView() {
        FragmentProfileBinding binding = getBinding();

        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(this));

        TextInputEditText fullNameEditText = binding.fullNameEditText;
        Intrinsics.checkNotNullExpressionValue(fullNameEditText, "");
        final EditText fullNameView = fullNameEditText;
        // Each field watcher re-evaluates Save with the new text and clears that field's error, so
        // a stale message disappears once the user edits.
        final Function1<String, Unit> observer = text -> {
            Intrinsics.checkNotNullParameter(text, "");
            updateSaveButton(text);
            TextInputLayout fullNameLayout = binding.fullNameLayout;
            fullNameLayout.setErrorEnabled(false);
            fullNameLayout.setError(null);
            return Unit.INSTANCE;
        };
        Intrinsics.checkNotNullParameter(fullNameView, "");
        Intrinsics.checkNotNullParameter(observer, "");
        fullNameView.addTextChangedListener((TextWatcher) new ItemDelegateTextWatcher(observer));

        TextInputEditText emailEditText = binding.emailEditText;
        Intrinsics.checkNotNullExpressionValue(emailEditText, "");
        final EditText emailView = emailEditText;
        final Function1<String, Unit> emailObserver = text -> {
            Intrinsics.checkNotNullParameter(text, "");
            updateSaveButton(text);
            TextInputLayout emailLayout = binding.emailLayout;
            emailLayout.setErrorEnabled(false);
            emailLayout.setError(null);
            return Unit.INSTANCE;
        };
        Intrinsics.checkNotNullParameter(emailView, "");
        Intrinsics.checkNotNullParameter(emailObserver, "");
        emailView.addTextChangedListener((TextWatcher) new ItemDelegateTextWatcher(emailObserver));

        TextView bioCounter = binding.bioCounter;
        // The counter starts at zero; the bio watcher rewrites it with the current length on every
        // change.
        String counterText = getString(com.valnotra.android.reader.R.string.settings_bio_with_counter, 0);
        bioCounter.setText(counterText);

        TextInputEditText bioEditText = binding.bioEditText;
        Intrinsics.checkNotNullExpressionValue(bioEditText, "");
        final EditText bioView = bioEditText;
        final Function1<String, Unit> bioObserver = text -> {
            Intrinsics.checkNotNullParameter(text, "");
            int length = text.length();
            updateSaveButton(text);
            TextInputLayout bioLayout = binding.bioLayout;
            bioLayout.setErrorEnabled(false);
            bioLayout.setError(null);
            binding.bioCounter.setText(getString(com.valnotra.android.reader.R.string.settings_bio_with_counter, length));
            // Cut the bio down to the allowed length
            if (length > bioMaxLength) {
                // setText fires this watcher again with the shortened text, whose length is then
                // at most bioMaxLength, so the cut happens once; e.g. pasting 320 characters keeps
                // the first 300, and the second pass shows 300 in the counter.
                binding.bioEditText.setText(StringsKt.take(text, bioMaxLength));
            }

            return Unit.INSTANCE;
        };
        Intrinsics.checkNotNullParameter(bioView, "");
        Intrinsics.checkNotNullParameter(bioObserver, "");
        bioView.addTextChangedListener((TextWatcher) new ItemDelegateTextWatcher(bioObserver));

        AppCompatAutoCompleteTextView dayTextView = binding.birthDatePicker.dayTextView;

        Intrinsics.checkNotNullExpressionValue(dayTextView, "");

        AutoCompleteTextView dayAutoComplete = dayTextView;
        dayAutoComplete.getResources();
        dayAutoComplete.getResources();
        // Days are 1 to 31 whatever the month, so list position p holds day p + 1, which
        // onDaySelected relies on.
        Integer[] dayListIndex = new Integer[31];
        for (int i = 0; i < 31; i++) {
            dayListIndex[i] = i + 1;
        }

        Context dayContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(dayContext, "");
        Collection dayItems = new ArrayList(31);
        for (int i = 0; i < 31; ++i) {
            dayItems.add(new DropdownAdapter.Item(String.valueOf(dayListIndex[i]), dayListIndex[i]));
        }

        List list = (List) dayItems;
        DropdownAdapter dropdownAdapter = new DropdownAdapter(dayContext, list);
        dayAutoComplete.setAdapter(dropdownAdapter);
        // This placeholder stays until the user observer writes a stored or current date.
        dayAutoComplete.setText("Day");
        dayAutoComplete.setOnItemClickListener((parent, v, position, id) -> onDaySelected(this, position));
        dayAutoComplete.setDropDownBackgroundResource(com.radaee.R.drawable.popup_window_rounded_background);

        AppCompatAutoCompleteTextView monthTextView = binding.birthDatePicker.monthTextView;
        Intrinsics.checkNotNullExpressionValue(monthTextView, "");
        AutoCompleteTextView monthAutoComplete = monthTextView;
        Context monthContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(monthContext, "");
        String[] monthNames = this.monthNames;

        if (monthNames == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            monthNames = null;
        }

        Collection monthItems = new ArrayList(monthNames.length);
        String[] monthArray = monthNames;
        int monthCount = monthNames.length;

        // Month items carry only a label; onMonthSelected stores the zero-based position as the
        // month.
        for (int index = 0; index < monthCount; ++index) {
            String monthName = monthArray[index];
            monthItems.add(new DropdownAdapter.Item(monthName));
        }

        List monthList = (List) monthItems;
        DropdownAdapter monthAdapter = new DropdownAdapter(monthContext, monthList);
        monthAutoComplete.setAdapter(monthAdapter);
        monthAutoComplete.setText("Month");
        monthAutoComplete.setOnItemClickListener((parent, v, position, id) -> onMonthSelected(this, position));
        monthAutoComplete.setDropDownBackgroundResource(com.radaee.R.drawable.popup_window_rounded_background);

        AppCompatAutoCompleteTextView yearTextView = binding.birthDatePicker.yearTextView;
        Intrinsics.checkNotNullExpressionValue(yearTextView, "");
        AutoCompleteTextView yearAutoComplete = yearTextView;

        Collection yearCollection = new ArrayList();
        yearAutoComplete.getResources();

        // Years from 1904 up to the current one, listed newest first
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        // The loop adds currentYear - 1904 + 1 years and stops right after currentYear is added;
        // if the clock reports a year before 1904, the list stays empty.
        int current = 1904;

        if (1904 <= currentYear) {
            do {
                yearCollection.add(current);
                if (current == currentYear) break;
                ++current;
            } while (true);
        }

        List reversedYears = (List) yearCollection;
        Intrinsics.checkNotNullParameter(reversedYears, "");
        // After reversing, position 0 is the current year and position 1 the year before, so
        // onYearSelected reads the item's value instead of computing it from the position.
        Collections.reverse(reversedYears);

        Context yearContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(yearContext, "");

        Iterable years = (Iterable) yearCollection;
        // For a list, collectionSizeOrDefault returns its size, so the item list is sized to the
        // number of years.
        Collection yearItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(years, 10));

        for (Object element : years) {
            int yearNumber = ((Number) element).intValue();
            yearItems.add(new DropdownAdapter.Item(String.valueOf(yearNumber), yearNumber));
        }

        List yearList = (List) yearItems;
        DropdownAdapter yearAdapter = new DropdownAdapter(yearContext, yearList);
        yearAutoComplete.setAdapter(yearAdapter);
        yearAutoComplete.setText("Year");
        yearAutoComplete.setOnItemClickListener((parent, v, position, id) -> onYearSelected(yearAutoComplete, this, position));
        yearAutoComplete.setDropDownBackgroundResource(com.radaee.R.drawable.popup_window_rounded_background);

        Button saveButton = binding.saveButton;
        // The binding captured here is the one saveProfile reads the field texts from.
        saveButton.setOnClickListener(v -> saveProfile(this, binding));

        binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View anchor) {
                Context context2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "");
                // A new ProfileMenuPopup is built on each click and anchored to the tapped menu
                // button.
                new ProfileMenuPopup(context2).showAsDropDown(anchor);
            }
        });
    }

    @Override
    public final void setupViewModel() {
        SettingsViewModel settingsViewModel = (SettingsViewModel) viewModelLazy.getValue();
        final ProfileFragment fragment = ProfileFragment.this;

        // Observed with the view lifecycle owner, so updates stop once the fragment's view is
        // destroyed.
        LiveData currentUser = (LiveData) settingsViewModel.getUserData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        final Function1<User, Unit> userObserver = user -> {
            fragment.user = user;
            FragmentProfileBinding profileBinding = fragment.getBinding();
            // A null user clears all three text fields.
            profileBinding.fullNameEditText.setText(user != null ? user.getFullName() : null);
            profileBinding.emailEditText.setText(user != null ? user.getEmail() : null);
            profileBinding.bioEditText.setText(user != null ? user.getBio() : null);
            BirthDate selectedDate = fragment.birthDate;
            Number birthDate = user != null ? user.getBirthDate() : null;
            // A GMT calendar turns the stored millis into the same day, month and year whatever
            // the device time zone; with no user or no birth date the current time is used, so the
            // picker shows today.
            Calendar birthDateCalendar = Calendar.getInstance(TimeZone.getTimeZone("Etc/GMT"));
            Intrinsics.checkNotNullExpressionValue(birthDateCalendar, "");
            birthDateCalendar.setTimeInMillis(birthDate != null ? birthDate.longValue() : System.currentTimeMillis());
            // MONTH is zero-based.
            selectedDate.day = birthDateCalendar.get(Calendar.DAY_OF_MONTH);
            selectedDate.month = birthDateCalendar.get(Calendar.MONTH);
            selectedDate.year = birthDateCalendar.get(Calendar.YEAR);
            DateInputBinding birthDatePicker = fragment.getBinding().birthDatePicker;
            Integer day = fragment.birthDate.day;
            // All three parts were just set from the calendar, so each picker view receives text
            // here.
            if (day != null) {
                int dayValue = ((Number) day).intValue();
                birthDatePicker.dayTextView.setText((CharSequence) String.valueOf(dayValue));
            }

            Integer month = fragment.birthDate.month;
            if (month != null) {
                int monthIndex = ((Number) month).intValue();
                TextView monthView = birthDatePicker.monthTextView;
                String[] monthList = fragment.monthNames;
                String[] monthNames = monthList;
                if (monthList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                    monthNames = null;
                }

                // The month is zero-based, so it indexes monthNames directly; e.g. 0 shows the
                // first label.
                monthView.setText((CharSequence) monthNames[monthIndex]);
            }

            Integer year = fragment.birthDate.year;
            if (year != null) {
                int yearValue = ((Number) year).intValue();
                TextView yearTextView = birthDatePicker.yearTextView;
                String yearString = String.valueOf(yearValue);
                yearTextView.setText((CharSequence) yearString);
            }
            return Unit.INSTANCE;
        };

        currentUser.observe(viewLifecycleOwner, (Observer<User>) userObserver::invoke);

        LiveData userEvent = (LiveData) settingsViewModel.getUserEvent();
        viewLifecycleOwner = getViewLifecycleOwner();
        final Function1<SingleEvent, Unit> eventObserver = singleEvent -> {
            if (singleEvent != null) {
                Object content;
                // Each event is handled only once
                if (singleEvent.hasBeenHandled) {
                    content = null;
                } else {
                    singleEvent.hasBeenHandled = true;
                    content = singleEvent.content;
                }
                // Only a non-null User ends the save: the overlay shown by saveProfile is hidden,
                // the screen navigates up, and onSubMenuHide is called on the activity, which must
                // implement SubMenuHost or the cast throws.
                if ((User) content != null) {
                    View view = (View) fragment.getBinding().progressOverlay.rootView;
                    Intrinsics.checkNotNullParameter(view, "");
                    view.setVisibility(View.GONE);
                    NavHostFragment.findNavController((Fragment) fragment).navigateUp();
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNull(activity, "");
                    ((SubMenuHost) activity).onSubMenuHide();
                }
            }

            return Unit.INSTANCE;
        };
        userEvent.observe(viewLifecycleOwner, (Observer<SingleEvent>) eventObserver::invoke);
    }

    @Override
    public final Koin getKoin() {
        // Uses the global Koin instance held by the default context.
        return KoinPlatformTools.INSTANCE.defaultContext().get();
    }

    /**
     * Only the text passed in and the three birthDate parts are checked, so the button follows the
     * latest edit or selection; e.g. emptying the email disables Save even when the name is
     * filled, and typing one character enables it again.
     */
    private final void updateSaveButton(String text) {
        Button saveButton = getBinding().saveButton;
        // Saving needs some text and a complete birth date
        boolean isValid = text.length() > 0 && birthDate.day != null && birthDate.month != null && birthDate.year != null;
        saveButton.setEnabled(isValid);
    }

    /**
     * The year list is newest first, so the year comes from the clicked adapter item's value; its
     * label is never empty, so only the birth date parts decide Save.
     */
    public static void onYearSelected(AutoCompleteTextView autoCompleteTextView, ProfileFragment profileFragment, int position) {
        Object item = autoCompleteTextView.getAdapter().getItem(position);
        Intrinsics.checkNotNull(item);
        DropdownAdapter.Item profileItem = (DropdownAdapter.Item) item;

        profileFragment.birthDate.year = profileItem.value;
        profileFragment.updateSaveButton(profileItem.name);
    }

    /**
     * The day list runs 1 to 31 in order, so position 14 stores day 15; the string passed on is
     * never empty.
     */
    public static void onDaySelected(ProfileFragment profileFragment, int position) {
        int day = position + 1;
        profileFragment.birthDate.day = day;
        profileFragment.updateSaveButton(String.valueOf(day));
    }

    public static void onNavigationClick(ProfileFragment profileFragment) {
        // The host activity must implement OnMenuIconClickListener or this cast throws.
        OnMenuIconClickListener activity = (OnMenuIconClickListener) profileFragment.requireActivity();
        Intrinsics.checkNotNull(activity);
        activity.onMenuIconClicked();
    }

    /**
     * Stores the zero-based dropdown position, the same scale as Calendar.MONTH used when loading
     * the user; e.g. position 0 stores 0 and passes "0" on.
     */
    public static void onMonthSelected(ProfileFragment profileFragment, int month) {
        profileFragment.birthDate.month = month;
        profileFragment.updateSaveButton(String.valueOf(month));
    }

    /**
     * Does nothing until a user has loaded. Otherwise the overlay stays visible until the user
     * event observer hides it, and the field texts and birthDate.toMillis() overwrite the loaded
     * User in place before updateUser receives it.
     */
    public static void saveProfile(ProfileFragment profile, FragmentProfileBinding binding) {
        View overlay = (View) profile.getBinding().progressOverlay.rootView;
        Intrinsics.checkNotNullParameter(overlay, "");
        User userValue = profile.user;
        if (userValue != null) {
            overlay.setVisibility(View.VISIBLE);
            SettingsViewModel settingsViewModel = (SettingsViewModel) profile.viewModelLazy.getValue();
            userValue.setFullName(String.valueOf(binding.fullNameEditText.getText()));
            userValue.setEmail(String.valueOf(binding.emailEditText.getText()));
            userValue.setBio(String.valueOf(binding.bioEditText.getText()));
            userValue.setBirthDate(profile.birthDate.toMillis());
            settingsViewModel.updateUser(userValue);
        }

    }

    /**
     * Has no members; the byte constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
