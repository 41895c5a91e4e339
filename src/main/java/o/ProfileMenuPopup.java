package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The popup the profile screen's menu button drops down (written from its caller: it is built with
 * a context and shown with showAsDropDown). It shows the note on the profile's birth date and
 * closes on a touch outside it.
 */
public final class ProfileMenuPopup extends PopupWindow {
    public ProfileMenuPopup(Context context) {
        super(LayoutInflater.from(context).inflate(com.valnotra.android.reader.R.layout.popup_profile_menu, null, false),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getDrawable(com.valnotra.android.reader.R.drawable.popup_window_rounded_background));
    }
}
