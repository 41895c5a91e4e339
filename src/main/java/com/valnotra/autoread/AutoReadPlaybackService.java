package com.valnotra.autoread;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Lazy;

import common.AutoReadPlayer;
import common.ErrorReporter;
import common.Initializer;
import common.LaunchIntentProvider;
import common.LazyMode;
import common.LazyValues;
import common.LogLevel;
import common.LogListener;
import common.LogTags;
import common.NullChecks;
import common.PlaybackNotification;
import common.PlaybackNotificationProvider;
import common.PlaybackSession;
import common.PlaybackSessionService;

/**
 * Service that hosts the playback session. While it is alive it is reachable through
 * getInstance(): set in onCreate, cleared in onDestroy.
 */
public final class AutoReadPlaybackService extends PlaybackSessionService implements PlaybackSession.SessionProvider {
    public static final Companion Companion = new Companion((byte) 0);
    private static AutoReadPlaybackService instance;
    /**
     * Static, so a player set before the service starts is picked up in onCreate.
     */
    private static AutoReadPlayer hint;
    public PlaybackSession playbackNotification;
    private final Lazy errorReporter;
    private final Lazy intentProvider;

    public static final ErrorReporter getErrorReporter(AutoReadPlaybackService autoReadPlaybackService) {
        return (ErrorReporter) autoReadPlaybackService.errorReporter.getValue();
    }

    public static final AutoReadPlayer getPlayer() {
        return hint;
    }

    public static final AutoReadPlaybackService getInstance() {
        return instance;
    }

    /**
     * Setting a player does not create a session. Only onCreate or an explicit createSession call
     * does that.
     */
    public static final void setPlayer(AutoReadPlayer player) {
        hint = player;
    }

    public AutoReadPlaybackService() {
        AutoReadPlaybackService autoReadPlaybackService = this;
        // Both dependencies resolve on first use from this service's component scope. Synchronized
        // mode lets any thread trigger that safely.
        this.errorReporter = LazyValues.of(LazyMode.SYNCHRONIZED, (Initializer) new AutoReadPlaybackService$ErrorReporterInitializer(autoReadPlaybackService));
        this.intentProvider = LazyValues.of(LazyMode.SYNCHRONIZED, (Initializer) new AutoReadPlaybackService$IntentProviderInitializer(autoReadPlaybackService));
    }

    final class ForegroundStartFailureListener implements PlaybackSessionService.Listener {
        private AutoReadPlaybackService service = AutoReadPlaybackService.this;

        public ForegroundStartFailureListener() {
        }

        @Override // common.PlaybackSessionService.Listener
        public final void onForegroundServiceStartNotAllowed() {
            AutoReadPlaybackService.getErrorReporter(this.service).reportException(new Exception("SessionService: ForegroundServiceStartNotAllowedException"));
        }
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        instance = this;
        String string = "Pageturn Playback";
        // The id "autoread" must match builder.channelId below, or notifications go to a channel
        // that doesn't exist.
        NotificationChannel notificationChannel = new NotificationChannel("autoread", (CharSequence) string, 2);
        notificationChannel.setDescription("Controls for text-to-speech and media overlay playback");
        getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        Context context = (Context) this;
        PlaybackNotificationProvider.Builder builder = new PlaybackNotificationProvider.Builder(context);
        builder.channelId = "autoread";
        setNotificationProvider((PlaybackNotification.Provider) builder.build());
        AutoReadPlayer player = hint;
        // With no player, no session exists and onGetSession returns null until createSession
        // runs.
        if (player != null) {
            createSession(player);
        }
    }

    public final void createSession(AutoReadPlayer player) {
        Context context = (Context) this;
        PendingIntent pendingIntent = null;
        // The session id is the player's class name.
        PlaybackSession.Builder builder = new PlaybackSession.Builder(context, player).setId(player.getClass().getName());
        Intent intent = ((LaunchIntentProvider) this.intentProvider.getValue()).getIntent();
        // With no launch intent, the session gets no activity to open.
        if (intent != null) {
            // 67108864 is PendingIntent.FLAG_IMMUTABLE
            pendingIntent = PendingIntent.getActivity(context, 0, intent, 67108864);
        }
        if (pendingIntent != null) {
            builder.setSessionActivity(pendingIntent);
        }
        this.playbackNotification = builder.build();
        // Refusals to start in the foreground go to the error reporter.
        setListener((PlaybackSessionService.Listener) new ForegroundStartFailureListener());
    }

    @Override
    public final PlaybackSession onGetSession(PlaybackSession.ControllerInfo controllerInfo) {
        NullChecks.checkNotNull(controllerInfo, "");
        return this.playbackNotification;
    }

    @Override // android.app.Service
    public final void onDestroy() {
        // The session is released and nulled first, so onGetSession can't return a released
        // session.
        PlaybackSession session = this.playbackNotification;
        if (session != null) {
            session.release();
            this.playbackNotification = null;
        }
        clearListener();
        // cancelAll clears every notification this app posted, not only the playback one.
        NotificationManagerCompat.from((Context) this).cancelAll();
        instance = null;
        super.onDestroy();
    }

    @Override // android.app.Service
    public final void onTaskRemoved(Intent intent) {
        LogLevel logLevel = LogLevel.DEBUG;
        LogListener.Registry registry = LogListener.registry;
        Executor executor = LogListener.Registry.getExecutor();
        if (executor != null) {
            LogListener.Registry registry2 = LogListener.registry;
            Iterable iterable = (Iterable) LogListener.Registry.getListeners();
            Collection arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                LogListener listener = (LogListener) next;
                if (listener.isEnabled()) {
                    arrayList.add(next);
                }
            }
            List list = (List) arrayList;
            if (!list.isEmpty()) {
                // The task pauses and then stops the player on the executor.
                executor.execute(new AutoReadPlaybackService$ListenerStarter(list, logLevel, LogTags.tagOf(this)));
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
