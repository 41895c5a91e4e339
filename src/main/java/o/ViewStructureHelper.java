/*
 * A stateless single-instance helper whose methods each forward one call, with the same arguments,
 * to the Android ViewStructure or AutofillValue API and return whatever the platform returns.
 * Callers use it to fill the structure that autofill reads: adding children, setting ids, bounds
 * and flags, and building or inspecting autofill values.
 */
package o;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

public final class ViewStructureHelper {
    public static final ViewStructureHelper INSTANCE = new ViewStructureHelper();

    private ViewStructureHelper() {
    }

    /**
     * The index must fall within the children already reserved, for example through addChildCount.
     */
    public final ViewStructure newChild(ViewStructure viewStructure, int i) {
        return viewStructure.newChild(i);
    }

    /**
     * Grows the child count and returns the index of the first added child; for example, adding 3
     * to a structure with 2 children returns 2, and indexes 2 to 4 then go to newChild.
     */
    public final int addChildCount(ViewStructure viewStructure, int i) {
        return viewStructure.addChildCount(i);
    }

    /**
     * The arguments are the numeric id followed by the resource package, type and entry names, in
     * the platform's order.
     */
    public final void setId(ViewStructure viewStructure, int i, String str, String str2, String str3) {
        viewStructure.setId(i, str, str2, str3);
    }

    /**
     * The bounds go in as left, top, scroll x, scroll y, width and height, in that order.
     */
    public final void setDimens(ViewStructure viewStructure, int i, int i2, int i3, int i4, int i5, int i6) {
        viewStructure.setDimens(i, i2, i3, i4, i5, i6);
    }

    /**
     * A value has exactly one kind, so only one of the four is-checks holds for it.
     */
    public final boolean isDate(AutofillValue autofillValue) {
        return autofillValue.isDate();
    }

    public final boolean isList(AutofillValue autofillValue) {
        return autofillValue.isList();
    }

    public final boolean isText(AutofillValue autofillValue) {
        return autofillValue.isText();
    }

    public final boolean isToggle(AutofillValue autofillValue) {
        return autofillValue.isToggle();
    }

    public final void setContentDescription(ViewStructure viewStructure, CharSequence charSequence) {
        viewStructure.setContentDescription(charSequence);
    }

    public final void setAutofillHints(ViewStructure viewStructure, String[] strArr) {
        viewStructure.setAutofillHints(strArr);
    }

    /**
     * Gives the node a virtual id under the given parent AutofillId, so it is reported as a
     * virtual child of that parent.
     */
    public final void setAutofillId(ViewStructure viewStructure, AutofillId autofillId, int i) {
        viewStructure.setAutofillId(autofillId, i);
    }

    /**
     * Takes one of the View autofill type constants, such as View.AUTOFILL_TYPE_TEXT.
     */
    public final void setAutofillType(ViewStructure viewStructure, int i) {
        viewStructure.setAutofillType(i);
    }

    public final void setAutofillValue(ViewStructure viewStructure, AutofillValue autofillValue) {
        viewStructure.setAutofillValue(autofillValue);
    }

    public final void setCheckable(ViewStructure viewStructure, boolean z) {
        viewStructure.setCheckable(z);
    }

    public final void setChecked(ViewStructure viewStructure, boolean z) {
        viewStructure.setChecked(z);
    }

    public final void setClassName(ViewStructure viewStructure, String str) {
        viewStructure.setClassName(str);
    }

    public final void setClickable(ViewStructure viewStructure, boolean z) {
        viewStructure.setClickable(z);
    }

    public final void setDataIsSensitive(ViewStructure viewStructure, boolean z) {
        viewStructure.setDataIsSensitive(z);
    }

    public final void setEnabled(ViewStructure viewStructure, boolean z) {
        viewStructure.setEnabled(z);
    }

    public final void setFocusable(ViewStructure viewStructure, boolean z) {
        viewStructure.setFocusable(z);
    }

    public final void setFocused(ViewStructure viewStructure, boolean z) {
        viewStructure.setFocused(z);
    }

    /**
     * Takes InputType bit flags, the same ones used by text fields.
     */
    public final void setInputType(ViewStructure viewStructure, int i) {
        viewStructure.setInputType(i);
    }

    public final void setLongClickable(ViewStructure viewStructure, boolean z) {
        viewStructure.setLongClickable(z);
    }

    public final void setSelected(ViewStructure viewStructure, boolean z) {
        viewStructure.setSelected(z);
    }

    public final void setText(ViewStructure viewStructure, CharSequence charSequence) {
        viewStructure.setText(charSequence);
    }

    /**
     * Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    public final void setVisibility(ViewStructure viewStructure, int i) {
        viewStructure.setVisibility(i);
    }

    /**
     * The platform throws if the value is not text, so check isText first.
     */
    public final CharSequence getTextValue(AutofillValue autofillValue) {
        return autofillValue.getTextValue();
    }

    public final AutofillValue forText(String str) {
        return AutofillValue.forText(str);
    }

    /**
     * Builds a toggle value, the kind that isToggle reports.
     */
    public final AutofillValue forToggle(boolean z) {
        return AutofillValue.forToggle(z);
    }
}
