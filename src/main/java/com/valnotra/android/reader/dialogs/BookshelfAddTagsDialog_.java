/*
 * AndroidAnnotations subclass that builds BookshelfAddTagsDialog's dependencies, view and click
 * binding. Before the parent's onCreate, init_ creates prefs and the REST client, reads the "tags"
 * argument and registers this fragment with its own notifier. onViewCreated fires that notifier,
 * so onViewChanged finds etTags, binds Save to clickSave and fills the text. FragmentBuilder_
 * stores the tags argument for it.
 */
package com.valnotra.android.reader.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient_;
import com.valnotra.android.reader.views.GothamFontEdittext;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookshelfAddTagsDialog_ extends BookshelfAddTagsDialog implements HasViews, OnViewChangedListener, BeanHolder {
  public static final String TAGS_ARG = "tags";
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override()
  @CallSuper()
  public final void onCreate(@Nullable()
  Bundle savedInstanceState) {
    // init_ runs with this fragment's notifier installed and before super.onCreate, so prefs,
    // restClient and tags are ready before any view is built.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override()
  public final <T extends View> T internalFindViewById(int id) {
    View view = contentView_;
    if (view == null) {
      return null;
    }
    return (T) view.findViewById(id);
  }

  @Override()
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // Inflated only when the parent returns no view; the container is not attached.
      contentView_ = inflater.inflate(R.layout.bookshelf_add_tag, container, false);
    }
    return contentView_;
  }

  @Override()
  @CallSuper()
  public final void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    // etTags is dropped along with the view, so no reference to a destroyed field survives until
    // the next onViewChanged.
    etTags = null;
  }

  private void init_(@Nullable()
  Bundle savedInstanceState) {
    prefs = new ValnotraPrefs_(getActivity());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    restClient = new ValnotraRestClient_(getActivity());
  }

  @Override()
  @CallSuper()
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static BookshelfAddTagsDialog_.FragmentBuilder_ builder() {
    return new BookshelfAddTagsDialog_.FragmentBuilder_();
  }

  @Override()
  @SuppressWarnings("unchecked")
  public final <T extends java.lang.Object> T getBean(Class<T> beanClass) {
    return (T) beans_.get(beanClass);
  }

  @Override()
  public final <T extends java.lang.Object> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override()
  public final void onViewChanged(HasViews hasViews) {
    // etTags must be assigned before initDialogUI, which writes into it.
    etTags = (GothamFontEdittext) hasViews.internalFindViewById(R.id.etTags);
    final View view_btnSave = hasViews.internalFindViewById(R.id.btnSave);
    // Without a Save button, clickSave is never bound and the dialog can only close by other
    // means.
    if (view_btnSave!= null) {
      view_btnSave.setOnClickListener(new View.OnClickListener() {
        @Override()
        public void onClick(View view) {
          BookshelfAddTagsDialog_.this.clickSave();
        }
      });
    }
    initDialogUI();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    if (args_ != null) {
      // tags stays unchanged when arguments are null or lack the key.
      if (args_.containsKey(TAGS_ARG)) {
        tags = args_.getString(TAGS_ARG);
      }
    }
  }

  public static class FragmentBuilder_ extends FragmentBuilder<BookshelfAddTagsDialog_.FragmentBuilder_, BookshelfAddTagsDialog> {
    @Override()
    public BookshelfAddTagsDialog build() {
      BookshelfAddTagsDialog_ fragment_ = new BookshelfAddTagsDialog_();
      fragment_.setArguments(args);
      return fragment_;
    }

    /**
     * Stored under TAGS_ARG and read back by injectFragmentArguments_ in onCreate, for example
     * builder().tags("fiction").build().
     */
    public BookshelfAddTagsDialog_.FragmentBuilder_ tags(String tags) {
      args.putString(TAGS_ARG, tags);
      return this;
    }
  }
}
