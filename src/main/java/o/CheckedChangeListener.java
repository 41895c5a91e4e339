/*
 * Passes each checked-state change on to CheckBoxHost.handleCheckedChange with the stored host and
 * the button.
 */
package o;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   private CheckBoxHost target;

   public CheckedChangeListener(CheckBoxHost click) {
      this.target = click;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      CheckBoxHost.handleCheckedChange(this.target, button);
   }
}
