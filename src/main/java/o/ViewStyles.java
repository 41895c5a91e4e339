package o;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * Title style of the settings screens when they show as a pane beside the menu.
 */
public final class ViewStyles {
    public static void styleTitle(TextView textView) {
        TextViewCompat.setTextAppearance(textView, androidx.appcompat.R.style.TextAppearance_AppCompat_Title);
    }
}
