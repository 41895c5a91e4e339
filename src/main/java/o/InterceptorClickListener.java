/*
 * Click listener that passes every click on its view to InterceptorChain.handleClick, together
 * with the chain it was built with.
 */
package o;

import android.view.View;

public final class InterceptorClickListener implements View.OnClickListener {
    private InterceptorChain interceptors;

    public InterceptorClickListener(InterceptorChain interceptors) {
        this.interceptors = interceptors;
    }

    @Override
    public final void onClick(View view) {
        InterceptorChain.handleClick(this.interceptors);
    }
}
