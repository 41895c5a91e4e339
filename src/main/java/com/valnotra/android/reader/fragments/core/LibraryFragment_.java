/*
 * Extends LibraryFragment so that it creates its dependencies, supplies its view and sends several
 * UI methods to the main thread. onCreate installs this instance's OnViewChangedNotifier, lets
 * init_ create the prefs and REST client and register the fragment as a listener, then restores
 * the previous notifier. onCreateView keeps the superclass view or inflates fragment_library.
 * onViewCreated then fires the notifier, which calls back into onViewChanged and so into
 * initItems. Instances come from builder(), whose build passes the collected arguments to
 * setArguments.
 */
package com.valnotra.android.reader.fragments.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LibraryFragment_
  extends LibraryFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Objects stored by class through putBean and read back by getBean; a class never put yields
   * null, and a second put for the same class replaces the first.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap();
  private View contentView_;
  
  private void init_(Bundle paramBundle)
  {
    this.prefs = new ValnotraPrefs_(getActivity());
    // The static registration attaches to whichever notifier is current, so it only reaches this
    // fragment's notifier because onCreate installs that notifier before calling init_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.restClient = new ValnotraRestClient_(getActivity());
  }
  
  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }
  
  @Override
  public final <T> T getBean(Class<T> paramClass)
  {
    return (T)beans_.get(paramClass);
  }
  
  @Override
  public final <T> void putBean(Class<T> paramClass, T paramT)
  {
    beans_.put(paramClass, paramT);
  }
  
  @Override
  public final <T extends View> T internalFindViewById(int paramInt)
  {
    // Lookups work only between onCreateView and onDestroyView; outside that window the field is
    // null and every id lookup returns null.
    View localView = contentView_;
    if (localView == null) {
      return null;
    }
    return (T)localView.findViewById(paramInt);
  }
  
  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // A view from the superclass wins; the layout is inflated only when super returns null, with
    // attachToRoot false so the fragment system adds it to the container.
    contentView_ = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (contentView_ == null) {
      contentView_ = paramLayoutInflater.inflate(R.layout.fragment_library, paramViewGroup, false);
    }
    return contentView_;
  }
  
  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // The order is replace, init, super.onCreate, restore, so the listener registration lands on
    // this instance's notifier and the previously installed one is put back afterwards.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  @Override
  public final void onDestroyView()
  {
    super.onDestroyView();
    // Dropping the reference makes internalFindViewById return null until the next onCreateView.
    contentView_ = null;
  }
  
  @Override
  public final void onViewChanged(HasViews paramHasViews)
  {
    initItems();
  }
  
  @Override
  public final void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // The notification comes after the superclass setup, so onViewChanged and initItems run when
    // views can already be found through contentView_.
    onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public final void showWaitDialog(final int paramInt)
  {
    // The superclass call is handed to UiThreadExecutor with an empty id and no delay, so it runs
    // on the main thread, possibly after this method has returned.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        LibraryFragment_.super.showWaitDialog(paramInt);
      }
    }, 0L);
  }
  
  @Override
  public final void dismissWaitDialog()
  {
    // Same main-thread handoff as showWaitDialog.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        LibraryFragment_.super.dismissWaitDialog();
      }
    }, 0L);
  }
  
  @Override
  public final void showMessage(final String paramString)
  {
    // Same main-thread handoff as showWaitDialog, with the message captured by the Runnable.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        LibraryFragment_.super.showMessage(paramString);
      }
    }, 0L);
  }
  
  @Override
  public final void showLongMessage(final String paramString)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        LibraryFragment_.super.showLongMessage(paramString);
      }
    }, 0L);
  }
  
  @Override
  final void switchCurrentTab(final int paramInt)
  {
    // Same main-thread handoff, so callers off the main thread can switch tabs.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        LibraryFragment_.super.switchCurrentTab(paramInt);
      }
    }, 0L);
  }
  
  /**
   * Builder whose build creates a new LibraryFragment_ each time and gives it the arguments
   * collected in args.
   */
  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, LibraryFragment>
  {
    @Override
    public LibraryFragment build()
    {
      LibraryFragment_ localLibraryFragment_ = new LibraryFragment_();
      localLibraryFragment_.setArguments(args);
      return localLibraryFragment_;
    }
  }
}
