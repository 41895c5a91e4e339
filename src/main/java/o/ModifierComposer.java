/*
 * Two composable functions with one shared flow. Each records whether modifier, spacing and length
 * changed, and skips the body when nothing did. Otherwise it fills defaulted arguments, derives a
 * modifier from modifier and spacing, reuses or rebuilds a remembered drawer, and emits the node.
 * Last, it registers a restarter that reruns the function with the same arguments.
 */
package o;

public final class ModifierComposer {
   /**
    * defaultFlags value 1 marks modifier as defaulted, 2 spacing, 4 length. In dirty each argument
    * has a pair of bits, the lower meaning unchanged and the upper changed: 2/4 for modifier,
    * 16/32 for spacing, 128/256 for length.
    */
   public static final void compose(Modifier modifier, float spacing, long length, Composer composer, int changedFlags, int defaultFlags) {
      Composer restartComposer = composer.startRestartGroup(75144485);
      int defaultModifier = defaultFlags & 1;
      int dirty;
      Modifier currentModifier;
      // Collect which arguments changed since the last composition.
      if (defaultModifier != 0) {
         dirty = changedFlags | 6;
         currentModifier = modifier;
      } else if ((changedFlags & 6) == 0) {
         currentModifier = modifier;
         dirty = (restartComposer.changed(modifier) ? 4 : 2) | changedFlags;
      } else {
         currentModifier = modifier;
         dirty = changedFlags;
      }

      int defaultSpacing = defaultFlags & 2;
      if (defaultSpacing != 0) {
         dirty |= 0x30;
      } else if ((changedFlags & 0x30) == 0) {
         dirty |= restartComposer.changed(spacing) ? 32 : 16;
      }

      if ((changedFlags & 0x180) == 0) {
         // Length gets 256 only when it is not defaulted and the composer reports a new value; a
         // defaulted length always gets 128.
         dirty |= (defaultFlags & 4) == 0 && restartComposer.changed(length) ? 256 : 128;
      }

      int changedMark = 1;
      // (dirty & 0x93) equals 146 only when each argument holds its unchanged bit and value 1 is
      // clear. Modifier 2 + spacing 16 + length 128 = 146 skips, while a changed spacing (32
      // instead of 16) gives 130 and runs the body.
      if (restartComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         restartComposer.skipToGroupEnd();
         if ((changedFlags & 1) != 0 && !restartComposer.getSkipping()) {
            restartComposer.skipCurrentGroup();
            if ((defaultFlags & 4) != 0) {
               dirty &= ~0x380;
            }
         } else {
            // Each defaulted argument takes its default here; clearing the length bits afterward
            // makes the length test below consult the composer directly.
            if (defaultModifier != 0) {
               currentModifier = (Modifier) Modifier.EMPTY;
            }

            if (defaultSpacing != 0) {
               ComposeDefaults instance = ComposeDefaults.INSTANCE;
               spacing = ComposeDefaults.getDefaultSpacing();
            }

            if ((defaultFlags & 4) != 0) {
               ComposeDefaults instance = ComposeDefaults.INSTANCE;
               length = ComposeDefaults.getDefaultLength(restartComposer);
               dirty &= ~0x380;
            }
         }

         restartComposer.endReplaceableGroup();
         Modifier sized = AppCompatResources.asInterface(AppCompatResources.getDefaultImpl(currentModifier), spacing);
         // Only the exact changed marker counts: a defaulted spacing holds 48, not 32, so it does
         // not by itself force a new drawer.
         int spacingChanged = (dirty & 0x70) == 32 ? 1 : 0;
         // & binds before ^. A changed length (256) gives 256 ^ 384 = 128 and yields 1; an
         // unchanged one (128) gives 256 and yields 0; cleared bits give 384, so the result is 1
         // only if the composer reports length changed.
         int lengthChanged = ((dirty & 0x380 ^ 0x180) <= 256 || !restartComposer.changed(length)) && (dirty & 0x180) != 256 ? 0 : changedMark;
         // The drawer is kept across compositions and rebuilt only when spacing or length changed
         // or the slot is still empty.
         Object drawer = restartComposer.rememberedValue();
         if ((spacingChanged | lengthChanged) != 0 || drawer == Composer.Companion.getEmpty()) {
            drawer = new ComposeDrawer(spacing, length);
            restartComposer.updateRememberedValue(drawer);
         }

         ComposerKt.emitNode(sized, (UnaryFunction) drawer, restartComposer, 0);
      } else {
         restartComposer.skipCurrentGroup();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      // The restarter keeps the current arguments and both flag words, so a recomposition can
      // rerun this function.
      if (scope != null) {
         scope.updateScope(new ComposeRestarter(currentModifier, spacing, length, changedFlags, defaultFlags));
      }
   }

   /**
    * Same flow as compose, but with its own group key, the two AppCompatResources calls applied in
    * the other order, and ComposeCachedDrawer and ComposeCachedRestarter in place of the plain
    * classes.
    */
   public static final void composeCached(Modifier modifier, float spacing, long length, Composer composer, int changedFlags, int defaultFlags) {
      Composer restartComposer = composer.startRestartGroup(-1534852205);
      int defaultModifier = defaultFlags & 1;
      int dirty;
      Modifier currentModifier;
      // Collect which arguments changed since the last composition.
      if (defaultModifier != 0) {
         dirty = changedFlags | 6;
         currentModifier = modifier;
      } else if ((changedFlags & 6) == 0) {
         currentModifier = modifier;
         dirty = (restartComposer.changed(modifier) ? 4 : 2) | changedFlags;
      } else {
         currentModifier = modifier;
         dirty = changedFlags;
      }

      int defaultSpacing = defaultFlags & 2;
      if (defaultSpacing != 0) {
         dirty |= 0x30;
      } else if ((changedFlags & 0x30) == 0) {
         dirty |= restartComposer.changed(spacing) ? 32 : 16;
      }

      if ((changedFlags & 0x180) == 0) {
         dirty |= (defaultFlags & 4) == 0 && restartComposer.changed(length) ? 256 : 128;
      }

      int changedMark = 1;
      if (restartComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         restartComposer.skipToGroupEnd();
         if ((changedFlags & 1) != 0 && !restartComposer.getSkipping()) {
            restartComposer.skipCurrentGroup();
            if ((defaultFlags & 4) != 0) {
               dirty &= ~0x380;
            }
         } else {
            if (defaultModifier != 0) {
               currentModifier = (Modifier) Modifier.EMPTY;
            }

            if (defaultSpacing != 0) {
               ComposeDefaults instance = ComposeDefaults.INSTANCE;
               spacing = ComposeDefaults.getDefaultSpacing();
            }

            if ((defaultFlags & 4) != 0) {
               ComposeDefaults instance = ComposeDefaults.INSTANCE;
               length = ComposeDefaults.getDefaultLength(restartComposer);
               dirty &= ~0x380;
            }
         }

         restartComposer.endReplaceableGroup();
         Modifier sized = AppCompatResources.getDefaultImpl(AppCompatResources.asBinder(currentModifier), spacing);
         int spacingChanged = (dirty & 0x70) == 32 ? 1 : 0;
         int lengthChanged = ((dirty & 0x380 ^ 0x180) <= 256 || !restartComposer.changed(length)) && (dirty & 0x180) != 256 ? 0 : changedMark;
         Object drawer = restartComposer.rememberedValue();
         if ((spacingChanged | lengthChanged) != 0 || drawer == Composer.Companion.getEmpty()) {
            drawer = new ComposeCachedDrawer(spacing, length);
            restartComposer.updateRememberedValue(drawer);
         }

         ComposerKt.emitNode(sized, (UnaryFunction) drawer, restartComposer, 0);
      } else {
         restartComposer.skipCurrentGroup();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ComposeCachedRestarter(currentModifier, spacing, length, changedFlags, defaultFlags));
      }
   }
}
