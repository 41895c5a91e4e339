/*
 * Drives auto-read playback for one book. open builds a session for a mode, hands it to the
 * playback service, loads the current book, applies options and starts an asynchronous controller
 * connection. Playback commands go through withController, which runs them at once on a connected
 * controller or else reconnects and queues them on the new connection future, with callbacks on
 * the main executor. Session events come back through the listener methods; part changes are also
 * recorded by the progress manager before being forwarded to the delegate. The book is loaded only
 * if setBook ran before open, and release clears mode so a later open builds a fresh session.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.valnotra.autoread.AutoReadPlaybackService;
import com.valnotra.autoread.AutoReadPlaybackService$LogTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.Unit;

public final class AutoReadController implements AutoReadControls, AutoReadListener, InjectionComponent {

   private final Context context;
   /**
    * Resolved through ProgressManagerProvider on the first getValue call, not in the constructor.
    */
   private final Lazy progressManager;
   private final Lazy eventTracker;
   /**
    * Created by open and cleared by release.
    */
   private AutoReadSession session;
   /**
    * Latest connection attempt; each connectController cancels the previous one and stores its
    * replacement here.
    */
   private AsyncResult<PlaybackController> controllerFuture;
   /**
    * Installed by setController when a connection succeeds, and disconnected and cleared by
    * release.
    */
   private PlaybackController controller;

   /**
    * The same object as session, seen as AutoReadPlayback; null until open runs, and null after an
    * open whose session is null.
    */
   private AutoReadPlayback listener;
   private AutoReadBook book;
   /**
    * Mode of the last completed open; null means no session is open, which lets open proceed for
    * any mode.
    */
   private AutoReadMode mode;
   /**
    * Receives the events forwarded by the listener methods; each forward is skipped while it is
    * null.
    */
   private AutoReadListener delegate;

   public AutoReadController(Context context) {
      RuntimeChecks.checkParameter(context, "");
      this.context = context;

      // Dependencies are resolved lazily
      InjectionComponent component = (InjectionComponent)this;
      InjectionPlatform platform = InjectionPlatform.INSTANCE;
      // Both providers get this object as their component, so resolution goes through getKoin
      // unless the component is scoped.
      progressManager = LazyValues
         .create(InjectionPlatform
            .defaultLazyMode(), (ValueFactory)new ProgressManagerProvider(component));
      
      InjectionPlatform platform2 = InjectionPlatform.INSTANCE;
      eventTracker = LazyValues
         .create(InjectionPlatform
            .defaultLazyMode(), (ValueFactory)new EventTrackerProvider(component));
   }

   // Setter for controller used in connectController
   public static final void setController(AutoReadController instance, 
      PlaybackController impl) {
      // An older controller is disconnected only when it is a different instance; passing the one
      // already held just reassigns it. Static so the anonymous callback in connectController can
      // reach the private field.
      PlaybackController previous = instance.controller;
      if (previous != null && previous != impl) {
         previous.disconnect();
      }
      instance.controller = impl;
   }

   // 1. Core Session Management

   @Override
   public final void setBook(AutoReadBook book) {
      RuntimeChecks.checkParameter(book, "");
      this.book = book;
   }

   @Override
   public final void open(AutoReadMode mode, AutoReadOptions options) throws IOException {
      RuntimeChecks.checkParameter(mode, "");
      AutoReadSession.Companion companion = AutoReadSession.Companion;
      // The session is created on the main looper, which is null-checked first.
      Looper mainLooper = Looper.getMainLooper();
      RuntimeChecks.checkExpression(mainLooper, "");
      
      // Early return if mode hasn't changed
      AutoReadMode currentMode = this.mode;
      // A repeated mode returns here and keeps the session that is already configured.
      if (currentMode != null && currentMode == mode) {
         return;
      }

      // Create the session
      this.session = companion.create(mainLooper, this.context, mode);

      // Sync with the playback service instance if the session has changed
      AutoReadPlaybackService.Companion serviceCompanion = AutoReadPlaybackService.Companion;
      // Compared by reference, so only a different session object is pushed to the service.
      SessionPlayer newSession = (SessionPlayer)this.session;
      if (AutoReadPlaybackService.getSession() != newSession) {
         AutoReadPlaybackService.setSession(newSession);
         
         // A null session only clears the service's stored session.
         if (newSession != null) {
            // With no running service instance, only the static session is updated.
            AutoReadPlaybackService instance = AutoReadPlaybackService.getInstance();
            if (instance != null) {
               RuntimeChecks.checkParameter(newSession, "");
               // Hand a debug entry to the enabled log sinks
               LogLevel debugLevel = LogLevel.DEBUG;
               LogSink.Companion registryInstance1 = LogSink.Companion;
               // A null executor means log sinks are not set up, and the debug entry is skipped.
               Executor executor = LogSink.Companion.getExecutor();
               if (executor != null) {
                  LogSink.Companion registryInstance2 = LogSink.Companion;
                  Iterable<LogSink> iterable = (Iterable<LogSink>)LogSink.Companion.getSinks();
                  Collection collection = (Collection<LogSink>)(new ArrayList());
                  
                  for (Object item : iterable) {
                     Object candidate;
                     Object value = candidate = item;
                     if (((LogSink)candidate).isEnabled()) {
                        collection.add(value);
                     }
                  }
                  
                  List filtered = (List)collection;
                  // The task is posted to the executor only when at least one sink is enabled.
                  if (!((Collection)filtered).isEmpty()) {
                     String name = LogTags.tagOf((AutoReadPlaybackService)instance);
                     executor.execute((Runnable)(new AutoReadPlaybackService$LogTask((List)filtered, debugLevel, name)));
                  }
               }

               // Handle session switching
               ServiceTask pendingTask = ((AutoReadPlaybackService)instance).pendingTask;
               // The pending task is disposed and cleared before the new session is attached, so
               // it no longer acts on the old one.
               if (pendingTask != null) {
                  pendingTask.dispose();
                  ((AutoReadPlaybackService)instance).pendingTask = null;
               }
               
               // pendingState is cleared while holding the service's lock, the same monitor other
               // code locking it uses.
               synchronized (instance.lock) {
                  ((AutoReadPlaybackService)instance).pendingState = null;
               }
               
               // Attached last, after the old task and state are gone.
               instance.attachSession(newSession);
            }
         }
      }

      // Stored only after the service has the new session, so the early return compares against
      // the last mode that got this far.
      this.mode = mode;
      AutoReadSession activeSession = this.session;
      
      if (activeSession != null) {
         // Configure session for auto-read
         activeSession.listener = (AutoReadListener)this;
         AutoReadBook currentBook = this.book;
         
         if (currentBook != null) {
            RuntimeChecks.assertNotNull((Object)currentBook);
            RuntimeChecks.checkParameter(currentBook, "");
            activeSession.book = currentBook;
            
            // Load the book into the session
            ContentLoader loader = ContentLoader.INSTANCE;
            // The book's content and position are loaded in the session's loadScope, and the
            // result is handed to onContentLoaded for this same session.
            ContentLoader.load(activeSession.loadScope, 
               currentBook.content, 
               currentBook.position, 
               result -> AutoReadSession.onContentLoaded(activeSession, result));
         }
      }

      // Apply the options to the new session
      AutoReadPlayback current = (listener = (AutoReadPlayback)activeSession);
      // Null options leave the session's defaults untouched.
      if (options != null && current != null) {
         current.applyOptions(options);
      }

      // Connect the media controller
      connectController();
   }

   @Override
   public final void updateParts(List<? extends AutoReadPart> parts) {
      // Before open there is no session and the parts are dropped.
      RuntimeChecks.checkParameter(parts, "");
      AutoReadPlayback current = this.listener;
      if (current != null) {
         current.loadParts(parts);
      }
   }

   @Override
   public final void start(AutoReadPart part) {
      RuntimeChecks.checkParameter(part, "");
      
      // Log start
      EventTracker value = (EventTracker)this.eventTracker.getValue();
      AutoReadBook currentBook = this.book;
      // With no book the event reads bookId=null.
      Long l = currentBook != null ? currentBook.bookId : null;
      value.track("auto_read_started", "bookId=" + l + ", part=" + part);
      
      AutoReadPlayback current = this.listener;
      // The session is positioned at the part before the controller is told to play.
      if (current != null) {
         current.startFrom(part);
      }

      // playWhenReady is set before prepare so playback begins once the player is prepared.
      withController(impl -> {
         RuntimeChecks.checkParameter(impl, "");
         impl.setPlayWhenReady(true);
         impl.prepare();
         return Unit.INSTANCE;
      });
   }

   @Override
   public final void pauseReading() {
      // Like the other commands below, this waits for a connection if the controller is absent or
      // disconnected.
      withController(impl -> {
         RuntimeChecks.checkParameter(impl, "");
         impl.pause();
         return Unit.INSTANCE;
      });
   }

   @Override
   public final void resumeReading() {
      withController(impl -> {
         RuntimeChecks.checkParameter(impl, "");
         impl.play();
         return Unit.INSTANCE;
      });
   }

   @Override
   public final void skipForward() {
      withController(impl -> {
         RuntimeChecks.checkParameter(impl, "");
         impl.seekForward();
         return Unit.INSTANCE;
      });
   }

   @Override
   public final void skipBack() {
      withController(impl -> {
         RuntimeChecks.checkParameter(impl, "");
         impl.seekBack();
         return Unit.INSTANCE;
      });
   }

   @Override
   public final void stopReading() {
      withController(impl -> {
         RuntimeChecks.checkParameter(impl, "");
         impl.stop();
         return Unit.INSTANCE;
      });
   }

   @Override
   public final void release() {
      // Log release
      EventTracker value = (EventTracker)this.eventTracker.getValue();
      AutoReadBook currentBook = this.book;
      Long l = currentBook != null ? currentBook.bookId : null;
      // For a book with id 7 this records bookId=7.
      value.track("auto_read_released", "bookId=" + l);

      AutoReadPlayback current = this.listener;
      if (current != null) {
         current.shutdown();
      }

      // The pending connection is canceled and dropped before the held controller is disconnected,
      // so neither remains after release.
      AsyncResult<PlaybackController> future = this.controllerFuture;
      if (future != null) {
         future.cancel(true);
      }
      this.controllerFuture = null;

      PlaybackController impl = this.controller;
      if (impl != null) {
         impl.disconnect();
      }
      this.controller = null;

      // Stop the playback service
      this.context.stopService(new Intent(this.context, AutoReadPlaybackService.class));
      
      // Close the current media session
      AutoReadSession.Companion companion = AutoReadSession.Companion;
      // The media session is static on AutoReadSession and is closed even if this controller never
      // opened one.
      MediaSessionHandle mediaSession = AutoReadSession.getMediaSession();
      if (mediaSession != null) {
         mediaSession.close();
      }
      
      // The static current session and this object's session are both cleared.
      AutoReadSession.setCurrent((AutoReadSession)null);
      this.session = null;
      // Clearing mode makes a later open with the same mode build a new session instead of
      // returning early.
      this.mode = null;
   }

   // 2. Helper Methods

   private final void connectController() {
      // Canceling keeps only one connection attempt current.
      AsyncResult<PlaybackController> previous = this.controllerFuture;
      if (previous != null) {
         previous.cancel(true);
      }

      Context appContext = this.context;
      // The controller binds to AutoReadPlaybackService through this component name.
      ComponentName serviceName = new ComponentName(appContext, AutoReadPlaybackService.class);
      ServiceToken connectionInfo = new ServiceToken(appContext, serviceName);
      Context builderContext = this.context;
      AsyncResult future = (new PlaybackController.Builder(builderContext, connectionInfo)).buildAsync();
      this.controllerFuture = future;
      RuntimeChecks.assertNotNull((Object)future);
      AutoReadController owner = this;
      // Success installs the controller through setController; failure is reported to the event
      // tracker. For a message of timeout the tracked error reads MediaController connection
      // failed: timeout, with the original throwable as cause.
      ResultCallback callback = (ResultCallback)(new ResultCallback() {
         @Override
         public final void onSuccess(Object value) {
            PlaybackController result = (PlaybackController)value;
            RuntimeChecks.checkParameter(result, "");
            AutoReadController.setController(owner, result);
         }

         @Override
         public final void onFailure(Throwable e) {
            RuntimeChecks.checkParameter(e, "");
            // Log connection error
            EventTracker tracker = AutoReadController.getEventTracker(owner);
            String message = e.getMessage();
            tracker.trackError(new Exception("MediaController connection failed: " + message, e));
         }
      });
      // Callbacks run on the main thread, matching the main looper the session was created on.
      Executor mainExecutor = androidx.core.content.ContextCompat.getMainExecutor(this.context);
      future.addListener(new AsyncResults.CallbackRunner<PlaybackController>(future, callback), mainExecutor);
   }

   /**
    * Runs action immediately only when a controller exists and reports a connection. Otherwise it
    * starts a fresh connection and adds action as a second listener on the new future, next to the
    * one that installs the controller.
    */
   private final void withController(ValueHandler<? super PlaybackController, Unit> action) {
      PlaybackController impl = this.controller;
      if (impl != null && impl.connection.isConnected()) {
         action.invoke(impl);
         return;
      }

      this.connectController();
      AsyncResult<PlaybackController> future = this.controllerFuture;
      RuntimeChecks.assertNotNull((Object)future);
      ResultCallback callback = (ResultCallback)(new ActionCallback(action));
      Executor mainExecutor = androidx.core.content.ContextCompat.getMainExecutor(this.context);
      future.addListener(new AsyncResults.CallbackRunner<PlaybackController>((AsyncResult<PlaybackController>)future, callback), mainExecutor);
   }

   // 3. Delegation & Progress Tracking

   @Override
   public final void updateOptions(AutoReadOptions options) {
      RuntimeChecks.checkParameter(options, "");
      AutoReadPlayback current = this.listener;
      if (current != null) {
         current.applyOptions(options);
      }
   }

   @Override
   public final void setListener(AutoReadListener delegate) {
      RuntimeChecks.checkParameter(delegate, "");
      this.delegate = delegate;
   }

   @Override
   public final void onPartChanged(AutoReadPart part, AutoReadPart nextPart, List<? extends AutoReadPart> parts) {
      // Progress is recorded only while a book is set, but the delegate is notified either way.
      RuntimeChecks.checkParameter(parts, "");
      AutoReadBook currentBook = this.book;
      if (currentBook != null) {
         AutoReadProgressManager value = (AutoReadProgressManager)this.progressManager.getValue();
         AutoReadMode currentMode = this.mode;
         long bookId = currentBook.bookId;
         RuntimeChecks.checkParameter(parts, "");
         value.eventLog.record("auto_read_update_part", "bookId=" + bookId + ", mode=" + currentMode);
         // The update runs as a coroutine in the progress manager's scope; mode may be null if
         // open never completed.
         Coroutines.launch(value.scope, (ValueHandler)(new AutoReadProgressManager$UpdatePart(currentMode, part, value, bookId, nextPart, parts, null)));
      }

      AutoReadListener current = this.delegate;
      if (current != null) {
         current.onPartChanged(part, nextPart, parts);
      }
   }

   @Override
   public final void onPartStarted(AutoReadPart part) {
      RuntimeChecks.checkParameter(part, "");
      AutoReadListener current = this.delegate;
      if (current != null) {
         current.onPartStarted(part);
      }
   }

   @Override
   public final void onPartCompleted(AutoReadPart part) {
      RuntimeChecks.checkParameter(part, "");
      // When the continue setting is off, a finished part ends reading: the delegate gets
      // onReadingFinished instead of onPartCompleted.
      if (!((AutoReadProgressManager)this.progressManager.getValue()).continueSetting.currentValue().booleanValue()) {
         AutoReadListener current = this.delegate;
         if (current != null) {
            current.onReadingFinished();
            return;
         }
      } else {
         AutoReadListener current = this.delegate;
         if (current != null) {
            current.onPartCompleted(part);
         }
      }
   }

   @Override
   public final void onReadingFinished() {
      AutoReadListener current = this.delegate;
      if (current != null) {
         current.onReadingFinished();
      }
   }

   @Override
   public final PartLocation locatePart(AutoReadPart part) {
      RuntimeChecks.checkParameter(part, "");
      AutoReadListener current = this.delegate;
      // Without a delegate no location is known and null is returned.
      return current != null ? current.locatePart(part) : null;
   }

   // 4. External Accessors

   public static final EventTracker getEventTracker(AutoReadController instance) {
      // Static accessor so the anonymous connection callback can reach the lazy tracker; it
      // resolves the tracker if not yet done.
      return (EventTracker)instance.eventTracker.getValue();
   }

   @Override
   public final Injector getKoin() {
      // Used by the providers to reach the root scope when this component is not scoped.
      InjectionPlatform platform = InjectionPlatform.INSTANCE;
      return InjectionPlatform.defaultContext().getInjector();
   }
}
