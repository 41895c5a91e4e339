/*
 * Binds a LinearLayout-rooted title bar with a close ImageButton and a title view of type
 * getTargetPosition, implementing LifecycleRegistry_androidKt with getRoot returning the root.
 * bind resolves both children by resource id through isMainThread.onTransact.
 */
package o;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public final class TitleBarBinding implements LifecycleRegistry_androidKt
{
    public final ImageButton closeButton;
    public final getTargetPosition titleTextView;
    private final LinearLayout rootView;
    
    private TitleBarBinding(final LinearLayout rootView, final ImageButton closeButton, final getTargetPosition titleTextView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleTextView = titleTextView;
    }
    
    /**
     * The close button is looked up before the title; id tracks the current lookup, so the
     * NullPointerException names whichever one came back null.
     */
    public static TitleBarBinding bind(final View view) {
        int id = R.id.close_button;
        final ImageButton imageButton = (ImageButton)isMainThread.onTransact(view, id);
        if (imageButton != null) {
            id = R.id.title_text_view;
            final getTargetPosition titleView = (getTargetPosition)isMainThread.onTransact(view, id);
            if (titleView != null) {
                return new TitleBarBinding((LinearLayout)view, imageButton, titleView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
