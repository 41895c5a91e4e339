/*
 * Collects name, email, password, its confirmation and a birth date, then sends a signup request
 * whose token is used to fetch the profile and store it in prefs. The outcome of sendAuthRequest
 * reaches the user only through showSignInNotification or showErrorNotification, and both close
 * the progress dialog opened by the submit handler. birthDate is shared between the date picker
 * callback and the submit check. A separate link swaps the host LoginActivityOld_ to the sign-in
 * fragment.
 */
package com.valnotra.android.reader.fragments.login;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.HomeActivity_;
import com.valnotra.android.reader.activities.LoginActivityOld_;
import com.valnotra.android.reader.dialogs.SpinnerDatePickerDialog;
import com.valnotra.android.reader.model.request.login.SingupRequestEntity;
import com.valnotra.android.reader.model.response.login.TokenResponseEntity;
import com.valnotra.android.reader.model.response.profile.ProfileDataResponseEntity;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.utils.AsynchronousOperationDelayTimer;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;
import com.valnotra.android.reader.views.reader.ValnotraEditText;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Sign-up form. Fields and birth date are checked locally, the request is sent in the background,
 * and HomeActivity_ opens on success. The annotated fields are filled in by
 * ValnotraSignUpFragment_, which is the class to instantiate.
 */
public class ValnotraSignUpFragment extends Fragment implements DatePickerDialog.OnDateSetListener  {

	public static final String TAG = "ValnotraSignUpFragment";

	/**
	 * Non-null only while a request is pending; dismissProgressDialog resets it to null.
	 */
	private ProgressDialog progressDialog = null;
	/**
	 * Stays null until the user picks a date, and a null value blocks submission.
	 */
	private Calendar birthDate;
	@Pref
	ValnotraPrefs_ prefs;

	/**
	 * Gate consulted before switching fragments; it is created in init().
	 */
	private AsynchronousOperationDelayTimer mAsyncTimer;

	/**
	 * Called by the subclass after the views are bound, so the timer exists before any click can
	 * reach onSwitchToSocialLoginButtonClicked.
	 */
	protected void init() {
		mAsyncTimer = new AsynchronousOperationDelayTimer();
	}

	@ViewById
	ValnotraEditText signUpName;
	
	@ViewById
	ValnotraEditText signUpEmail;
	
	@ViewById
	ValnotraEditText signUpPassword;
	
	@ViewById
	ValnotraEditText signUpPasswordConfirmation;
	
	@ViewById
	ValnotraEditText signUpBirthdate;

	@ViewById
	ImageView birthdayQuestionIcon;

	@ViewById
	LinearLayout hintBox;

	@ViewById
	View hintBoxRemoveTouchView;

	@Bean
	ValnotraRestClient restClient;

	@Click(R.id.singup_switch_to_signin)
	void onSwitchToSocialLoginButtonClicked() {
		// The fragment switch happens only when onTransact returns true; otherwise the click is
		// ignored.
		if (mAsyncTimer.onTransact()) {
			LoginActivityOld_ loginActivity = (LoginActivityOld_) getActivity();
			// Skips the swap when the fragment is detached or the activity is closing. The new
			// fragment is the ValnotraSignInFragment_ subclass, so its views get bound.
			if ((loginActivity != null) && !loginActivity.isFinishing()) {
				loginActivity.setCurrentFragmentLogin(new ValnotraSignInFragment_());
			}
		}
	}

	@Click(R.id.signup_birthdate)
	protected void onBirthdayClick() {
		showDatePickerDialog();
	}

	@Click(R.id.calendar_icon)
	protected void onCalendarIconClick() {
		showDatePickerDialog();
	}


	@Click(R.id.birtday_question_icon)
	protected void onQuestionIconClick() {
		// Shows the hint and a touch catcher; tapping the catcher calls removeHintBox, which
		// reverses all three changes.
		birthdayQuestionIcon.setImageResource(R.drawable.question_icon_active);
		hintBox.setVisibility(View.VISIBLE);
		hintBoxRemoveTouchView.setVisibility(View.VISIBLE);
	}

	@Click(R.id.hint_box_remove_touch_view)
	protected void removeHintBox() {
		birthdayQuestionIcon.setImageResource(R.drawable.question_icon);
		hintBox.setVisibility(View.GONE);
		hintBoxRemoveTouchView.setVisibility(View.GONE);
	}

	private void showDatePickerDialog() {
		// The picker opens on the last chosen date, or on today when none has been picked yet.
		Calendar date = birthDate == null ? Calendar.getInstance() : birthDate;

		SpinnerDatePickerDialog fragment = new SpinnerDatePickerDialog();
		fragment.setOnDateSetListener(this);
		fragment.setStartDate(date);
		// Assumes the context resolves to a LoginActivityOld_; the dialog is shown through that
		// activity's fragment manager under a fixed tag.
		fragment.show(((LoginActivityOld_)ValnotraUtils.getActivity(getContext())).getSupportFragmentManager(), "spinner_date_picker_dialog");
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		// month follows Calendar's zero-based numbering, so picking 5 March 1990 arrives as (1990,
		// 2, 5) and maps straight to set. The time of day keeps its current value, and the field
		// shows the long, locale-dependent form of the date.
		birthDate = GregorianCalendar.getInstance();
		birthDate.set(year, month, dayOfMonth);
		signUpBirthdate.setText(DateFormat.getDateInstance(DateFormat.LONG).format(birthDate.getTime()));
	}

	@Click(R.id.signup_button)
	void onSignInButtonClicked() {
		// All four text fields must be non-empty and a birth date must be chosen; otherwise only
		// the generic fields error is shown. Whitespace-only text counts as filled.
		if (signUpName.getText().length() > 0 &&
                signUpEmail.getText().length() > 0 &&
                signUpPassword.getText().length() > 0 &&
                signUpPasswordConfirmation.getText().length() > 0 &&
                birthDate != null) {

			// The confirmation is compared exactly, case included; a mismatch stops before any
			// dialog opens.
			if (!signUpPasswordConfirmation.getText().toString().equals(signUpPassword.getText().toString())) {
				showErrorNotification(getString(R.string.sign_up_password_error_text));
				return;
			}

			String deviceId = ValnotraUtils.getDeviceID(getActivity());
			SingupRequestEntity singupRequestEntity = new SingupRequestEntity(deviceId,
					signUpName.getText().toString(),
					ValnotraUtils.dateToServerString(birthDate),
					signUpEmail.getText().toString(),
					signUpPassword.getText().toString());

			// The progress dialog is shown before the network check, so the offline branch has to
			// dismiss it again.
			progressDialog = ValnotraUtils.getProgressDialog(getActivity());
			progressDialog.show();
			if (HttpUtils.isNetworkAvailable(getActivity())) {
				sendAuthRequest(singupRequestEntity);
			} else {
				dismissProgressDialog();
				Toast.makeText(getActivity(), getString(R.string.no_internet_connection_line1_text), Toast.LENGTH_SHORT).show();
			}
		} else {
			showErrorNotification(getString(R.string.sign_up_fields_error_text));
		}
	}
	
	@Background
	void sendAuthRequest(SingupRequestEntity singupRequestEntity) {
		try {
			TokenResponseEntity tokenResponse = restClient.authSignupUser(singupRequestEntity);
			// A token means the account was created; a null token means the server sent field
			// errors instead.
			if (tokenResponse.getToken() != null) {
				String token = tokenResponse.getToken();
				ValnotraRestClient restClient = this.restClient;
				String deviceId = ValnotraUtils.getDeviceID(getActivity());
				// The profile is fetched with the new token before anything is stored.
				ProfileDataResponseEntity profile = restClient.getProfileData(deviceId, token);
				// The token and the profile are stored, so the home screen opens signed in.
				prefs.edit()
						.valnotraAccessToken().put(token)
						.currentUserId().put(profile.getId())
						.currentUserFullName().put(profile.getFullName())
						.currentUserEmail().put(profile.getEmail())
						.apply();
				// Reached on a worker thread; the subclass overrides this method to run on the
				// main thread.
				showSignInNotification();
			} else {
				List<String> errors = new ArrayList<>();
				// Either list may be null. Each entry gets a field prefix, so an email error "is
				// taken" becomes "Email is taken", and password errors follow the email ones.
				if (tokenResponse.getEmailErrors() != null) {
					for (String error : tokenResponse.getEmailErrors()) {
						errors.add(String.format("Email %s", error));
					}
				}
				if (tokenResponse.getPasswordErrors() != null) {
					for (String error : tokenResponse.getPasswordErrors()) {
						errors.add(String.format("Password %s", error));
					}
				}

				// With no field errors the generic failure message is used; otherwise the message
				// has one line per error.
				if (errors.isEmpty()) {
					showErrorNotification(getString(R.string.failed_to_sign_up_text));
				} else {
					showErrorNotification(TextUtils.join("\n", errors));
				}

			}
		} catch (Exception e) {
			// Any exception from the network calls or the prefs write ends in the generic failure
			// message.
			showErrorNotification(getString(R.string.failed_to_sign_up_text));
		}
	}
	
	@UiThread
	void showSignInNotification() {
		// The activity may be gone when the request returns; in that case nothing is shown and the
		// dialog is left as it is.
		if ((getActivity() != null) && !getActivity().isFinishing()) {
			dismissProgressDialog();
			FragmentActivity context = getActivity();
			Bundle bundle = new Bundle();
			// Logs a sign_up event with an empty parameter bundle.
			FirebaseAnalytics.getInstance(context).logEvent("sign_up", bundle);
			Toast.makeText(getActivity(), getString(R.string.success_sign_up_text), Toast.LENGTH_SHORT).show();

			startActivity(new Intent(getActivity(), HomeActivity_.class));

			// Finishing the login activity keeps back navigation from returning to the form.
			getActivity().finish();
		}
	}

	@UiThread
	void showErrorNotification(String message) {
		if ((getActivity() != null) && !getActivity().isFinishing()) {
			// Dismissing here closes the dialog opened by the submit handler on each failure path
			// that reaches this call.
			dismissProgressDialog();
			Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
		}
	}

	private void dismissProgressDialog() {
		// A second call does nothing because the field is reset to null.
		if( progressDialog != null ) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
