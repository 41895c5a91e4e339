/*
 * Rebuilds an immutable snapshot of a media session's state from a Bundle. fromBundle first tries
 * an in-process shortcut: if the bundle carries a LocalBinder, the snapshot it wraps is returned
 * directly. Otherwise it reads each field under a key made by BundleKeys, replaces missing entries
 * with empty lists, DEFAULT objects or Bundle.EMPTY, and passes the results to the constructor.
 * The int under secondIntKey is read before any nested parsing because every list entry and the
 * restored player snapshot are parsed with it.
 */
package app;

import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.BundleCompat;

import java.util.ArrayList;

final class SessionSnapshot {
   /**
    * The key fields are all assigned in the static block, each from its own index.
    */
   static final String firstIntKey;
   static final String secondIntKey;
   static final String binderKey;
   static final String intentKey;
   static final String primaryListKey;

   /**
    * Instance fields are final and set only by the constructor.
    */
   public final PendingIntent intent;
   public final RemoteSession bars;
   public final ItemList<ListEntry> primaryList;

   static final String secondaryListKey;
   static final String tertiaryListKey;
   public final ItemList<ListEntry> tertiaryList;
   public final ItemList<ListEntry> secondaryList;
   static final String localBinderKey;
   public final LifecycleState lifecycle;
   static final String lifecycleKey;
   static final String secondaryStateKey;
   static final String primaryStateKey;
   public final PlaybackControls.Availability primaryState;
   public final PlaybackControls.Availability secondaryState;
   public final Bundle primaryExtras;
   static final String primaryExtrasKey;
   static final String secondaryExtrasKey;
   public final Bundle secondaryExtras;
   static final String restoredKey;
   static final String tokenKey;
   public final PlayerSnapshot restored;
   public final MediaSession.Token token;

   /**
    * Returns a shared instance when one is reachable in-process, and otherwise builds a new
    * snapshot with defaults filled in.
    */
   public static SessionSnapshot fromBundle(Bundle bundle) {
      IBinder localBinder = bundle.getBinder(localBinderKey);
      // A binder that stays in one process is the LocalBinder object itself. After it crosses
      // processes it arrives as a proxy, the instanceof test fails, and the full parse below runs.
      if (localBinder instanceof LocalBinder) {
         return ((LocalBinder)localBinder).getSnapshot();
      } else {
         // Absent ints read as 0.
         int firstInt = bundle.getInt(firstIntKey, 0);
         // Read first because it is passed to every ListEntry.fromBundle and
         // PlayerSnapshot.fromBundle call below.
         int secondInt = bundle.getInt(secondIntKey, 0);
         // The binder is null when the key is absent; it is handed to
         // RemoteSession.Binding.fromBinder near the end.
         IBinder binder = BundleCompat.getBinder(bundle, binderKey);
         // getParcelable returns null for an absent key, so intent, and later token, can be null
         // in the result.
         PendingIntent intent = (PendingIntent)bundle.getParcelable(intentKey);
         ItemList primaryList;
         ArrayList primaryBundles = bundle.getParcelableArrayList(primaryListKey);
         // Each entry bundle is converted with the same secondInt. An absent list becomes
         // ItemList.empty() instead of null, so readers never see a null list.
         if (primaryBundles != null) {
            primaryList = TaskStackBuilder.convertAll(entryBundle -> ListEntry.fromBundle(entryBundle, secondInt), primaryBundles);
         } else {
            primaryList = ItemList.empty();
         }

         ItemList secondaryList;
         ArrayList secondaryBundles = bundle.getParcelableArrayList(tertiaryListKey);
         if (secondaryBundles != null) {
            secondaryList = TaskStackBuilder.convertAll(entryBundle -> ListEntry.fromBundle(entryBundle, secondInt), secondaryBundles);
         } else {
            secondaryList = ItemList.empty();
         }

         ItemList tertiaryList;
         ArrayList tertiaryBundles = bundle.getParcelableArrayList(secondaryListKey);
         if (tertiaryBundles != null) {
            tertiaryList = TaskStackBuilder.convertAll(entryBundle -> ListEntry.fromBundle(entryBundle, secondInt), tertiaryBundles);
         } else {
            tertiaryList = ItemList.empty();
         }

         Bundle lifecycleBundle = bundle.getBundle(lifecycleKey);
         LifecycleState lifecycle;
         // A missing nested bundle falls back to the shared DEFAULT rather than being parsed.
         if (lifecycleBundle == null) {
            lifecycle = LifecycleState.DEFAULT;
         } else {
            lifecycle = LifecycleState.fromBundle(lifecycleBundle);
         }

         Bundle primaryStateBundle = bundle.getBundle(primaryStateKey);
         PlaybackControls.Availability primaryState;
         if (primaryStateBundle == null) {
            primaryState = PlaybackControls.Availability.DEFAULT;
         } else {
            primaryState = PlaybackControls.Availability.fromBundle(primaryStateBundle);
         }

         Bundle secondaryStateBundle = bundle.getBundle(secondaryStateKey);
         PlaybackControls.Availability secondaryState;
         if (secondaryStateBundle == null) {
            secondaryState = PlaybackControls.Availability.DEFAULT;
         } else {
            secondaryState = PlaybackControls.Availability.fromBundle(secondaryStateBundle);
         }

         // The extras are read here but defaulted only further down: an absent bundle becomes
         // Bundle.EMPTY.
         Bundle primaryExtrasBundle = bundle.getBundle(primaryExtrasKey);
         Bundle secondaryExtrasBundle = bundle.getBundle(secondaryExtrasKey);
         Bundle restoredBundle = bundle.getBundle(restoredKey);
         PlayerSnapshot restored;
         // Without a stored bundle the restored player state is PlayerSnapshot.DEFAULT; otherwise
         // it is parsed with secondInt.
         if (restoredBundle == null) {
            restored = PlayerSnapshot.DEFAULT;
         } else {
            restored = PlayerSnapshot.fromBundle(restoredBundle, secondInt);
         }

         MediaSession.Token token = (MediaSession.Token)bundle.getParcelable(tokenKey);
         RemoteSession bars = RemoteSession.Binding.fromBinder(binder);
         Bundle primaryExtras = primaryExtrasBundle;
         if (primaryExtrasBundle == null) {
            primaryExtras = Bundle.EMPTY;
         }

         Bundle secondaryExtras = secondaryExtrasBundle;
         if (secondaryExtrasBundle == null) {
            secondaryExtras = Bundle.EMPTY;
         }

         return new SessionSnapshot(firstInt, secondInt, bars, intent, primaryList, secondaryList, tertiaryList, lifecycle, secondaryState, primaryState, primaryExtras, secondaryExtras, restored, token);
      }
   }

   static {
      // Indices 0 through 14 are each used exactly once across the fifteen keys.
      firstIntKey = BundleKeys.forIndex(0);
      binderKey = BundleKeys.forIndex(1);
      intentKey = BundleKeys.forIndex(2);
      primaryListKey = BundleKeys.forIndex(9);
      tertiaryListKey = BundleKeys.forIndex(14);
      secondaryListKey = BundleKeys.forIndex(13);
      lifecycleKey = BundleKeys.forIndex(3);
      secondaryStateKey = BundleKeys.forIndex(4);
      primaryStateKey = BundleKeys.forIndex(5);
      primaryExtrasKey = BundleKeys.forIndex(6);
      secondaryExtrasKey = BundleKeys.forIndex(11);
      restoredKey = BundleKeys.forIndex(7);
      secondIntKey = BundleKeys.forIndex(8);
      localBinderKey = BundleKeys.forIndex(10);
      tokenKey = BundleKeys.forIndex(12);
   }

   public final int firstInt;
   public final int secondInt;

   /**
    * Stores each reference as given and does no null checks, so fromBundle is where the defaults
    * are applied.
    */
   public SessionSnapshot(int firstInt, int secondInt, RemoteSession bars, PendingIntent intent, ItemList<ListEntry> primaryList, ItemList<ListEntry> secondaryList, ItemList<ListEntry> tertiaryList, LifecycleState lifecycle, PlaybackControls.Availability primaryState, PlaybackControls.Availability secondaryState, Bundle primaryExtras, Bundle secondaryExtras, PlayerSnapshot restored, MediaSession.Token token) {
      super();
      this.firstInt = firstInt;
      this.secondInt = secondInt;
      this.bars = bars;
      this.intent = intent;
      this.primaryList = primaryList;
      this.secondaryList = secondaryList;
      this.tertiaryList = tertiaryList;
      this.lifecycle = lifecycle;
      this.primaryState = primaryState;
      this.secondaryState = secondaryState;
      this.primaryExtras = primaryExtras;
      this.secondaryExtras = secondaryExtras;
      this.restored = restored;
      this.token = token;
   }

   // Binder handed out in-process so the snapshot can be returned without unparcelling.
   final class LocalBinder extends Binder {
      private LocalBinder() {
      }

      /**
       * Returns the enclosing snapshot itself, so a local round trip yields the same instance that
       * was stored.
       */
      SessionSnapshot getSnapshot() {
         return SessionSnapshot.this;
      }
   }
}
