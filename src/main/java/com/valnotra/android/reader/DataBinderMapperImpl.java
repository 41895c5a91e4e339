/*
 * Maps layout ids to generated bindings for item_menu and item_submenu, and lists the data-binding
 * mappers of the modules this one depends on. getDataBinder first turns a layout id into a local
 * code through layoutIds. It then builds a binding only when the root view's tag is the exact
 * string for that layout. LayoutTags holds the same pairs keyed by tag, and Names turns binding
 * ids into property names. All tables are static and filled once in static initialisers.
 */
package com.valnotra.android.reader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.valnotra.android.reader.databinding.ItemMenuBinding;
import com.valnotra.android.reader.databinding.ItemSubmenuBinding;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these.
   */
  private static final int LAYOUT_ITEMMENU = 1;

  private static final int LAYOUT_ITEMSUBMENU = 2;

  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    layoutIds.put(R.layout.item_submenu, LAYOUT_ITEMSUBMENU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_submenu yields 2 and the switch takes LAYOUT_ITEMSUBMENU. Only
    // the tag "layout/item_submenu_0" then produces an ItemSubmenuBinding, and any other tag
    // throws IllegalArgumentException.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched, so it fails here instead of
        // falling through to null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMMENU: {
          if("layout/item_menu_0".equals(tag)) {
            return new ItemMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBMENU: {
          if("layout/item_submenu_0".equals(tag)) {
            return new ItemSubmenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_submenu is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIds, because both switch cases either return
    // or throw.
    return null;
  }

  /**
   * Checks only the first view's tag for known layouts and builds no binding, so every call that
   * does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag gives 0, and the ternary keeps a missing entry from being unboxed.
    Integer tmpVal = LayoutTags.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 4 gives "menuItem", while ids outside 0 to 6 give null, which is SparseArray.get's answer
    // for a missing key.
    String tmpVal = Names.names.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 27 equals the number of mappers added below, and each call creates fresh instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valnotra.common.base.DataBinderMapperImpl());
    result.add(new com.valnotra.common.model.DataBinderMapperImpl());
    result.add(new com.valnotra.common.ui.DataBinderMapperImpl());
    result.add(new com.valnotra.common.utils.DataBinderMapperImpl());
    result.add(new com.valnotra.inapp.DataBinderMapperImpl());
    result.add(new com.valnotra.logs.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.articles.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.auth.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.autoread.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.bookshelf.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.common.DataBinderMapperImpl());
    result.add(new com.valnotra.reader.data.DataBinderMapperImpl());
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

  static final class LayoutTags {
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(2);

    static {
      layoutTags.put("layout/item_menu_0", R.layout.item_menu);
      layoutTags.put("layout/item_submenu_0", R.layout.item_submenu);
    }
  }

  static final class Names {
    static final SparseArray<String> names = new SparseArray<String>(7);

    static {
      names.put(0, "_all");
      names.put(1, "book");
      names.put(2, "category");
      names.put(3, "library");
      names.put(4, "menuItem");
      names.put(5, "plan");
      names.put(6, "user");
    }
  }
}
