package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The popup the sign-up forms drop down from the age question (written from its callers: built
 * with a context, shown with showAsDropDown): why the age is asked. Closes on a touch outside it.
 */
public final class AdultInfoPopup extends PopupWindow {
    public AdultInfoPopup(Context context) {
        super(LayoutInflater.from(context).inflate(com.valnotra.android.reader.R.layout.popup_adult_info, null, false),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getDrawable(com.valnotra.android.reader.R.drawable.popup_window_rounded_background));
    }
}
