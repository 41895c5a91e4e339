/*
 * Lets the user enter a coupon code, or take one over from a QR scan, and redeem it through a
 * bus-based request. The field's text is kept trimmed in mCode and echoed to HomeActivity on every
 * edit. Pressing redeem with a non-empty code hides the keyboard, shows a wait dialog and sends
 * the request when the network is up. The response listener is on the bus only between onResume
 * and onPause; it closes the dialog, toasts the outcome and clears the code.
 */
package com.valnotra.android.reader.fragments.core;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valnotra.android.reader.ValnotraPrefs;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.ValnoTraApplication_;
import com.valnotra.android.reader.activities.HomeActivity;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.bus.events.requests.RedeemCouponCodeEvent;
import com.valnotra.android.reader.dialogs.ExtendedWaitDialogWrapper;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;
import com.valnotra.android.reader.views.reader.ValnotraEditText;

import com.squareup.otto.Subscribe;

public class RedeemCouponFragment extends Fragment implements TextWatcher, BaseRequestEvent.OnResendRequestListener {
    public final static String TAG = "RedeemCouponFragment";
    public final static String COUPON_CODE_VALUE_KEY = "coupon_code";

    ValnotraEditText mCouponCode;

    ImageView mScanQRCodeView;

    ValnotraRestClient restClient;

    ValnotraPrefs prefs;

    /**
     * Called from onViewCreated once the view fields are bound. It pushes the initial code from
     * the arguments into the field and to HomeActivity, so the host must be a HomeActivity or the
     * cast throws.
     */
    void afterInitialization() {
        mCouponCode.setText(mCode);
        ((HomeActivity) getActivity()).onCouponCodeChange(mCode);
        mCouponCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Text is left-aligned while the field is being edited and centred once it loses
                // focus.
                if (hasFocus) {
                    ((ValnotraEditText) v).setGravity(Gravity.LEFT);
                } else {
                    ((ValnotraEditText) v).setGravity(Gravity.CENTER_HORIZONTAL);
                }
            }
        });
    }

    protected void onRedeemCouponBtnClick() {
        // An empty code does nothing; because afterTextChanged trims mCode, text made only of
        // spaces counts as empty.
        if (mCode.length() > 0) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(mCouponCode.getWindowToken(), 0);
            if (HttpUtils.isNetworkAvailable(getActivity())) {
                // The last argument is the stop request id handed to the wait dialog;
                // onResendRequest passes a different one.
                waitDialog = ValnotraUtils.getWaitDialog(getActivity(), getString(R.string.request_please_wait), false, 1135);
                waitDialog.show();

                String couponCode = mCode;
                // The request carries this class and the code, and the result arrives later
                // through the bus listener built in onCreate, not as a return value.
                redeemCouponCodeRequest.sendRequest(new RedeemCouponCodeEvent.Request(RedeemCouponFragment.class, couponCode));
            } else {
                Toast.makeText(getActivity(), getString(R.string.cannot_send_redeem_coupon_request), Toast.LENGTH_SHORT).show();
            }
        }
    }

    protected void onScanQRCodeClick() {
        ((HomeActivity) getActivity()).onScanQRCode();
    }

    /**
     * Posts the toast to the UI thread, so the bus listener can call it whatever thread delivers
     * the response.
     */
    protected void showToast(final String message) {
        if (getActivity() != null && !this.getActivity().isFinishing()) {
            getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Empty rather than null when no arguments were passed.
     */
    private String mCode;

    private Object redeemCouponCodeResponseListener;

    /**
     * Sends the request and, through handleResponse, decides whether a response is handled by this
     * fragment; this fragment is its resend listener.
     */
    private RedeemCouponCodeEvent redeemCouponCodeRequest;
    private ExtendedWaitDialogWrapper waitDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_redeem_coupon, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCouponCode = (ValnotraEditText) view.findViewById(R.id.coupon_code_text);
        mScanQRCodeView = (ImageView) view.findViewById(R.id.icon_scan_qr_code);
        mScanQRCodeView.setOnClickListener(v -> onScanQRCodeClick());
        view.findViewById(R.id.redeem_coupon_code_btn).setOnClickListener(v -> onRedeemCouponBtnClick());
        afterInitialization();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restClient = new ValnotraRestClient();
        // The application object must be a ValnoTraApplication_, otherwise this cast throws.
        prefs = ((ValnoTraApplication_) requireActivity().getApplication()).getPrefs();
        redeemCouponCodeRequest = new RedeemCouponCodeEvent(this);
        // getArguments() returns null when no arguments were set, and the catch then leaves mCode
        // empty instead of null.
        try {
            mCode = getArguments().getString(COUPON_CODE_VALUE_KEY, "");
        } catch (Exception e) {
            mCode = "";
        }
        // The subscriber is a separate anonymous object, so only it is registered on the bus and
        // later unregistered.
        redeemCouponCodeResponseListener = new Object() {
            @Subscribe
            public void onRedeemCouponCodeResponse(RedeemCouponCodeEvent.Response response) {
                // A response that handleResponse rejects is ignored, leaving the dialog and the
                // entered code as they are.
                if (!redeemCouponCodeRequest.handleResponse(response)) {
                    return;
                }

                if (getActivity() != null && !RedeemCouponFragment.this.getActivity().isFinishing()) {
                    dismissWaitDialog();
                }

                // Success gets the success text; a failure shows the response's own message when
                // it has one, else a generic failure text.
                if (response.success) {
                    showToast(getString(R.string.redeem_coupon_success));
                } else if (response.message != null) {
                    showToast(response.message);
                } else {
                    showToast(getString(R.string.redeem_coupon_cannot_redeem));
                }
                // The code is cleared after every handled response, whether the redemption
                // succeeded or not.
                resetCouponCode();
            }
        };
    }

    @Override
    public void onPause() {
        dismissWaitDialog();
        try {
            mCouponCode.removeTextChangedListener(this);
        } catch (Exception e) {
            e.getMessage();
        }
        try {
            // The bus throws IllegalArgumentException for an object that is not registered, so an
            // unmatched unregister is caught here.
            BusProvider.getInstance().unregister(redeemCouponCodeResponseListener);
        } catch (IllegalArgumentException iae) {
            iae.getMessage();
        }
        super.onPause();
    }

    protected void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            mCouponCode.addTextChangedListener(this);
        } catch (Exception e) {
            e.getMessage();
        }
        // Paired with the unregister in onPause, so responses reach the listener only while the
        // fragment is resumed.
        BusProvider.getInstance().register(redeemCouponCodeResponseListener);
        redeemCouponCodeRequest.onResume();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // mCode gets the trimmed text, while HomeActivity receives the raw, untrimmed Editable.
        mCode = mCouponCode.getText().toString().trim();
        ((HomeActivity) getActivity()).onCouponCodeChange(mCouponCode.getText());
    }

    /**
     * Switches to the UI thread because it changes the view and can be reached from the bus
     * listener.
     */
    protected void resetCouponCode() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCode = "";
                    mCouponCode.setText("");
                    ((HomeActivity) getActivity()).onCouponCodeChange(mCode);
                }
            });
        }
    }

    @Override
    public void onResendRequest() {
        // Opens a new wait dialog when the request helper resends the request, and stores it in
        // waitDialog in place of any earlier reference.
        waitDialog = ValnotraUtils.getWaitDialog(getActivity(), getString(R.string.request_please_wait), false, 1136);
        waitDialog.show();
    }
}
