/*
 * Resolves data-binding objects for this module's eight layouts. A layout resource id is turned
 * into a local constant, the inflated view's tag is checked against the expected "layout/<name>_0"
 * string, and the matching binding class is built. getLayoutId runs the reverse lookup from tag to
 * resource id, and convertBrIdToString turns a numeric binding variable id into its name.
 * collectDependencies returns the mappers of the other modules whose layouts and variables this
 * module relies on. Every lookup table is filled once, in a static initializer.
 */
package com.valnotra.reader.bookshelf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfBookDetailBindingImpl;
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfBookEditGeneralInfoBindingImpl;
import com.valnotra.reader.bookshelf.databinding.ItemBookBindingImpl;
import com.valnotra.reader.bookshelf.databinding.ItemBookshelfUploadBookBindingImpl;
import com.valnotra.reader.bookshelf.databinding.ItemBookshelfUploadBookErrorBindingImpl;
import com.valnotra.reader.bookshelf.databinding.ItemBookshelfUploadBookRetryBindingImpl;
import com.valnotra.reader.bookshelf.databinding.ItemCurrentBookBindingImpl;
import com.valnotra.reader.bookshelf.databinding.ItemSelectBookBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o.getView;
import o.newView;
import o.onPrepareListView;

public class DataBinderMapperImpl extends getView {
  /**
   * Local constants run from 1 to 8 so that 0 is left free. SparseIntArray returns 0 for a missing
   * key, and getDataBinder treats that as "not one of this module's layouts".
   */
  private static final int LAYOUT_FRAGMENTBOOKSHELFBOOKDETAIL = 1;

  private static final int LAYOUT_FRAGMENTBOOKSHELFBOOKEDITGENERALINFO = 2;

  private static final int LAYOUT_ITEMBOOK = 3;

  private static final int LAYOUT_ITEMBOOKSHELFUPLOADBOOK = 4;

  private static final int LAYOUT_ITEMBOOKSHELFUPLOADBOOKERROR = 5;

  private static final int LAYOUT_ITEMBOOKSHELFUPLOADBOOKRETRY = 6;

  private static final int LAYOUT_ITEMCURRENTBOOK = 7;

  private static final int LAYOUT_ITEMSELECTBOOK = 8;

  /**
   * Maps generated layout resource ids to the local constants above. Adding a layout needs an
   * entry here, a constant, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookshelf_book_detail, LAYOUT_FRAGMENTBOOKSHELFBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookshelf_book_edit_general_info, LAYOUT_FRAGMENTBOOKSHELFBOOKEDITGENERALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book, LAYOUT_ITEMBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookshelf_upload_book, LAYOUT_ITEMBOOKSHELFUPLOADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookshelf_upload_book_error, LAYOUT_ITEMBOOKSHELFUPLOADBOOKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookshelf_upload_book_retry, LAYOUT_ITEMBOOKSHELFUPLOADBOOKRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_current_book, LAYOUT_ITEMCURRENTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_book, LAYOUT_ITEMSELECTBOOK);
  }

  /**
   * Builds the binding for a single inflated view. It returns null for a layout id this module
   * does not own. For an owned layout it throws if the view has no tag, or if the tag differs from
   * that layout's "_0" string.
   */
  @Override
  public onPrepareListView getDataBinder(newView component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the whole block and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag means the view was not inflated from a data-binding layout, so the call
      // fails here rather than building a binding on the wrong view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBOOKSHELFBOOKDETAIL: {
          // The comparison is exact and the constant goes first, so a tag that is not a String
          // simply fails to match. For example, "layout/item_book_1" for item_book throws
          // IllegalArgumentException.
          if("layout/fragment_bookshelf_book_detail_0".equals(tag)) {
            return new FragmentBookshelfBookDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf_book_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSHELFBOOKEDITGENERALINFO: {
          if("layout/fragment_bookshelf_book_edit_general_info_0".equals(tag)) {
            return new FragmentBookshelfBookEditGeneralInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf_book_edit_general_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOK: {
          if("layout/item_book_0".equals(tag)) {
            return new ItemBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFUPLOADBOOK: {
          if("layout/item_bookshelf_upload_book_0".equals(tag)) {
            return new ItemBookshelfUploadBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf_upload_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFUPLOADBOOKERROR: {
          if("layout/item_bookshelf_upload_book_error_0".equals(tag)) {
            return new ItemBookshelfUploadBookErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf_upload_book_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFUPLOADBOOKRETRY: {
          if("layout/item_bookshelf_upload_book_retry_0".equals(tag)) {
            return new ItemBookshelfUploadBookRetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf_upload_book_retry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCURRENTBOOK: {
          if("layout/item_current_book_0".equals(tag)) {
            return new ItemCurrentBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_current_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTBOOK: {
          if("layout/item_select_book_0".equals(tag)) {
            return new ItemSelectBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_book is invalid. Received: " + tag);
        }
      }
    }
    // Only reached for layouts outside this module, so the caller can try another mapper.
    return null;
  }

  /**
   * Handles the form that takes several root views. A null or empty array returns null at once.
   * For a known layout, only the first view's tag is checked and a missing tag throws. No binding
   * is built in any case, so the result is always null.
   */
  @Override
  public onPrepareListView getDataBinder(newView component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag such as "layout/item_book_0" to R.layout.item_book. Both a null tag
   * and an unknown tag return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up ids 0 to 5. SparseArray.get returns null for any other id, and that null is passed
   * back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding one mapper per dependent module, 22 in all. The
   * initial capacity matches that count, and the entries keep the order in which they are added.
   */
  @Override
  public List<getView> collectDependencies() {
    ArrayList<getView> result = new ArrayList<getView>(22);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valnotra.common.base.DataBinderMapperImpl());
    result.add(new com.valnotra.common.model.DataBinderMapperImpl());
    result.add(new com.valnotra.common.ui.DataBinderMapperImpl());
    result.add(new com.valnotra.common.utils.DataBinderMapperImpl());
    result.add(new com.valnotra.logs.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.autoread.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.common.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.domain.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.epub.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.epub.core.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.epub.fixed.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.epub.reflowable.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.epub.ui.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.libraries.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.pdf.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.pdf.ui.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.search.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.settings.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.ui.common.DataBinderMapperImpl());
    result.add(new com.borjabravo.readmoretextview.DataBinderMapperImpl());
    result.add(new com.radaee.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of binding variables indexed by their numeric id, where 0 stands for "_all".
   */
  static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "book");
      sKeys.put(2, "category");
      sKeys.put(3, "library");
      sKeys.put(4, "plan");
      sKeys.put(5, "user");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Tag strings mapped back to layout resource ids. This is the inverse of the tag checks in
   * getDataBinder and is read by getLayoutId.
   */
  static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/fragment_bookshelf_book_detail_0", com.valnotra.reader.bookshelf.R.layout.fragment_bookshelf_book_detail);
      sKeys.put("layout/fragment_bookshelf_book_edit_general_info_0", com.valnotra.reader.bookshelf.R.layout.fragment_bookshelf_book_edit_general_info);
      sKeys.put("layout/item_book_0", com.valnotra.reader.bookshelf.R.layout.item_book);
      sKeys.put("layout/item_bookshelf_upload_book_0", com.valnotra.reader.bookshelf.R.layout.item_bookshelf_upload_book);
      sKeys.put("layout/item_bookshelf_upload_book_error_0", com.valnotra.reader.bookshelf.R.layout.item_bookshelf_upload_book_error);
      sKeys.put("layout/item_bookshelf_upload_book_retry_0", com.valnotra.reader.bookshelf.R.layout.item_bookshelf_upload_book_retry);
      sKeys.put("layout/item_current_book_0", com.valnotra.reader.bookshelf.R.layout.item_current_book);
      sKeys.put("layout/item_select_book_0", com.valnotra.reader.bookshelf.R.layout.item_select_book);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
