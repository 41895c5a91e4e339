/*
 * Binds a LinearLayout-rooted date input made of day, month and year fields, each an
 * AppCompatAutoCompleteTextView paired with its TextInputLayout. bind resolves the six children by
 * resource id and hands them to the private constructor, and getRoot returns the root layout.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valnotra.android.reader.R;

public final class DateInputBinding implements ViewBinding
{
    public final AppCompatAutoCompleteTextView dayTextView;
    public final TextInputLayout dayTil;
    public final AppCompatAutoCompleteTextView monthTextView;
    public final TextInputLayout monthTil;
    public final AppCompatAutoCompleteTextView yearTextView;
    public final TextInputLayout yearTil;
    /**
     * Kept private; callers reach it only through getRoot, typed as a View.
     */
    private final LinearLayout rootView;
    
    private DateInputBinding(final LinearLayout rootView, final AppCompatAutoCompleteTextView dayTextView, final TextInputLayout dayTil, final AppCompatAutoCompleteTextView monthTextView, final TextInputLayout monthTil, final AppCompatAutoCompleteTextView yearTextView, final TextInputLayout yearTil) {
        this.rootView = rootView;
        this.dayTextView = dayTextView;
        this.dayTil = dayTil;
        this.monthTextView = monthTextView;
        this.monthTil = monthTil;
        this.yearTextView = yearTextView;
        this.yearTil = yearTil;
    }
    
    /**
     * Looks up the children in a fixed order, day text view first and year layout last, and stops
     * at the first one that is absent. Because id is reassigned just before each lookup, the
     * exception names the missing resource. If day_til is absent, for example, the message ends
     * with its resource name and later ids are never queried. The root cast assumes the passed
     * view is a LinearLayout.
     */
    public static DateInputBinding bind(final View view) {
        int id = R.id.day_text_view;
        final AppCompatAutoCompleteTextView dayTextView = (AppCompatAutoCompleteTextView)ViewBindings.findChildViewById(view, id);
        if (dayTextView != null) {
            id = R.id.day_til;
            final TextInputLayout dayTil = (TextInputLayout)ViewBindings.findChildViewById(view, id);
            if (dayTil != null) {
                id = R.id.month_text_view;
                final AppCompatAutoCompleteTextView monthTextView = (AppCompatAutoCompleteTextView)ViewBindings.findChildViewById(view, id);
                if (monthTextView != null) {
                    id = R.id.month_til;
                    final TextInputLayout monthTil = (TextInputLayout)ViewBindings.findChildViewById(view, id);
                    if (monthTil != null) {
                        id = R.id.year_text_view;
                        final AppCompatAutoCompleteTextView yearTextView = (AppCompatAutoCompleteTextView)ViewBindings.findChildViewById(view, id);
                        if (yearTextView != null) {
                            id = R.id.year_til;
                            final TextInputLayout yearTil = (TextInputLayout)ViewBindings.findChildViewById(view, id);
                            if (yearTil != null) {
                                return new DateInputBinding((LinearLayout)view, dayTextView, dayTil, monthTextView, monthTil, yearTextView, yearTil);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; a child of the wrong type throws
        // ClassCastException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
