/*
 * Forwards crash-reporting and analytics calls from the domain logging interface to Firebase
 * Crashlytics and Firebase Analytics, and keeps no state of its own. Every method fetches the
 * Firebase singleton at call time, so no setup call is needed first. Each method begins with
 * Kotlin null checks that throw on a null argument, then makes a single Firebase call.
 */
package app;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashlyticsProvider implements com.valnotra.reader.domain.logs.CrashlyticsProvider {
    @Override
    public final void setUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "");
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }

    @Override
    public final void setCustomKey(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "");
        Intrinsics.checkNotNullParameter(value, "");
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    @Override
    public final void setCustomBooleanKey(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "");
        // This is the boolean overload of setCustomKey, so the key is stored as a boolean value
        // rather than as the text "true" or "false".
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    @Override
    public final void reportException(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "");
        StringBuilder sb = new StringBuilder();
        sb.append("ValnoTraCrashlyticsProvider -> recordException: ");
        sb.append(exception);
        String obj = sb.toString();
        Intrinsics.checkNotNullParameter(this, "");
        Intrinsics.checkNotNullParameter(obj, "");
        Intrinsics.checkNotNullParameter(this, "");
        Class cls = getClass();
        Intrinsics.checkNotNullExpressionValue(cls.getCanonicalName(), "");
        // The exception object itself is recorded as a non-fatal, so Crashlytics keeps its type
        // and stack trace rather than only the message built above.
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    @Override
    public final <T> void log(Class<T> clazz, String message) {
        Intrinsics.checkNotNullParameter(clazz, "");
        Intrinsics.checkNotNullParameter(message, "");
        // The breadcrumb format is "SimpleName. message", so log(Foo.class, "opened") logs
        // "Foo. opened".
        StringBuilder sb = new StringBuilder();
        // getSimpleName drops the package, and for an anonymous class it returns an empty string,
        // which gives a breadcrumb such as ". opened".
        sb.append(clazz.getSimpleName());
        sb.append(". ");
        sb.append(message);
        String obj = sb.toString();
        StringBuilder sb2 = new StringBuilder();
        sb2.append("ValnoTraCrashlyticsProvider -> logEvent: ");
        sb2.append(obj);
        String obj2 = sb2.toString();
        Intrinsics.checkNotNullParameter(this, "");
        Intrinsics.checkNotNullParameter(obj2, "");
        Intrinsics.checkNotNullParameter(this, "");
        Class cls2 = getClass();
        Intrinsics.checkNotNullExpressionValue(cls2.getCanonicalName(), "");
        // Sends the "SimpleName. message" breadcrumb as a Crashlytics log line, which is attached
        // to the next crash or non-fatal report.
        FirebaseCrashlytics.getInstance().log(obj);
    }

    @Override
    public final void logAnalyticsEvent(Context context, String event, String name, String value) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(event, "");
        Intrinsics.checkNotNullParameter(name, "");
        Intrinsics.checkNotNullParameter(value, "");
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "");
        ParametersBuilder parametersBuilder = new ParametersBuilder();
        // Each event carries exactly one parameter, name set to value.
        parametersBuilder.param(name, value);
        // For example, logAnalyticsEvent(ctx, "open_book", "source", "library") logs the event
        // open_book with the bundle {source: "library"}.
        instance.logEvent(event, parametersBuilder.getBundle());
    }
}
