/*
 * Supplies tab titles for a settings pager whose pages are keyed by GENERAL_ITEM (0) and
 * ADVANCED_ITEM (1). Construction and page storage are left to BaseFragmentStateAdapter.
 */
package com.valnotra.reader.ui.common.settings;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.valnotra.reader.ui.common.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import o.BaseFragmentStateAdapter;

public class BaseSettingsStateAdapter2 extends BaseFragmentStateAdapter {
  public static final int ADVANCED_ITEM = 1;
  public static final int GENERAL_ITEM = 0;
  public static final Companion Companion = new Companion(null);

  public BaseSettingsStateAdapter2(Resources resources, FragmentActivity activity) {
    super(resources, activity);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    Resources resources = getResources();
    // The title follows the key stored at that position, not the position itself. A null or
    // unrecognised key falls back to the general title: key 1 gives the advanced title, while key
    // 7 gives the general one.
    Integer type = (Integer) getFragments().keyAt(position);

    if (type != null && type == GENERAL_ITEM) {
      return resources.getString(R.string.settings_general_title);
    } else if (type != null && type == ADVANCED_ITEM) {
      return resources.getString(R.string.settings_advanced_title);
    } else {
      return resources.getString(R.string.settings_general_title);
    }
  }

  /**
   * Holds no members of its own; the marker constructor only delegates to the private one.
   */
  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
