/*
 * ClickableSpan whose click runs the stored setModifier's asInterface; the clicked view is not
 * used.
 */
package o;

import android.text.style.ClickableSpan;
import android.view.View;

final class updateFromRuns extends ClickableSpan {
    private final setModifier action;

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        this.action.asInterface();
    }

    public updateFromRuns(setModifier setmodifier) {
        this.action = setmodifier;
    }
}
