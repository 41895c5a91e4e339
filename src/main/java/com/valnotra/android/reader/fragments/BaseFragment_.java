/*
 * Wraps BaseFragment so its content view is kept and can be searched by id, moves showToastMessage
 * onto the main thread, and keeps a map of objects keyed by class. During onCreate the fragment's
 * own view-change notifier is made current, and onViewCreated later fires whatever listeners
 * joined it. Instances come from builder(), which attaches the arguments bundle.
 */
package com.valnotra.android.reader.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseFragment_
    extends BaseFragment
    implements BeanHolder, HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so any listener
        // registered during creation joins this fragment's notifier. The previous notifier is
        // restored afterwards, so registrations made elsewhere are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T internalFindViewById(int id) {
        // There is no view before onCreateView or after onDestroyView, so lookups return null in
        // those cases instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference releases the destroyed view hierarchy. Lookups then return null
        // until a new view is created.
        contentView_ = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BaseFragment_.FragmentBuilder_ builder() {
        return new BaseFragment_.FragmentBuilder_();
    }

    public final<T >T getBean(Class<T> clazz) {
        // The unchecked cast trusts that putBean stored an object of the key's type. An absent
        // class gives null.
        return ((T) beans_.get(clazz));
    }

    public final<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    protected final void showToastMessage(final String message) {
        // The call to the base method is posted to the main thread's queue with zero delay. It
        // therefore runs after this method returns, even when the caller is already on the main
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BaseFragment_ .super.showToastMessage(message);
            }

        }
        , 0);
    }

    private void init_(Bundle savedInstanceState) {
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BaseFragment_.FragmentBuilder_, BaseFragment>
    {


        @Override
        public BaseFragment build() {
            BaseFragment_ fragment_ = new BaseFragment_();
            // args is the bundle the builder has filled. It must be set before the fragment is
            // added.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
