/*
 * Lets the user choose one or two text columns with a radio group and passes each change to
 * changeColumnMode. checkColumnMode sets the group from a given mode.
 */
package com.valnotra.reader.ui.common.settings.advanced;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsColumnsBinding;

import o.BindingFragment;
import kotlin.jvm.functions.Function3;
import com.valnotra.reader.domain.model.book.BookColumnMode;

public abstract class BaseColumnsFragment extends BindingFragment<FragmentSettingsColumnsBinding> {
  public BaseColumnsFragment() {
    super(R.layout.fragment_settings_columns);
  }

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingsColumnsBinding> getBindingInflater() {
    return (Function3) BaseColumnsFragmentBindingInflater.INSTANCE;
  }

  @Override
  public void setupView() {
    getBinding().columnModeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
      BookColumnMode columnMode;
      // Any id other than the two-column button counts as ONE, including -1 when the group's check
      // is cleared.
      if (checkedId == R.id.two_column_radio_button) {
        columnMode = BookColumnMode.TWO;
      } else {
        columnMode = BookColumnMode.ONE;
      }

      changeColumnMode(columnMode);
    });
  }

  protected abstract void changeColumnMode(BookColumnMode columnMode);

  /**
   * RadioGroup.check fires the listener only when the checked button changes. After setupView,
   * this call can therefore feed the same mode back into changeColumnMode. A null mode throws in
   * the switch.
   */
  public final void checkColumnMode(BookColumnMode mode) {
    int buttonId;
    switch (mode) {
      case ONE:
        buttonId = R.id.one_column_radio_button;
        break;
      case TWO:
        buttonId = R.id.two_column_radio_button;
        break;
      default:
        buttonId = R.id.one_column_radio_button;
        break;
    }
    getBinding().columnModeRadioGroup.check(buttonId);
  }
}
