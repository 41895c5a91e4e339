/*
 * Provides the scrolling variant of the reader's content fragment. setupView binds the given view,
 * applies the background to the overlay progress layout and keeps the binding. createViewManager
 * builds an EpubScrollViewManager from the context, the reader state, the vertical scroll view and
 * that overlay root. The binding lives from setupView until onDestroyView, so createViewManager
 * works only in that span.
 */
package com.valnotra.reader.epub.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.EpubScrollViewManager;
import com.valnotra.reader.epub.core.EpubVerticalScrollView;
import com.valnotra.reader.epub.core.EpubViewManager;
import com.valnotra.reader.epub.ui.databinding.FragmentEpubScrollContentBinding;

import java.util.HashMap;

import o.Checks;
import o.Marker;
import o.ViewCache;

public final class EpubScrollContentFragment
  extends EpubBaseContentFragment
{
  public static final Companion Companion = new Companion(null);
  /**
   * Lazily created per-id view cache, emptied when the view is destroyed.
   */
  private HashMap _$_findViewCache;
  private FragmentEpubScrollContentBinding _binding;
  
  public EpubScrollContentFragment()
  {
    super(R.layout.fragment_epub_scroll_content);
  }
  
  private final FragmentEpubScrollContentBinding getBinding()
  {
    FragmentEpubScrollContentBinding binding = _binding;
    // Fails when called before setupView or after onDestroyView.
    Checks.requireNotNull(binding);
    return binding;
  }
  
  @Override
  public final void _$_clearFindViewByIdCache()
  {
    HashMap viewCache = _$_findViewCache;
    if (viewCache != null) {
      viewCache.clear();
    }
  }
  
  @Override
  public final View _$_findCachedViewById(int id)
  {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    // A missing entry triggers a findViewById on the root view. With no root view, null is
    // returned without caching.
    View cachedView = (View)_$_findViewCache.get(Integer.valueOf(id));
    View view = cachedView;
    if (cachedView == null)
    {
      cachedView = getView();
      if (cachedView != null)
      {
        view = cachedView.findViewById(id);
        _$_findViewCache.put(Integer.valueOf(id), view);
      }
      else
      {
        return null;
      }
    }
    return view;
  }
  
  @Override
  public final EpubViewManager createViewManager()
  {
    Context context = requireContext();
    EpubReaderState readerState = getReaderState$ui_release();
    EpubVerticalScrollView verticalScrollView = getBinding().verticalScrollView;
    FrameLayout overlayRoot = getBinding().overlayProgressLayout.getRoot();
    // The overlay root passed here is the same view setupView gave a background.
    return (EpubViewManager)new EpubScrollViewManager(context, readerState, verticalScrollView, (View)overlayRoot);
  }
  
  @Override
  public final void onDestroyView()
  {
    super.onDestroyView();
    _binding = null;
    _$_clearFindViewByIdCache();
  }
  
  @Override
  public final void setupView(View view)
  {
    FragmentEpubScrollContentBinding binding = FragmentEpubScrollContentBinding.bind(view);
    FrameLayout overlayRoot = binding.overlayProgressLayout.getRoot();
    setupBackground((View)overlayRoot);
    ViewCache viewCache = ViewCache.INSTANCE;
    // The binding is stored last, after the background has been applied.
    _binding = binding;
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public Companion(Marker marker)
    {
      this();
    }
    
    /**
     * Takes no arguments; the layout is fixed by the constructor.
     */
    public final EpubScrollContentFragment newInstance()
    {
      return new EpubScrollContentFragment();
    }
  }
}
