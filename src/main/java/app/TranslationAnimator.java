/*
 * Builds translation animations for a view moving between positions during a transition, and
 * tracks interruptions. createAnimation can restart from a screen location saved in the state
 * view's tag. The listener it creates listens to both the animator and the transition, restores
 * the view's original translation when motion stops, and writes the on-screen location into that
 * tag while the transition is paused.
 */
package app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

final class TranslationAnimator {
   static Animator createAnimation(View view, ViewValues state, int x, int y, float startX, float startY, float endX, float endY, TimeInterpolator interpolator, ViewTransition context) {
      float translationX = view.getTranslationX();
      float translationY = view.getTranslationY();
      // The tag holds a screen location stored by onTransitionPause. When present, it overrides
      // the given start so motion resumes from where the view was.
      int[] tag = (int[])state.view.getTag(com.radaee.R.id.transition_position);
      if (tag != null) {
         // Example: with tag x 120, x 100 and current translation 5, startX becomes 120 - 100 + 5
         // = 25.
         startX = (float)(tag[0] - x) + translationX;
         startY = (float)(tag[1] - y) + translationY;
      }

      view.setTranslationX(startX);
      view.setTranslationY(startY);
      // When start and end coincide, the view is already in place and no animator is returned.
      if (startX == endX && startY == endY) {
         return null;
      } else {
         ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, new float[]{startX, endX}), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, new float[]{startY, endY}));
         // The listener receives the view's translation from before this call, not endX and endY,
         // so it restores the original offset afterwards.
         PositionListener listener = new PositionListener(view, state.view, translationX, translationY);
         // Registered with the transition for pause, resume and end events, and with the animator
         // for its end and cancel.
         context.addListener(listener);
         anim.addListener(listener);
         anim.setInterpolator(interpolator);
         return anim;
      }
   }

   // Restores the moving view's translation when the animation stops and keeps its
   // on-screen position in the state view's tag while the transition is paused.
   static final class PositionListener extends AnimatorListenerAdapter implements ViewTransition.Listener {
      /**
       * Set by either kind of cancel; once set, end callbacks keep the saved position tag.
       */
      private boolean canceled;
      private float savedTranslationX;
      private float savedTranslationY;
      private int[] savedLocation;
      private final View view;
      private final View stateView;
      private final float endX;
      private final float endY;

      /**
       * Takes any saved location and clears the tag, so a saved position is used once; the array
       * is kept for reuse on the next pause.
       */
      PositionListener(View view, View stateView, float endX, float endY) {
         this.view = view;
         this.stateView = stateView;
         this.endX = endX;
         this.endY = endY;
         this.savedLocation = (int[])stateView.getTag(com.radaee.R.id.transition_position);
         if (this.savedLocation != null) {
            stateView.setTag(com.radaee.R.id.transition_position, null);
         }

      }

      @Override
      public final void onAnimationCancel(Animator animator) {
         this.canceled = true;
         this.view.setTranslationX(this.endX);
         this.view.setTranslationY(this.endY);
      }

      @Override
      public final void onAnimationEnd(Animator animator, boolean isReverse) {
         // A reversed end leaves the translation as the animation left it.
         if (!isReverse) {
            this.view.setTranslationX(this.endX);
            this.view.setTranslationY(this.endY);
         }

      }

      @Override
      public final void onAnimationEnd(Animator animator) {
         this.onAnimationEnd(animator, false);
      }

      @Override
      public final void onTransitionEnd(ViewTransition transition) {
         if (!this.canceled) {
            // On a normal finish the tag is cleared, so a later animation does not resume from a
            // stale position.
            this.stateView.setTag(com.radaee.R.id.transition_position, null);
         }

      }

      @Override
      public final void onTransitionCancel(ViewTransition transition) {
         this.canceled = true;
         this.view.setTranslationX(this.endX);
         this.view.setTranslationY(this.endY);
      }

      @Override
      public final void onTransitionPause() {
         // The array is allocated once and refilled on later pauses.
         if (this.savedLocation == null) {
            this.savedLocation = new int[2];
         }

         // Publishes the current on-screen location in the tag, then stashes the live translation
         // and shows the restored offset until resume.
         this.view.getLocationOnScreen(this.savedLocation);
         this.stateView.setTag(com.radaee.R.id.transition_position, this.savedLocation);
         this.savedTranslationX = this.view.getTranslationX();
         this.savedTranslationY = this.view.getTranslationY();
         this.view.setTranslationX(this.endX);
         this.view.setTranslationY(this.endY);
      }

      @Override
      public final void onTransitionResume() {
         // Puts back the translation saved at pause, undoing the reset.
         this.view.setTranslationX(this.savedTranslationX);
         this.view.setTranslationY(this.savedTranslationY);
      }

      @Override
      public final void onTransitionComplete(ViewTransition transition) {
         if (!this.canceled) {
            this.stateView.setTag(com.radaee.R.id.transition_position, null);
         }

      }

      @Override
      public final void onTransitionStart(ViewTransition transition) {
      }
   }
}
