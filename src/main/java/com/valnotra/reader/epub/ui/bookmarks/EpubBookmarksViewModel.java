/*
 * Holds three event streams for bookmark actions: new, to-delete and current. Each mutator wraps
 * the bookmark in a fresh SingleEvent and sets it on its own MutableLiveData. Callers only get
 * read-only LiveData views, so the three methods are the only way to change state.
 */
package com.valnotra.reader.epub.ui.bookmarks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valnotra.common.utils.SingleEvent;
import com.valnotra.reader.epub.core.EpubBookmark;

import kotlin.jvm.internal.Intrinsics;

public final class EpubBookmarksViewModel extends ViewModel {
  public static final int $stable = 8;

  private final MutableLiveData<SingleEvent<EpubBookmark>> _currentBookmark;
  private final MutableLiveData<SingleEvent<EpubBookmark>> _newBookmark;
  private final MutableLiveData<SingleEvent<EpubBookmark>> _toDeleteBookmark;

  public EpubBookmarksViewModel() {
    // All three start with no value, so an observer registered before any call receives nothing
    // until the first post.
    MutableLiveData mldSingleEventEpubBookmark1 = new MutableLiveData();
    this._newBookmark = mldSingleEventEpubBookmark1 ;

    MutableLiveData mldSingleEventEpubBookmark2= new MutableLiveData();
    this._toDeleteBookmark = mldSingleEventEpubBookmark2 ;

    MutableLiveData mldSingleEventEpubBookmark3= new MutableLiveData();
    this._currentBookmark = mldSingleEventEpubBookmark3;
  }

  public final LiveData<SingleEvent<EpubBookmark>> getNewBookmark() {
    return this._newBookmark;
  }

  public final LiveData<SingleEvent<EpubBookmark>> getToDeleteBookmark() {
    return this._toDeleteBookmark;
  }

  public final LiveData<SingleEvent<EpubBookmark>> getCurrentBookmark() {
    return this._currentBookmark;
  }

  public final void addBookmark(EpubBookmark epubBookmark) {
    Intrinsics.checkNotNullParameter(epubBookmark, "");
    MutableLiveData<SingleEvent<EpubBookmark>> mldEvent = this._newBookmark;

    SingleEvent<EpubBookmark> sEvent = new SingleEvent<>(epubBookmark);
    // setValue throws if called off the main thread, so addBookmark, deleteBookmark and
    // setCurrentBookmark must each be called from the main thread.
    mldEvent.setValue(sEvent);

  }

  /**
   * EpubBookmarksBaseFragment.deleteBookmark calls this with the converted list item chosen by its
   * delete position.
   */
  public final void deleteBookmark(EpubBookmark epubBookmark) {
    Intrinsics.checkNotNullParameter(epubBookmark, "");

    MutableLiveData<SingleEvent<EpubBookmark>>  mldEvent =  this._toDeleteBookmark;

    SingleEvent<EpubBookmark> sEvent = new SingleEvent<>(epubBookmark);
    mldEvent.setValue(sEvent);


  }

  /**
   * Each call replaces the previous value, so an observer that attaches later sees only the last
   * selected bookmark.
   */
  public final void setCurrentBookmark(EpubBookmark epubBookmark) {
    Intrinsics.checkNotNullParameter(epubBookmark, "");

    MutableLiveData<SingleEvent<EpubBookmark>> mldEvent = this._currentBookmark;

    SingleEvent<EpubBookmark> sEvent = new SingleEvent<>(epubBookmark);
    mldEvent.setValue(sEvent);


  }
}
