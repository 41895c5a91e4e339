/*
 * Adds up and down page buttons to a vertical RecyclerView for e-ink screens, and shows them only
 * when the mode given to prepareVerticallyIfNeededWith is ON. A down press jumps to the last
 * visible item, or scrolls by 90% of the list height when that item was already the target, and it
 * records the step it replaced on a stack. An up press pops that step and replays it, turning
 * relative steps into their reverse. Intercepted move events are routed to the same button clicks,
 * so they do nothing until prepareVerticallyIfNeededWith has stored a layout.
 */
package com.valnotra.reader.bookshelf;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.bookshelf.utils.EpoxyViewUtilKt;

import java.util.Stack;

import com.valnotra.common.model.EinkOptimizationMode;
import com.valnotra.reader.bookshelf.databinding.ViewManualVerticalTurnBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ManualTurnManager implements OnMoveEventInterceptListener {
   public static final ManualTurnManager.Companion Companion = new ManualTurnManager.Companion((DefaultConstructorMarker)null);
   private static final double DISTANCE_BY_PERCENTAGE = 0.9D;
   /**
    * Stays null until prepareVerticallyIfNeededWith runs, and while it is null, intercepted moves
    * are ignored.
    */
   private ViewManualVerticalTurnBinding manualVerticalTurnLayout;
   /**
    * Starts as OFF and is replaced on each prepare call. showIfNeeded reads it to decide
    * visibility.
    */
   private EinkOptimizationMode einkOptimizationMode;
   /**
    * History of earlier steps. Down presses push onto it through a posted runnable, and up presses
    * pop from it.
    */
   private final Stack<ManualTurnManager.Distance> stack;
   /**
    * The step most recently taken. It starts as Position(0) and is compared by the down handler to
    * detect a repeated target.
    */
   private ManualTurnManager.Distance currentDistance;

   /**
    * DOWN and UP are turned into programmatic clicks on the matching button, so the listeners set
    * in prepareVerticallyIfNeededWith handle moves and taps the same way. Any other direction does
    * nothing.
    */
   @Override
   public final void onMoveEventIntercepted(Axis move, TurnDirection direction) {
      switch(direction) {
      case DOWN:
         ViewManualVerticalTurnBinding layout = this.manualVerticalTurnLayout;
         if (layout != null) {
            ImageButton downButton = layout.manualTurnDownImageButton;
            if (downButton != null) {
               downButton.callOnClick();
            }
         }
         break;
      case UP:
         layout = this.manualVerticalTurnLayout;
         if (layout != null) {
            ImageButton upButton = layout.manualTurnUpImageButton;
            if (upButton != null) {
               upButton.callOnClick();
            }
         }
      }

   }

   /**
    * Stores the layout and mode on every call, then either shows the panel and sets both click
    * listeners, or hides the panel. The two listeners share stack and currentDistance, so up can
    * only undo steps that down pushed.
    */
   public final void prepareVerticallyIfNeededWith(ViewManualVerticalTurnBinding manualVerticalTurnLayout, final RecyclerView recyclerView, EinkOptimizationMode einkOptimizationMode) {
      this.manualVerticalTurnLayout = manualVerticalTurnLayout;
      this.einkOptimizationMode = einkOptimizationMode;
      if (this.einkOptimizationMode == EinkOptimizationMode.ON) {
         View rootView = (View) manualVerticalTurnLayout.rootView;
         rootView.setVisibility(View.VISIBLE);
         manualVerticalTurnLayout.manualTurnUpImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
               // Goes back to the previous distance; a relative scroll is applied in reverse
               if (recyclerView.canScrollVertically(-1) && !stack.empty()) {
                  // The popped entry becomes current, so the next down press compares its last
                  // visible item against this restored step.
                  currentDistance = stack.pop();
                  // A popped By is replayed negated, e.g. By(900) scrolls by -900, and keeps its
                  // own sign for a later push. Position and To entries are replayed as they are.
                  ManualTurnManager.Distance distance = currentDistance;
                  if (currentDistance.getMode() == ManualTurnManager.DistanceMode.BY) {
                     ManualTurnManager.Distance.By by = (ManualTurnManager.Distance.By) currentDistance;
                     distance = new ManualTurnManager.Distance.By(-by.getScroll());
                  }

                  scroll(recyclerView, distance);
               }

            }
         });
         manualVerticalTurnLayout.manualTurnDownImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
               // At the bottom, canScrollVertically(1) is false, so the press neither scrolls nor
               // grows the stack.
               if (recyclerView.canScrollVertically(1)) {
                  RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                  // The cast requires a LinearLayoutManager or one of its subclasses; any other
                  // layout manager throws ClassCastException here.
                  int lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                  ManualTurnManager.Distance distance = currentDistance;
                  if (!(distance instanceof ManualTurnManager.Distance.Position)) {
                     distance = null;
                  }

                  // When the last visible item did not change, scroll by most of the list height instead
                  if (distance != null && ((ManualTurnManager.Distance.Position) distance).getPosition() == lastPosition) {
                     // For example, a list 1000 px tall gives By(900). The cast to int drops the
                     // fraction, so 1005 px gives By(904).
                     int scrollBy = (int) ((double) recyclerView.getHeight() * 0.9D);
                     distance = new ManualTurnManager.Distance.By(scrollBy);
                  } else {
                     // For example, if item 12 is the last one visible and the current step is
                     // Position(5), the new step is Position(12), which brings item 12 into view.
                     distance = new ManualTurnManager.Distance.Position(lastPosition);
                  }

                  // A final copy, so the runnable can read the step that was chosen.
                  final ManualTurnManager.Distance d = distance;
                  scroll(recyclerView, distance);
                  // The push and the update run in a later message on the view's queue, so until
                  // then currentDistance still holds the previous step.
                  recyclerView.post(new Runnable() {
                     @Override
                     public void run() {
                        // Saves the step that was in effect before this press, so that an up press
                        // can restore it.
                        stack.push(currentDistance);
                        currentDistance = d;
                     }
                  });
               }

            }
         });
      } else {
         // When the mode is not ON, the panel is hidden and this call sets no listeners.
         View rootView = (View) manualVerticalTurnLayout.rootView;
         rootView.setVisibility(View.GONE);
      }
   }

   /**
    * Hides the panel whatever the stored mode is.
    */
   public final void hide(ViewManualVerticalTurnBinding layout) {
      View rootView = (View) layout.rootView;
      rootView.setVisibility(View.GONE);
   }

   /**
    * Restores visibility from the mode stored by the last prepare call. Before any such call the
    * mode is OFF, so the panel stays hidden.
    */
   public final void showIfNeeded(ViewManualVerticalTurnBinding layout) {
      View rootView = (View) layout.rootView;
      boolean isVisible = this.einkOptimizationMode == EinkOptimizationMode.ON;
      rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
   }

   /**
    * Dispatches on the concrete type. Position goes to the scrollToPos helper, To scrolls to an
    * absolute y offset, and By scrolls by a relative pixel offset. A null distance matches no
    * branch and does nothing.
    */
   private final void scroll(RecyclerView recyclerView, ManualTurnManager.Distance distance) {
      if (distance instanceof ManualTurnManager.Distance.Position) {
         EpoxyViewUtilKt.scrollToPos(recyclerView, ((ManualTurnManager.Distance.Position) distance).getPosition());
      } else if (distance instanceof ManualTurnManager.Distance.To) {
         recyclerView.scrollTo(0, ((ManualTurnManager.Distance.To) distance).getScroll());
      } else if (distance instanceof ManualTurnManager.Distance.By) {
         recyclerView.scrollBy(0, ((ManualTurnManager.Distance.By) distance).getScroll());
      }

   }

   /**
    * The stack starts empty, so up presses do nothing until a down press has been recorded.
    */
   public ManualTurnManager() {
      this.einkOptimizationMode = EinkOptimizationMode.OFF;
      this.stack = new Stack<>();
      this.currentDistance = new ManualTurnManager.Distance.Position(0);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Tag carried by each Distance. The up handler checks it for BY to decide whether to reverse
    * the step.
    */
   public static enum DistanceMode {
      POSITION,
      TO,
      BY;
   }

   /**
    * A single scroll step. The private constructor limits subclasses to the nested By, To and
    * Position classes, and each of those fixes its own mode.
    */
   public abstract static class Distance {
      private final ManualTurnManager.DistanceMode mode;

      public final ManualTurnManager.DistanceMode getMode() {
         return this.mode;
      }

      private Distance(ManualTurnManager.DistanceMode mode) {
         this.mode = mode;
      }

      /**
       * Delegates to the private constructor; the marker argument is not read.
       */
      public Distance(ManualTurnManager.DistanceMode mode, DefaultConstructorMarker marker) {
         this(mode);
      }

      /**
       * A relative step in pixels, replayed through scrollBy.
       */
      public static final class By extends ManualTurnManager.Distance {
         private int scroll;

         public final int getScroll() {
            return this.scroll;
         }

         public final void setScroll(int scroll) {
            this.scroll = scroll;
         }

         public By(int scroll) {
            super(DistanceMode.BY, (DefaultConstructorMarker)null);
            this.scroll = scroll;
         }
      }

      /**
       * An absolute y offset, replayed through scrollTo.
       */
      public static final class To extends ManualTurnManager.Distance {
         private int scroll;

         public final int getScroll() {
            return this.scroll;
         }

         public final void setScroll(int scroll) {
            this.scroll = scroll;
         }

         public To(int scroll) {
            super(DistanceMode.TO, (DefaultConstructorMarker)null);
            this.scroll = scroll;
         }
      }

      /**
       * An adapter position, replayed through the scrollToPos helper.
       */
      public static final class Position extends ManualTurnManager.Distance {
         private int position;

         public final int getPosition() {
            return this.position;
         }

         public final void setPosition(int position) {
            this.position = position;
         }

         public Position(int position) {
            super(DistanceMode.POSITION, (DefaultConstructorMarker)null);
            this.position = position;
         }
      }
   }
}
