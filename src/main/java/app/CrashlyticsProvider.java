package app;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Sends user ids, keys, exceptions and breadcrumbs to Firebase Crashlytics and events to Firebase
 * Analytics. Every argument must be non-null.
 */
public final class CrashlyticsProvider implements com.valnotra.reader.domain.logs.CrashlyticsProvider {
    @Override
    public final void setUserId(String str) {
        Intrinsics.checkNotNullParameter((Object) str, "");
        FirebaseCrashlytics.getInstance().setUserId(str);
    }

    @Override
    public final void setCustomKey(String str, String str2) {
        Intrinsics.checkNotNullParameter((Object) str, "");
        Intrinsics.checkNotNullParameter((Object) str2, "");
        FirebaseCrashlytics.getInstance().setCustomKey(str, str2);
    }

    @Override
    public final void setCustomBooleanKey(String str, boolean value) {
        Intrinsics.checkNotNullParameter((Object) str, "");
        // This overload keeps the value typed as a boolean in crash reports instead of converting
        // it to a string.
        FirebaseCrashlytics.getInstance().setCustomKey(str, value);
    }

    @Override
    public final void reportException(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "");
        // The prefixed message is only built and null-checked. Crashlytics receives the exception
        // itself.
        StringBuilder sb = new StringBuilder();
        sb.append("ValnoTraCrashlyticsProvider -> recordException: ");
        sb.append(exc);
        String obj = sb.toString();
        Intrinsics.checkNotNullParameter(this, "");
        Intrinsics.checkNotNullParameter((Object) obj, "");
        Intrinsics.checkNotNullParameter(this, "");
        Class cls = getClass();
        Intrinsics.checkNotNullExpressionValue((Object) cls.getCanonicalName(), "");
        FirebaseCrashlytics.getInstance().recordException((Throwable) exc);
    }

    @Override
    public final <T> void log(Class<T> cls, String str) {
        Intrinsics.checkNotNullParameter((Object) cls, "");
        Intrinsics.checkNotNullParameter((Object) str, "");
        // The breadcrumb format is "SimpleName. message", so logEvent(Foo.class, "opened") logs
        // "Foo. opened".
        StringBuilder sb = new StringBuilder();
        sb.append(cls.getSimpleName());
        sb.append(". ");
        sb.append(str);
        String obj = sb.toString();
        // This prefixed copy is only null-checked. Crashlytics logs obj without the prefix.
        StringBuilder sb2 = new StringBuilder();
        sb2.append("ValnoTraCrashlyticsProvider -> logEvent: ");
        sb2.append(obj);
        String obj2 = sb2.toString();
        Intrinsics.checkNotNullParameter(this, "");
        Intrinsics.checkNotNullParameter((Object) obj2, "");
        Intrinsics.checkNotNullParameter(this, "");
        Class cls2 = getClass();
        Intrinsics.checkNotNullExpressionValue((Object) cls2.getCanonicalName(), "");
        FirebaseCrashlytics.getInstance().log(obj);
    }

    @Override
    public final void logAnalyticsEvent(Context context, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter((Object) context, "");
        Intrinsics.checkNotNullParameter((Object) str, "");
        Intrinsics.checkNotNullParameter((Object) str2, "");
        Intrinsics.checkNotNullParameter((Object) str3, "");
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue((Object) instance, "");
        ParametersBuilder parametersBuilder = new ParametersBuilder();
        // Each event carries exactly one parameter. str2 is its name, str3 its value, and str is
        // the event name.
        parametersBuilder.param(str2, str3);
        instance.logEvent(str, parametersBuilder.getBundle());
    }
}
