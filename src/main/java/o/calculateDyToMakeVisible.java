/*
 * Wraps Play Billing log events in a zzlk record that also carries the current zzku context, then
 * hands each record to calculateTimeForScrolling.log. The context is mutable state. Both log
 * overloads that take a code rebuild it with that code and keep the result, so every later event
 * carries the latest code too. Every method catches any Throwable and only writes a
 * "BillingLogger" message, so logging never throws to the caller.
 */
package o;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzkl;
import com.google.android.gms.internal.play_billing.zzks;
import com.google.android.gms.internal.play_billing.zzku;
import com.google.android.gms.internal.play_billing.zzli;
import com.google.android.gms.internal.play_billing.zzlk;
import com.google.android.gms.internal.play_billing.zzlq;
import com.google.android.gms.internal.play_billing.zzlu;

final class calculateDyToMakeVisible implements calculateDtToFit {
   /**
    * The context added to every record. It is replaced, not edited in place, each time a code is
    * applied.
    */
   private zzku asBinder;
   private final calculateTimeForScrolling asInterface;

   calculateDyToMakeVisible(Context context, zzku logContext) {
      this.asInterface = new calculateTimeForScrolling(context);
      this.asBinder = logContext;
   }

   @Override
   public final void asInterface(zzjz event) {
      // A null event is dropped without logging anything.
      if (event != null) {
         try {
            zzli builder = zzlk.zzc();
            builder.zzo(this.asBinder);
            builder.zza(event);
            this.asInterface.log((zzlk)builder.zzf());
         } catch (Throwable e) {
            zze.zzm("BillingLogger", "Unable to log.", e);
         }
      }

   }

   @Override
   public final void log(zzjz event, int code) {
      try {
         // zzn returns a builder seeded from the current context. Setting the code there and
         // storing the built result makes that code part of every record sent afterwards.
         zzks contextBuilder = (zzks)this.asBinder.zzn();
         contextBuilder.zza(code);
         this.asBinder = (zzku)contextBuilder.zzf();
         // The record is built only after the context is replaced, so this event already carries
         // the new code.
         this.asInterface(event);
      } catch (Throwable e) {
         zze.zzm("BillingLogger", "Unable to log.", e);
      }
   }

   @Override
   public final void log(zzkd event, int code) {
      try {
         zzks contextBuilder = (zzks)this.asBinder.zzn();
         contextBuilder.zza(code);
         this.asBinder = (zzku)contextBuilder.zzf();
         // Like the overload above, but the event is forwarded through onTransact(zzkd), which
         // drops it if it is null.
         this.onTransact(event);
      } catch (Throwable e) {
         zze.zzm("BillingLogger", "Unable to log.", e);
      }
   }

   @Override
   public final void log(zzkl event) {
      try {
         zzli builder = zzlk.zzc();
         builder.zzo(this.asBinder);
         // This overload has no null check, so whatever happens with a null event is caught below
         // and only logged.
         builder.zzn(event);
         this.asInterface.log((zzlk)builder.zzf());
      } catch (Throwable e) {
         zze.zzm("BillingLogger", "Unable to log.", e);
      }
   }

   @Override
   public final void getDefaultImpl(zzlu event) {
      // A null event is dropped without logging anything.
      if (event != null) {
         try {
            zzli builder = zzlk.zzc();
            builder.zzo(this.asBinder);
            builder.zzq(event);
            this.asInterface.log((zzlk)builder.zzf());
         } catch (Throwable e) {
            zze.zzm("BillingLogger", "Unable to log.", e);
         }
      }

   }

   @Override
   public final void onTransact(zzkd event) {
      // A null event is dropped without logging anything.
      if (event != null) {
         try {
            zzli builder = zzlk.zzc();
            builder.zzo(this.asBinder);
            builder.zzm(event);
            this.asInterface.log((zzlk)builder.zzf());
         } catch (Throwable e) {
            zze.zzm("BillingLogger", "Unable to log.", e);
         }
      }

   }

   @Override
   public final void onTransact(zzlq event) {
      try {
         // The logger is read into a local first. The result is the same as the other methods,
         // which call this.asInterface directly.
         calculateTimeForScrolling logger = this.asInterface;
         zzli builder = zzlk.zzc();
         builder.zzo(this.asBinder);
         builder.zzp(event);
         logger.log((zzlk)builder.zzf());
      } catch (Throwable e) {
         zze.zzm("BillingLogger", "Unable to log.", e);
      }

   }
}
