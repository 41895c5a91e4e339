/*
 * Lets the user pick a page animation mode from a toggle group and reports each choice to the
 * subclass through changeAnimationMode. currentButton gives the reverse mapping from a mode to its
 * button id. updateThemeColors colours both buttons by their checked state.
 */
package com.valnotra.reader.ui.common.settings.advanced;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsAnimationBinding;

import com.valnotra.common.model.BookAnimationMode;
import o.BindingFragment;
import kotlin.jvm.functions.Function3;
import com.google.android.material.color.MaterialColors;

public abstract class BaseAnimationFragment extends BindingFragment<FragmentSettingsAnimationBinding> {
  public BaseAnimationFragment() {
    super(R.layout.fragment_settings_animation);
  }

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingsAnimationBinding> getBindingInflater() {
    return (Function3) BaseAnimationFragmentBindingInflater.INSTANCE;
  }

  @Override
  public void setupView() {
    getBinding().animationToggleGroup
      .addOnButtonCheckedListener((group, checkedId, isChecked) -> {
        // The listener also fires when a button is unchecked, such as the old button when
        // selection moves. Only the newly checked button is acted on.
        if (isChecked) {
          BookAnimationMode mode;
          if (checkedId == R.id.none_button) {
            mode = BookAnimationMode.NONE;
          } else if (checkedId == R.id.slide_button) {
            mode = BookAnimationMode.SLIDE;
          } else {
            // An id matching neither button is treated as NONE.
            mode = BookAnimationMode.NONE;
          }

          changeAnimationMode(mode);
        }
      });
  }

  protected abstract void changeAnimationMode(BookAnimationMode animationMode);

  public final int currentButton(BookAnimationMode mode) {
    // Switching on a null mode throws NullPointerException. Any enum constant other than NONE and
    // SLIDE maps to the none button.
    switch (mode) {
      case NONE:
        return R.id.none_button;
      case SLIDE:
        return R.id.slide_button;
      default:
        return R.id.none_button;
    }
  }

  public final void updateThemeColors(ReaderThemeColors themeColors) {
    FragmentSettingsAnimationBinding binding = getBinding();
    // The checked state set is listed first because the first matching set wins, and the empty set
    // matches every state as the fallback. Checked buttons therefore take the theme's
    // colorPrimary, resolved from the root view, and the rest take the items colour.
    ColorStateList textColors = new ColorStateList(
      new int[][] {
        {android.R.attr.state_checked},
        new int[0]
      },
      new int[] {MaterialColors.getColor(binding.getRoot(), androidx.appcompat.R.attr.colorPrimary), themeColors.getItemsColor()}
    );
    binding.noneButton.setTextColor(textColors);
    binding.slideButton.setTextColor(textColors);
  }
}
