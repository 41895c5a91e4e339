/*
 * Wraps one billing-plan list item: inflate builds the item layout without attaching it to the
 * parent, looks up five child views by id in a fixed order, and returns a holder with direct
 * references to them. If any lookup comes back null, no holder is created and a
 * NullPointerException names the resource that was missing. getRoot hands back the
 * ConstraintLayout the item layout was inflated as.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class setPaddingDp implements LifecycleRegistry_androidKt {
    public final Button actionButton;
    public final ConstraintLayout rootView;
    private TextView detailsTextView;
    public final LinearLayout detailsLayout;
    public final TextView nameTextView;
    public final TextView priceTextView;

    /**
     * Private, so inflate is the only way to get an instance, and every view passed here has
     * already been null-checked.
     */
    private setPaddingDp(ConstraintLayout constraintLayout, Button button, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.actionButton = button;
        this.detailsLayout = linearLayout;
        this.detailsTextView = textView;
        this.nameTextView = textView2;
        this.priceTextView = textView3;
    }

    /**
     * Passes false as the attach flag, so the caller must add getRoot() to a parent itself. The
     * inflated root is cast to ConstraintLayout, so a layout with a different root type fails with
     * a ClassCastException rather than the missing-view message.
     */
    public static setPaddingDp inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(com.valnotra.android.reader.R.layout.item_billing_plan, viewGroup, false);
        // i always holds the id of the view being looked up, so when a check fails the exception
        // below reports that view; action_button and name_text_view come from com.radaee.R, the
        // others from the app's own R.
        int i = com.radaee.R.id.action_button;
        Button button = (Button) isMainThread.findChildViewById(inflate, com.radaee.R.id.action_button);
        if (button != null) {
            i = com.valnotra.android.reader.R.id.details_layout;
            LinearLayout linearLayout = (LinearLayout) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.details_layout);
            if (linearLayout != null) {
                i = com.valnotra.android.reader.R.id.details_text_view;
                TextView textView = (TextView) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.details_text_view);
                if (textView != null) {
                    i = com.radaee.R.id.name_text_view;
                    TextView textView2 = (TextView) isMainThread.findChildViewById(inflate, com.radaee.R.id.name_text_view);
                    if (textView2 != null) {
                        i = com.valnotra.android.reader.R.id.price_text_view;
                        TextView textView3 = (TextView) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.price_text_view);
                        if (textView3 != null) {
                            return new setPaddingDp((ConstraintLayout) inflate, button, linearLayout, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested null checks fails; getResourceName turns the saved
        // id into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
