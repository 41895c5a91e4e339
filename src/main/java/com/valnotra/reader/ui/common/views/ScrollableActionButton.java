/*
 * Lets a horizontal drag that starts on this image button scroll an AppHorizontalScrollView parent
 * instead of being lost to the button. setScrollableParent installs a touch listener that keeps
 * copies of every event in the current gesture. Once horizontal movement passes the system touch
 * slop, the recorded events are replayed to the parent in the parent's coordinates, and later
 * moves and the final up or cancel are forwarded directly. A gesture that never passes the slop
 * returns false throughout, so the button's normal press and click handling proceeds. If
 * setScrollableParent is never called, no listener is installed.
 */
package com.valnotra.reader.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageButton;

import java.util.ArrayList;
import java.util.List;

public final class ScrollableActionButton extends AppCompatImageButton {
   private final int touchSlop;
   private float downX;
   private float downY;
   private boolean isDragging;
   /**
    * Copies made with MotionEvent.obtain. The list is cleared on each down and at the end of each
    * gesture.
    */
   private final List<MotionEvent> gestureEvents;
   private AppHorizontalScrollView scrollableParent;
   public ScrollableActionButton(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
      List<MotionEvent> events = new ArrayList<>();
      this.gestureEvents = events;
   }
   public final void setScrollableParent(AppHorizontalScrollView scrollableParent) {
      this.scrollableParent = scrollableParent;
      // Records the gesture and hands it over to the scrollable parent once the
      // horizontal movement exceeds the touch slop.
      this.setOnTouchListener((v, ev) -> {
         boolean result;
         switch(ev.getActionMasked()) {
         case MotionEvent.ACTION_DOWN:
            this.downX = ev.getX();
            this.downY = ev.getY();
            this.isDragging = false;
            this.gestureEvents.clear();
            List<MotionEvent> downEvents = this.gestureEvents;
            MotionEvent downCopy = MotionEvent.obtain(ev);
            downEvents.add(downCopy);
            // Returning false leaves the down to the button itself, so it can still show its
            // pressed state and click.
            result = false;
            break;
         case MotionEvent.ACTION_UP:
         case MotionEvent.ACTION_CANCEL:
            List<MotionEvent> upEvents = this.gestureEvents;
            MotionEvent upCopy = MotionEvent.obtain(ev);
            upEvents.add(upCopy);
            if (this.isDragging) {
               this.dispatchTouchToParent(ev);
               this.isDragging = false;
               this.gestureEvents.clear();
               // Consuming the up after a drag stops the button's own click from firing.
               result = true;
            } else {
               this.gestureEvents.clear();
               result = false;
            }
            break;
         case MotionEvent.ACTION_MOVE:
            float dx = Math.abs(ev.getX() - this.downX);
            ev.getY();
            List<MotionEvent> moveEvents = this.gestureEvents;
            MotionEvent moveCopy = MotionEvent.obtain(ev);
            moveEvents.add(moveCopy);
            boolean handled;
            // Only horizontal distance counts. For example, with a touchSlop of 8, a down at x=100
            // and a move to x=109 give dx=9, which starts dragging, while x=108 does not.
            if (!this.isDragging && dx > (float)this.touchSlop) {
               this.isDragging = true;
               // The replay includes the current move, because it was added to the list just
               // above.
               this.replayGestureToParent();
               handled = true;
            } else {
               boolean dragging;
               if (this.isDragging) {
                  dragging = true;
               } else {
                  dragging = false;
               }

               if (dragging) {
                  this.dispatchTouchToParent(ev);
                  handled = true;
               } else {
                  handled = false;
               }
            }

            result = handled;
            break;
         default:
            result = false;
         }

         return result;
      });
   }

   private final void replayGestureToParent() {
      for (MotionEvent event : this.gestureEvents) {
         this.dispatchTouchToParent(event);
      }

   }

   // Translates the event from this button's coordinates into the parent's
   private final void dispatchTouchToParent(MotionEvent ev) {
      AppHorizontalScrollView parent = this.scrollableParent;
      // With no parent, events are simply not forwarded, and a drag still reports them as handled.
      if (parent != null) {
         // For example, if the button is at screen x=300 and the parent at x=100, offsetX is 200,
         // so an event at x=10 reaches the parent at x=210.
         int[] parentLocation = new int[2];
         parent.getLocationOnScreen(parentLocation);
         int[] myLocation = new int[2];
         this.getLocationOnScreen(myLocation);
         float offsetX = (float)(myLocation[0] - parentLocation[0]);
         float offsetY = (float)(myLocation[1] - parentLocation[1]);
         MotionEvent parentEvent = MotionEvent.obtain(ev);
         parentEvent.offsetLocation(offsetX, offsetY);
         parent.dispatchTouchEvent(parentEvent);
         // Only the temporary translated copy is recycled. The incoming event stays untouched for
         // the caller.
         parentEvent.recycle();
      }
   }
}
