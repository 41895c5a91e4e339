/*
 * A ScrollView whose scrolling can be switched off at run time through setScrollable. While it is
 * off, the view claims no down touches, intercepts nothing, and skips superclass handling of
 * scroll changes and nested scrolls.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public final class LockableScrollView extends ScrollView {
   private boolean scrollable = true;

   public LockableScrollView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      Checks.checkNotNull(context, "");
   }

   public final void setScrollable(boolean scrollable) {
      this.scrollable = scrollable;
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      Checks.checkNotNull(event, "");
      // Action 0 is ACTION_DOWN. Refusing it when locked means the view does not take the gesture,
      // while other actions still reach the superclass.
      return event.getAction() == 0 ? this.scrollable && super.onTouchEvent(event) : super.onTouchEvent(event);
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      // When locked, this never intercepts, so children keep all touches.
      return this.scrollable && super.onInterceptTouchEvent(event);
   }

   @Override
   protected final void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
      if (this.scrollable) {
         super.onScrollChanged(left, top, oldLeft, oldTop);
      }

   }

   @Override
   public final void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
      Checks.checkNotNull(target, "");
      if (this.scrollable) {
         super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
      }

   }
}
