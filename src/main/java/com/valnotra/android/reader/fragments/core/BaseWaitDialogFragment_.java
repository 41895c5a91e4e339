/*
 * Wraps BaseWaitDialogFragment so that its content view is tracked for id lookups and class-keyed
 * objects can be stored. Showing and dismissing the wait dialog and showing short or long messages
 * are all moved onto the main thread. In onCreate the fragment's own notifier is made current
 * while creation runs, and onViewCreated tells its listeners once a view exists. builder() is the
 * way to create instances with arguments.
 */
package com.valnotra.android.reader.fragments.core;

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

public final class BaseWaitDialogFragment_
    extends BaseWaitDialogFragment
    implements BeanHolder, HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<? >, Object> beans_ = new HashMap<Class<? >, Object>();
    private View contentView_;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Listeners registered while this notifier is current attach to this fragment. Restoring
        // the previous notifier afterwards keeps the swap local to this creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no view, that is, before onCreateView or after onDestroyView.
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
        // With the reference cleared, the old hierarchy can be collected and later lookups yield
        // null.
        contentView_ = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the base class has finished its own view setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BaseWaitDialogFragment_ .FragmentBuilder_ builder() {
        return new BaseWaitDialogFragment_ .FragmentBuilder_();
    }

    public final<T >T getBean(Class<T> clazz) {
        // Returns null for a class never stored. A second putBean with the same class replaces the
        // earlier object.
        return ((T) beans_.get(clazz));
    }

    public final<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public final void showWaitDialog(final int mode) {
        // Each call is posted to the main thread's queue with no delay instead of being run
        // directly, so the dialog work happens after the caller returns, from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BaseWaitDialogFragment_ .super.showWaitDialog(mode);
            }

        }
        , 0);
    }

    public final void dismissWaitDialog() {
        // Calls posted from one thread run in order. So a dismiss issued right after a show from
        // that thread runs after the show, not before it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BaseWaitDialogFragment_ .super.dismissWaitDialog();
            }

        }
        , 0);
    }

    public final void showMessage(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BaseWaitDialogFragment_ .super.showMessage(message);
            }

        }
        , 0);
    }

    /**
     * Queued the same way as showMessage, so messages posted from one thread appear in the order
     * they were posted.
     */
    public final void showLongMessage(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BaseWaitDialogFragment_ .super.showLongMessage(message);
            }

        }
        , 0);
    }

    private void init_(Bundle savedInstanceState) {
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BaseWaitDialogFragment_ .FragmentBuilder_, BaseWaitDialogFragment>
    {


        @Override
        public BaseWaitDialogFragment build() {
            BaseWaitDialogFragment_ fragment_ = new BaseWaitDialogFragment_();
            // Creates the subclass rather than the base type, so the lifecycle hooks above take
            // effect.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
