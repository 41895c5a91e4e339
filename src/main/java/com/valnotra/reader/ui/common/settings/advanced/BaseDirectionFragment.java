/*
 * Lets the user pick a reading direction (default, left-to-right or right-to-left) from a toggle
 * group and passes each checked choice to changeViewDirection. The subclass decides through
 * getHasDefaultDirection whether the default choice is shown. currentButton maps a direction back
 * to its button id, and updateThemeColors colours the three buttons by their checked state.
 */
package com.valnotra.reader.ui.common.settings.advanced;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsDirectionBinding;

import o.BindingFragment;
import kotlin.jvm.functions.Function3;
import com.google.android.material.color.MaterialColors;
import com.valnotra.common.model.BookViewDirection;

public abstract class BaseDirectionFragment extends BindingFragment<FragmentSettingsDirectionBinding> {
  public BaseDirectionFragment() {
    super(R.layout.fragment_settings_direction);
  }

  protected abstract boolean getHasDefaultDirection();

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingsDirectionBinding> getBindingInflater() {
    return (Function3) BaseDirectionFragmentBindingInflater.INSTANCE;
  }

  @Override
  public void setupView() {
    FragmentSettingsDirectionBinding binding = getBinding();
    // GONE takes the default button out of the layout entirely instead of leaving an empty slot.
    binding.defaultButton.setVisibility(getHasDefaultDirection() ? View.VISIBLE : View.GONE);
    binding.directionToggleGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
      // Unchecks are ignored, including the previous button's uncheck when selection moves.
      if (isChecked) {
        BookViewDirection viewDirection;
        if (checkedId == R.id.default_button) {
          viewDirection = BookViewDirection.NONE;
        } else if (checkedId == R.id.ltr_button) {
          viewDirection = BookViewDirection.LTR;
        } else if (checkedId == R.id.rtl_button) {
          viewDirection = BookViewDirection.RTL;
        } else {
          // Unknown ids fall back to NONE, the same value the default button gives.
          viewDirection = BookViewDirection.NONE;
        }

        changeViewDirection(viewDirection);
      }
    });
  }

  protected abstract void changeViewDirection(BookViewDirection viewDirection);

  public final int currentButton(BookViewDirection viewDirection) {
    // NONE, LTR and RTL map to the default, ltr and rtl button ids. A null direction throws
    // NullPointerException in the switch.
    switch (viewDirection) {
      case NONE:
        return R.id.default_button;
      case LTR:
        return R.id.ltr_button;
      case RTL:
        return R.id.rtl_button;
      default:
        return R.id.default_button;
    }
  }

  public final void updateThemeColors(ReaderThemeColors themeColors) {
    FragmentSettingsDirectionBinding binding = getBinding();
    // Checked buttons use the theme's colorPrimary and the others the items colour. The checked
    // set comes first because the first matching state set decides.
    ColorStateList textColors = new ColorStateList(
      new int[][] {
        {android.R.attr.state_checked},
        new int[0]
      },
      new int[] {MaterialColors.getColor(binding.getRoot(), androidx.appcompat.R.attr.colorPrimary), themeColors.getItemsColor()}
    );
    binding.defaultButton.setTextColor(textColors);
    binding.ltrButton.setTextColor(textColors);
    binding.rtlButton.setTextColor(textColors);
  }
}
