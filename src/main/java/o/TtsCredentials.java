/*
 * Immutable value holding a service URL, an optional token, a preview token and an expiry time in
 * epoch milliseconds, with value equality over all four fields. Callers use needsRefresh to decide
 * when the credentials are close enough to expiry to fetch new ones.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TtsCredentials {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Five minutes in milliseconds: credentials count as stale this long before they actually
     * expire.
     */
    private static final long REFRESH_MARGIN_MS = 300000;
    public final String previewToken;
    /**
     * May be null, unlike url and previewToken, which the constructor checks; hashCode maps a null
     * token to 0.
     */
    public final String token;
    public final String url;
    private final long expiresAt;

    public TtsCredentials(String url, String token, String previewToken, long expiresAt) {
        Intrinsics.checkNotNullParameter((Object) url, "");
        Intrinsics.checkNotNullParameter((Object) previewToken, "");
        this.url = url;
        this.token = token;
        this.previewToken = previewToken;
        this.expiresAt = expiresAt;
    }

    public static boolean needsRefresh(TtsCredentials credentials) {
        // True once the current time is within the margin of expiry or past it. Example: with
        // expiresAt 200000 ms ahead of now, now + 300000 exceeds it, so a refresh is due.
        return System.currentTimeMillis() + REFRESH_MARGIN_MS >= credentials.expiresAt;
    }

    @Override
    public final String toString() {
        String str = this.url;
        String str2 = this.token;
        String str3 = this.previewToken;
        long j = this.expiresAt;
        StringBuilder sb = new StringBuilder("TtsCredentials(url=");
        sb.append(str);
        sb.append(", token=");
        sb.append(str2);
        sb.append(", previewToken=");
        sb.append(str3);
        sb.append(", expiresAt=");
        sb.append(j);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        int hashCode = this.url.hashCode();
        String str = this.token;
        return (((((hashCode * 31) + (str == null ? 0 : str.hashCode())) * 31) + this.previewToken.hashCode()) * 31) + Long.hashCode(this.expiresAt);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TtsCredentials)) {
            return false;
        }
        TtsCredentials other = (TtsCredentials) obj;
        if (!Intrinsics.areEqual((Object) this.url, (Object) other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.token, (Object) other.token)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.previewToken, (Object) other.previewToken) && this.expiresAt == other.expiresAt;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
