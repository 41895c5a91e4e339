/*
 * AndroidAnnotations subclass that supplies the view and bindings for BookshelfAddBookDialog.
 * onCreate registers this fragment with its own view-change notifier, and onCreateView inflates
 * the layout unless the parent returns a view. onViewCreated then fires the notifier, which runs
 * onViewChanged to attach the close handler and call initDialogUI. FragmentBuilder_ creates
 * instances carrying the builder's arguments.
 */
package com.valnotra.android.reader.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.valnotra.android.reader.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookshelfAddBookDialog_ extends BookshelfAddBookDialog implements HasViews, OnViewChangedListener, BeanHolder {
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override()
  @CallSuper()
  public final void onCreate(@Nullable()
  Bundle savedInstanceState) {
    // The static notifier is swapped in only around init_, so registerOnViewChangedListener
    // attaches this fragment to its own notifier; the previous one is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override()
  public final <T extends View> T internalFindViewById(int id) {
    // Null before onCreateView and after onDestroyView, so lookups made then yield null.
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
      // A non-null view from the parent wins; otherwise the layout is inflated without attaching
      // it to the container.
      contentView_ = inflater.inflate(R.layout.bookshelf_add_book_dialog, container, false);
    }
    return contentView_;
  }

  @Override()
  @CallSuper()
  public final void onDestroyView() {
    super.onDestroyView();
    // Cleared so internalFindViewById cannot reach the destroyed view.
    contentView_ = null;
  }

  private void init_(@Nullable()
  Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override()
  @CallSuper()
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static BookshelfAddBookDialog_.FragmentBuilder_ builder() {
    return new BookshelfAddBookDialog_.FragmentBuilder_();
  }

  @Override()
  @SuppressWarnings("unchecked")
  public final <T extends java.lang.Object> T getBean(Class<T> beanClass) {
    // Beans are keyed by class; a class never put returns null.
    return (T) beans_.get(beanClass);
  }

  @Override()
  public final <T extends java.lang.Object> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override()
  public final void onViewChanged(HasViews hasViews) {
    final View view_add_book_dialog_close_button = hasViews.internalFindViewById(R.id.add_book_dialog_close_button);
    // The null check lets the layout lack the close button without failing.
    if (view_add_book_dialog_close_button!= null) {
      view_add_book_dialog_close_button.setOnClickListener(new View.OnClickListener() {
        @Override()
        public void onClick(View view) {
          BookshelfAddBookDialog_.this.closeDialog();
        }
      });
    }
    // Runs after every view creation, which is why initDialogUI guards against adding its child
    // fragment twice.
    initDialogUI();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<BookshelfAddBookDialog_.FragmentBuilder_, BookshelfAddBookDialog> {
    @Override()
    public BookshelfAddBookDialog build() {
      BookshelfAddBookDialog_ fragment_ = new BookshelfAddBookDialog_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
