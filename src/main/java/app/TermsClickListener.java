/*
 * Click listener that ignores which view was clicked and calls TermsView.openTermsLink on the
 * TermsView given at construction.
 */
package app;

import android.view.View;

public final class TermsClickListener implements View.OnClickListener {
    private TermsView target;

    public TermsClickListener(TermsView termsView) {
        this.target = termsView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TermsView.openTermsLink(this.target);
    }
}
