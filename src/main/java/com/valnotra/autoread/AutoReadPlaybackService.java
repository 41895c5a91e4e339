/*
 * Media3 session service that publishes playback of one Player, kept in a static field, through a
 * MediaSession and a notification on its own channel. If setPlayer ran before the service was
 * created, onCreate builds the session at once; otherwise createSession must be called later.
 * Every controller is handed that one session. onDestroy releases the session, clears the
 * listener, cancels notifications and drops the static instance. The error reporter and the intent
 * factory come from Koin through synchronized lazies that resolve on first use.
 */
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

import androidx.media3.common.Player;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import com.valnotra.reader.domain.logs.CrashlyticsProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import logcat.LogPriority;

public final class AutoReadPlaybackService extends MediaSessionService implements MediaSession.Callback {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Set in onCreate and cleared in onDestroy, so it is null while no service is running.
     */
    private static AutoReadPlaybackService instance;
    /**
     * Static, so it can be set before the service starts; onDestroy leaves it in place.
     */
    private static Player currentPlayer;
    public MediaSession mediaSession;
    /**
     * SYNCHRONIZED mode runs each initializer at most once, under a lock, the first time getValue
     * is called.
     */
    private final Lazy errorReporter;
    private final Lazy intentProvider;

    public static final CrashlyticsProvider getErrorReporter(AutoReadPlaybackService autoReadPlaybackService) {
        return (CrashlyticsProvider) autoReadPlaybackService.errorReporter.getValue();
    }

    public static final Player getPlayer() {
        return currentPlayer;
    }

    public static final AutoReadPlaybackService getInstance() {
        return instance;
    }

    public static final void setPlayer(Player player) {
        currentPlayer = player;
    }

    public AutoReadPlaybackService() {
        AutoReadPlaybackService autoReadPlaybackService = this;
        this.errorReporter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0) new AutoReadPlaybackService$ErrorReporterInitializer(autoReadPlaybackService));
        this.intentProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0) new AutoReadPlaybackService$IntentProviderInitializer(autoReadPlaybackService));
    }

    /**
     * Turns the framework's refusal to start the service in the foreground into an exception sent
     * to the error reporter.
     */
    final class ForegroundStartFailureListener implements MediaSessionService.Listener {
        private AutoReadPlaybackService service = AutoReadPlaybackService.this;

        public ForegroundStartFailureListener() {
        }

        @Override
        public final void onForegroundServiceStartNotAllowedException() {
            AutoReadPlaybackService.getErrorReporter(this.service).reportException(new Exception("SessionService: ForegroundServiceStartNotAllowedException"));
        }
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        instance = this;
        String string = "Pageturn Playback";
        // Importance 2 is IMPORTANCE_LOW, so the notification shows without sound; its id must
        // match the one given to the notification provider below.
        NotificationChannel notificationChannel = new NotificationChannel("autoread", (CharSequence) string, 2);
        notificationChannel.setDescription("Controls for text-to-speech and media overlay playback");
        getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        Context context = (Context) this;
        DefaultMediaNotificationProvider.Builder builder = new DefaultMediaNotificationProvider.Builder(context);
        builder.setChannelId("autoread");
        setMediaNotificationProvider((MediaNotification.Provider) builder.build());
        Player player = currentPlayer;
        if (player != null) {
            createSession(player);
        }
    }

    public final void createSession(Player player) {
        Context context = (Context) this;
        PendingIntent pendingIntent = null;
        // The id is the player's class name, and Media3 requires session ids to be unique in the
        // process, so an existing session for the same player class must be released before
        // another is built.
        MediaSession.Builder builder = new MediaSession.Builder(context, player).setId(player.getClass().getName());
        Intent intent = ((PlaybackIntentFactory) this.intentProvider.getValue()).getIntent();
        // If the factory returns no intent, the session gets no session activity.
        if (intent != null) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        if (pendingIntent != null) {
            builder.setSessionActivity(pendingIntent);
        }
        this.mediaSession = builder.build();
        // Added here, since no controller asks for it: the notification then follows the player.
        addSession(this.mediaSession);
        // Each call installs a new listener, which onDestroy removes with clearListener.
        setListener((MediaSessionService.Listener) new ForegroundStartFailureListener());
    }

    @Override
    public final MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        Intrinsics.checkNotNullParameter(controllerInfo, "");
        // Every controller receives the same session; before createSession runs this is null,
        // which Media3 treats as rejecting the connection.
        return this.mediaSession;
    }

    @Override // android.app.Service
    public final void onDestroy() {
        MediaSession session = this.mediaSession;
        if (session != null) {
            session.release();
            this.mediaSession = null;
        }
        clearListener();
        // cancelAll removes every notification this app has posted, not only those on the autoread
        // channel.
        NotificationManagerCompat.from((Context) this).cancelAll();
        instance = null;
        super.onDestroy();
    }

    @Override // android.app.Service
    public final void onTaskRemoved(Intent intent) {
        // After logging, the ListenerStarter runs directly on the calling thread with an empty
        // list, so its loop adds nothing beyond acting on the static player.
        logcat.LogcatKt.logcat(this, LogPriority.DEBUG, null, () -> "task removed: pausing and stopping the player");
        // The task pauses and then stops the player.
        new AutoReadPlaybackService$ListenerStarter(java.util.Collections.emptyList(), LogPriority.DEBUG, logcat.LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this)).run();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
