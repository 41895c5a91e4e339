/*
 * Collects the email address and/or birthdate that a social sign-up still needs, then sends them
 * on together with the stored social token. The two required flags and the tokens are set before
 * init runs, and init needs the view fields already bound. init shows only the input rows that are
 * required and moves the hint box up when the email row is hidden. A chosen date is kept in
 * birthDate and shown in long form. The create-account tap checks the required fields, then sends
 * a Facebook request when fbToken is set, or else a Twitter request when both the token and the
 * secret are set.
 */
package com.valnotra.android.reader.fragments.login;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.LoginActivityOld_;
import com.valnotra.android.reader.dialogs.SpinnerDatePickerDialog;
import com.valnotra.android.reader.utils.AsynchronousOperationDelayTimer;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.views.reader.ValnotraEditText;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Register user data fragment.
 * Purpose is to get email and/or birth day of user.
 *
 */
public class ValnotraAdditionalUserInfo extends Fragment implements DatePickerDialog.OnDateSetListener {

    public final static String TAG = "ValnotraAdditionalUserInfo";

    /**
     * These flags decide both which rows are visible and which fields are checked. Both default to
     * false, so with no arguments both rows stay hidden and create-account passes null for both
     * values.
     */
    protected boolean emailRequired = false;
    protected boolean birthdayRequired = false;

    /**
     * fbToken takes precedence over the Twitter pair. If no token is set, create-account returns
     * after validation without sending anything.
     */
    protected String fbToken = null;
    protected String twToken = null;
    protected String twSecret = null;

    ValnotraEditText
            additionalEmail;

    RelativeLayout
            additionalEmailContainer;

    ValnotraEditText
            additionalBirthdate;

    RelativeLayout
            additionalBirthdateContainer;

    LinearLayout
            hintBox;

    ImageView
            birthdayQuestionIcon;

    View
            hintBoxRemoveTouchView;


    ValnotraPrefs_
            prefs;

    private AsynchronousOperationDelayTimer mAsyncTimer;

    /**
     * Dereferences the containers and hintBox without null checks, so it must run after they are
     * bound. The margin is changed only when email is hidden; otherwise the layout's own margin
     * stays.
     */
    protected void init() {
        mAsyncTimer = new AsynchronousOperationDelayTimer();

        additionalEmailContainer.setVisibility(emailRequired ? View.VISIBLE : View.GONE);
        additionalBirthdateContainer.setVisibility(birthdayRequired ? View.VISIBLE : View.GONE);

        if(!emailRequired){
            RelativeLayout.LayoutParams hintBoxParams = (RelativeLayout.LayoutParams) hintBox.getLayoutParams();
            hintBoxParams.setMargins(0,(int)getResources().getDimension(R.dimen.hint_box_additional_user_info_top_margin_no_email_field),0,0);
        }
    }

    void onSwitchToSocialLoginButtonClicked() {

        // When the timer's onTransact returns false, the click is dropped before any fragment
        // switch.
        if(!mAsyncTimer.onTransact()){
            return;
        }

        LoginActivityOld_ activity = (LoginActivityOld_) getActivity();

        if(activity == null || activity.isFinishing())
            return;

        activity.setCurrentFragmentLogin(new ValnotraSignInFragment_());
    }

    protected void onBirthdayClick(){
        showDatePickerDialog();
    }

    protected void onCalendarIconClick(){
        showDatePickerDialog();
    }

    /**
     * Shows the full-size touch view together with the hint, so a tap on it reaches removeHintBox,
     * which reverses all three changes.
     */
    protected void onQuestionIconClick(){
        birthdayQuestionIcon.setImageResource(R.drawable.question_icon_active);
        hintBox.setVisibility(View.VISIBLE);
        hintBoxRemoveTouchView.setVisibility(View.VISIBLE);
    }

    protected void removeHintBox(){
        birthdayQuestionIcon.setImageResource(R.drawable.question_icon);
        hintBox.setVisibility(View.GONE);
        hintBoxRemoveTouchView.setVisibility(View.GONE);
    }

    /**
     * The picker opens at the last chosen birthdate, or at the current date if none has been
     * picked yet. The cast assumes the context's activity is LoginActivityOld_.
     */
    private void showDatePickerDialog(){
        Calendar dialogStartDate = birthDate;
        if (birthDate == null){
            dialogStartDate = Calendar.getInstance();
        }

        SpinnerDatePickerDialog datePickerDialog = new SpinnerDatePickerDialog();
        datePickerDialog.setOnDateSetListener(this);
        datePickerDialog.setStartDate(dialogStartDate);
        datePickerDialog.show(((LoginActivityOld_) ValnotraUtils.getActivity(getContext())).getSupportFragmentManager(), "spinner_date_picker_dialog");
    }

    /**
     * Stays null until a date is picked. Create-account validation treats null as "not entered".
     */
    private Calendar birthDate;
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        birthDate = Calendar.getInstance();
        birthDate.set(year,monthOfYear,dayOfMonth);
        GregorianCalendar gc = (GregorianCalendar) birthDate;
        additionalBirthdate.setText(DateFormat.getDateInstance(DateFormat.LONG).format(gc.getTime()));
    }

    void onCreateAccountButtonClicked() {

        LoginActivityOld_ activity = (LoginActivityOld_) getActivity();

        if(activity == null || activity.isFinishing())
            return;

        // Fails with a toast if email is required but empty, or if a birthday is required but none
        // was picked. A field that is not required is never checked.
        if ((additionalEmail.getText().length() <= 0 && emailRequired) || (birthDate == null && birthdayRequired)) {
            activity.showToastMessage(getString(R.string.sign_up_fields_error_text));
            return;
        }

        // Values for fields that are not required stay null. For example, emailRequired true and
        // birthdayRequired false sends the typed email with a null birthday.
        String emailAddress = null;
        if(emailRequired){
            emailAddress = additionalEmail.getText().toString();
        }

        String birthday = null;
        if(birthdayRequired){
            birthday = ValnotraUtils.dateToServerString(birthDate);
        }
        if (fbToken != null) {
            activity.sendFacebookAuthenticationRequest(fbToken, emailAddress, birthday);
        }
        else if(twToken != null && twSecret != null){
            activity.sendTwitterAuthenticationRequest(twToken, twSecret, emailAddress, birthday);
        }
    }
}
