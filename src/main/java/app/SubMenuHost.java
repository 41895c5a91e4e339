/*
 * Composable that provides a remembered SubMenuState to its content. provideSubMenu builds or
 * restores the state from the current popup background and tint, publishes it through
 * RippleHostMap.local(), and runs the content with it. On recomposition the composer either skips
 * the body or re-enters through restart, which recomputes the change flags.
 */
package app;

import kotlin.Unit;

public final class SubMenuHost {
   public static final void provideSubMenu(ContentLambda<? super TintState, ? super UiComposer, ? super Integer, Unit> content, UiComposer parent, int changed) {
      UiComposer composer = parent.startGroup(-709502251);
      int flags = changed;
      // When the low change bits for content are unset, the composer is asked directly. A changed
      // content sets 4 and an unchanged one sets 2.
      if ((changed & 6) == 0) {
         byte changedBits;
         if (composer.changed(content)) {
            changedBits = 4;
         } else {
            changedBits = 2;
         }

         flags = changed | changedBits;
      }

      // The body runs unless the flags report content unchanged (low bits equal to 2) and the
      // composer agrees to skip.
      if (composer.shouldRun((flags & 3) != 2, flags & 1)) {
         Object[] inputs = new Object[]{(PopupBackground)composer.current((ActionBarOverlayLayoutLayoutParams)RippleHostMap.local())};
         TintState tint = AppCompatSpinner.tintFrom(composer);
         SubMenuState.Companion companion = SubMenuState.companion;
         StateSaver saver = SubMenuState.Companion.saver((PopupBackground)inputs[0], tint);
         boolean invalid = composer.changed((PopupBackground)inputs[0]);
         invalid |= composer.changed(tint);
         Object factory = composer.storedValue();
         // The factory is rebuilt when the background or tint changed, or when nothing has been
         // stored yet, so the remembered state tracks both inputs.
         if (invalid || factory == UiComposer.Empty.value()) {
            factory = (BookListUiConfig<SubMenuState>)(() -> {
               return createMenuState((PopupBackground)inputs[0], tint);
            });
            composer.storeValue(factory);
         }

         // rememberSaved uses the saver keyed on the same background and tint, so a saved menu
         // state is restored instead of being recreated.
         SubMenuState menu = (SubMenuState)SavedValues.rememberSaved(inputs, saver, (BookListUiConfig)factory, composer, 0);
         ActionBarOverlayLayout3.provide(RippleHostMap.local().provides(menu), (ComposableBody)AppCompatMultiAutoCompleteTextView.wrap(-412824043, new ContentInvoker(content, menu), composer), composer, 56);
      } else {
         composer.skipRest();
      }

      // A non-null scope means recomposition is possible; restart receives the original changed
      // value, not the recomputed flags.
      UpdateScope scope = composer.endGroup();
      if (scope != null) {
         scope.setUpdate(new RestartAction(content, changed));
      }

   }

   /**
    * The new menu starts from MenuDefaults.initialValue().
    */
   private static final SubMenuState createMenuState(PopupBackground background, TintState tint) {
      return new SubMenuState(background, MenuDefaults.initialValue(), tint);
   }

   private static final Unit invokeContent(ContentLambda content, SubMenuState menu, UiComposer composer, int changed) {
      // Same skip check as provideSubMenu; the content itself is always called with 0 as its
      // change flags.
      if (composer.shouldRun((changed & 3) != 2, changed & 1)) {
         content.invoke(menu, composer, 0);
      } else {
         composer.skipRest();
      }

      return Unit.INSTANCE;
   }

   public static Unit restartEntry(ContentLambda content, int changed, UiComposer composer) {
      return restart(content, changed, composer);
   }

   public static Unit invokeContentEntry(ContentLambda content, SubMenuState menu, UiComposer composer, int changed) {
      return invokeContent(content, menu, composer, changed);
   }

   // Recomputes the packed change flags and runs the composable again.
   private static final Unit restart(ContentLambda content, int changed, UiComposer composer) {
      // Worked through: changed 0 gives flags 1 and passes 1, while changed 4 gives flags 5,
      // lowBits 0 and highBits 4, and passes 3.
      int flags = changed | 1;
      int lowBits = 0x12492492 & flags;
      int highBits = 0x24924924 & flags;
      provideSubMenu(content, composer, flags & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits);
      return Unit.INSTANCE;
   }
}
