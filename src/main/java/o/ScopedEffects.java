/*
 * Builds a modifier that couples a frame callback and a long filter to pointer input through
 * EffectRunner.run, with guard and key shared by both. Every callback and filter method fetches a
 * fresh Reader from the provider, and an unreadable reader stops that method.
 * Checks.isAllowed(guard, key) and guard.isEnabled() then decide what is recorded and returned.
 * The callback keeps a running packed total and the filter a last value; the pointer handler
 * passes both to PointerEffects$Handler.
 */
package o;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class ScopedEffects {
   public static final Modifier create(Guard guard, long key, Provider<? extends Reader> provider) {
      FrameCallback frameCallback = new FrameCallback() {
         // Running total and the pending offset not yet folded into it, both combined with
         // ColorValue.plus.
         private long accumulated;
         private long current;
         private Slot slot;

         {
            // The packed zero value comes from a static accessor reached through a typed null.
            ColorValue.Companion companion = ColorValue.Companion;
            accumulated = ((ColorValue.Companion) null).getPacked();
            ColorValue.Companion currentCompanion = ColorValue.Companion;
            this.current = ((ColorValue.Companion) null).getPacked();
            Slot.Companion slotCompanion = Slot.Companion;
            slot = Slot.Companion.create();
         }

         @Override
         public final void onStart(long start, Slot slot) {
            this.slot = slot;
            Reader reader = provider.invoke();
            if (reader != null) {
               if (!reader.isReadable()) {
                  return;
               }

               this.accumulated = start;
            }

            if (Checks.isAllowed(guard, key)) {
               ColorValue.Companion companion = ColorValue.Companion;
               this.current = ((ColorValue.Companion) null).getPacked();
               return;
            }
         }

         @Override
         public final void onUpdate(long offset) {
            Reader reader = provider.invoke();
            if (reader != null) {
               Guard currentGuard = guard;
               long currentKey = key;
               if (reader.isReadable() && Checks.isAllowed(currentGuard, currentKey)) {
                  long pending = this.current = ColorValue.plus(this.current, offset);
                  long total = ColorValue.plus(accumulated, pending);
                  // The pending offset is only folded into the total while the guard is enabled.
                  if (currentGuard.isEnabled()) {
                     accumulated = total;
                     ColorValue.Companion companion = ColorValue.Companion;
                     this.current = ((ColorValue.Companion) null).getPacked();
                  }
               }
            }
         }

         @Override
         public final void onCancel() {
            // Cancel and end only run the permission check and discard its result.
            Checks.isAllowed(guard, key);
         }

         @Override
         public final void onEnd() {
            Checks.isAllowed(guard, key);
         }
      };
      final Provider<? extends Reader> filterProvider = provider;
      LongFilter longFilter = new LongFilter() {
         private long lastValue;

         {
            ColorValue.Companion companion = ColorValue.Companion;
            this.lastValue = ((ColorValue.Companion) null).getPacked();
         }

         @Override
         public final boolean accept(long value) {
            Reader reader = filterProvider.invoke();
            if (reader != null) {
               Guard currentGuard = guard;
               long currentKey = key;
               if (!reader.isReadable()) {
                  return false;
               }

               Slot.Companion slotCompanion = Slot.Companion;
               if (currentGuard.isEnabled()) {
                  this.lastValue = value;
               }

               return Checks.isAllowed(currentGuard, currentKey);
            }

            return false;
         }

         @Override
         public final boolean acceptAll(long value) {
            Reader reader = filterProvider.invoke();
            if (reader != null) {
               Guard currentGuard = guard;
               long currentKey = key;
               if (!reader.isReadable()) {
                  return false;
               }

               if (!Checks.isAllowed(currentGuard, currentKey)) {
                  return false;
               }

               Slot.Companion slotCompanion = Slot.Companion;
               if (currentGuard.isEnabled()) {
                  this.lastValue = value;
               }
            }

            return true;
         }

         @Override
         public final boolean setAndAccept(long value) {
            Reader reader = filterProvider.invoke();
            if (reader != null) {
               Guard currentGuard = guard;
               long currentKey = key;
               if (!reader.isReadable()) {
                  return false;
               }

               this.lastValue = value;
               return Checks.isAllowed(currentGuard, currentKey);
            }

            return false;
         }

         @Override
         public final boolean acceptOnly(long value) {
            Reader reader = filterProvider.invoke();
            if (reader != null) {
               Guard currentGuard = guard;
               long currentKey = key;
               if (!reader.isReadable()) {
                  return false;
               }

               if (!Checks.isAllowed(currentGuard, currentKey)) {
                  return false;
               }

               if (currentGuard.isEnabled()) {
                  this.lastValue = value;
               }
            }

            return true;
         }
      };
      return EffectRunner.run((Modifier) Modifier.EMPTY, longFilter, frameCallback, new PointerInputEventHandler() {
         @Override
         public final Object invoke(PointerScope scope, SuspendCallback<? super Unit> continuation) {
            LongFilter filter = longFilter;
            FrameCallback callback = frameCallback;
            ScopeWrapper wrapper = new ScopeWrapper(scope.getDensity());
            Object result = Suspend.run(scope, (BinaryFunction) new PointerEffects$Handler(wrapper, filter, callback, null), continuation);
            if (result != CoroutineMarkers.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
               return result;
            }

            return Unit.INSTANCE;
         }
      });
   }
}
