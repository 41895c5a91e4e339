/*
 * Wraps ScanQRCodeFragment so that, after its view is created, the camera preview container, the
 * bounding view and the close button are bound. A tap on the close button calls onCloseBtn, and
 * afterInitialization runs once binding is done. onCreate creates the preferences and REST client
 * from the activity and joins the fragment's own notifier, which onViewCreated fires. The view
 * fields are cleared again in onDestroyView.
 */
package com.valnotra.android.reader.fragments.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient_;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.qrscan.BoundingView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScanQRCodeFragment_
    extends ScanQRCodeFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ reach this fragment's notifier. The previous
        // one is restored right after creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T internalFindViewById(int id) {
        // A null is returned while no view exists, so onViewChanged must not be triggered outside
        // the view's lifetime.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the scan layout when the base class returns no view. It is inflated
        // without attaching, and the fragment manager adds it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_scan_qr_code, container, false);
        }
        return contentView_;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The bound widgets are released along with the view, so the camera container and overlay
        // are not held after destruction.
        cameraPreviewContainer = null;
        boundingView = null;
        mCloseBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        // The activity is already attached by onCreate, so it serves as context for the
        // preferences and the REST client.
        mPrefs = new ValnotraPrefs_(getActivity());
        // Joins the notifier that is current during onCreate, which is this fragment's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mRestClient = new ValnotraRestClient_(getActivity());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ScanQRCodeFragment_.FragmentBuilder_ builder() {
        return new ScanQRCodeFragment_.FragmentBuilder_();
    }

    public final<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public final<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public final void onViewChanged(HasViews hasViews) {
        // The casts assume the layout uses these widget types. A missing id gives null without a
        // cast error.
        cameraPreviewContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.camera_preview_container));
        boundingView = ((BoundingView) hasViews.internalFindViewById(R.id.bounding_view));
        mCloseBtn = ((GothamFontButton) hasViews.internalFindViewById(R.id.qr_code_scan_close_btn));
        // Only a button that was actually found gets the click listener.
        if (mCloseBtn!= null) {
            mCloseBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ScanQRCodeFragment_.this.onCloseBtn();
                }

            }
            );
        }
        // Called after the three fields are assigned, even if some are null.
        afterInitialization();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ScanQRCodeFragment_.FragmentBuilder_, ScanQRCodeFragment>
    {


        @Override
        public ScanQRCodeFragment build() {
            ScanQRCodeFragment_ fragment_ = new ScanQRCodeFragment_();
            // The bundle collected by the builder becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
