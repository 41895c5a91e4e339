/*
 * Wraps RedeemCouponFragment to supply its view, bind its widgets and post some UI updates to the
 * main thread. During onCreate it creates the preferences and REST client from the activity and
 * registers itself on the fragment's own notifier. When onViewCreated fires that notifier,
 * onViewChanged finds the coupon field, the scan icon and the redeem button, and wires their
 * clicks to onScanQRCodeClick and onRedeemCouponBtnClick. It then calls afterInitialization.
 * onDestroyView clears those widget fields so the next view binds them again.
 */
package com.valnotra.android.reader.fragments.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient_;
import com.valnotra.android.reader.views.reader.ValnotraEditText;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RedeemCouponFragment_
    extends RedeemCouponFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run while this fragment's notifier is current, so that its
        // registerOnViewChangedListener call attaches this fragment to its own notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class supplies no view, the coupon layout is inflated. attachToRoot is false
        // because the fragment manager adds the view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_redeem_coupon, container, false);
        }
        return contentView_;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The widget fields are cleared with the view so they never point into a destroyed
        // hierarchy. onViewChanged assigns them again for the next view.
        mCouponCode = null;
        mScanQRCodeView = null;
    }

    private void init_(Bundle savedInstanceState) {
        // The activity is already attached when onCreate runs, so getActivity() gives the context
        // for the preferences and the REST client.
        prefs = new ValnotraPrefs_(getActivity());
        // Registers on whichever notifier is current, which is this fragment's own during
        // onCreate. Its notifyViewChanged in onViewCreated then calls onViewChanged below.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restClient = new ValnotraRestClient_(getActivity());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RedeemCouponFragment_.FragmentBuilder_ builder() {
        return new RedeemCouponFragment_.FragmentBuilder_();
    }

    public final<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public final<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public final void onViewChanged(HasViews hasViews) {
        // The lookups go through internalFindViewById. Any id missing from the layout yields null,
        // and the field is simply left null.
        mCouponCode = ((ValnotraEditText) hasViews.internalFindViewById(R.id.coupon_code_text));
        mScanQRCodeView = ((ImageView) hasViews.internalFindViewById(R.id.icon_scan_qr_code));
        View redeemCouponCodeBtn = hasViews.internalFindViewById(R.id.redeem_coupon_code_btn);
        // Click listeners are attached only to widgets that were found, so a layout missing the
        // icon or the button does not throw here.
        if (mScanQRCodeView!= null) {
            mScanQRCodeView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RedeemCouponFragment_.this.onScanQRCodeClick();
                }

            }
            );
        }
        if (redeemCouponCodeBtn!= null) {
            redeemCouponCodeBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RedeemCouponFragment_.this.onRedeemCouponBtnClick();
                }

            }
            );
        }
        // Runs after every widget field has been assigned, and it runs on every view creation, not
        // once per fragment.
        afterInitialization();
    }

    protected final void showToast(final String message) {
        // The toast is posted to the main thread's queue with zero delay, so it can be requested
        // from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RedeemCouponFragment_ .super.showToast(message);
            }

        }
        , 0);
    }

    protected final void resetCouponCode() {
        // Posted the same way, so the coupon field is changed on the main thread after this call
        // returns.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RedeemCouponFragment_ .super.resetCouponCode();
            }

        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RedeemCouponFragment_.FragmentBuilder_, RedeemCouponFragment>
    {


        @Override
        public RedeemCouponFragment build() {
            RedeemCouponFragment_ fragment_ = new RedeemCouponFragment_();
            // Arguments from the builder are attached before the fragment is returned for adding.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
