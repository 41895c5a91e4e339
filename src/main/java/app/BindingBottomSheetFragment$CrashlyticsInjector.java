/*
 * A zero-argument function that fetches a CrashlyticsProvider from the owner's Koin scope each
 * time invoke runs. BindingBottomSheetFragment wraps it in a synchronized lazy, so the lookup
 * happens once and the result is reused.
 */
package app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.internal.Reflection;
import com.valnotra.reader.domain.logs.CrashlyticsProvider;

import android.content.ComponentCallbacks;

public final class BindingBottomSheetFragment$CrashlyticsInjector extends Lambda implements Function0 {
   final ComponentCallbacks owner;
   final Qualifier qualifier;
   final Function0 parameters;

   @Override
   public final Object invoke() {
      ComponentCallbacks owner = this.owner;
      Qualifier qualifier = this.qualifier;
      Function0 parameters = this.parameters;
      return AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class), qualifier, parameters);
   }

   public BindingBottomSheetFragment$CrashlyticsInjector(ComponentCallbacks owner) {
      // Arity 0 matches Function0; invoke takes no arguments.
      super(0);
      this.owner = owner;
      this.qualifier = null;
      this.parameters = null;
   }
}
