/*
 * Carries a session token built from a component and a uid, with empty extras and no remote token.
 * The token can be turned into a Bundle and compared. The only constructor path sets the type to
 * 101 and the remote token to null. As a result, getTokenType always reports 2, getBinder and
 * getSessionToken always return null, and equality depends on the component.
 */
package app;

import android.content.ComponentName;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Objects;

final class LegacySessionToken implements SessionToken.Impl {
    /**
     * These are the Bundle keys that toBundle writes under, looked up from StringPool by index.
     */
    private static final String KEY_BINDER = StringPool.get(0);
    private static final String KEY_UID = StringPool.get(1);
    private static final String KEY_TYPE = StringPool.get(2);
    private static final String KEY_COMPONENT = StringPool.get(3);
    private static final String PACKAGE_KEY = StringPool.get(4);
    private static final String KEY_EXTRAS = StringPool.get(5);
    private final ComponentName mComponent;
    private final Bundle mExtras;
    private final SessionCompat.Token mRemoteToken;
    private final String mPackageName;
    private final int mType;
    private final int mUid;

    public LegacySessionToken(ComponentName componentName, int uid) {
        // Calls getPackageName on the component, so a null component throws NullPointerException
        // before the private constructor runs.
        this(uid, componentName, componentName.getPackageName(), Bundle.EMPTY);
    }

    private LegacySessionToken(int uid, ComponentName componentName, String packageName, Bundle extras) {
        // Samsung devices on API 36 may report an empty package name
        if (!Build.MANUFACTURER.equals("samsung") || Build.VERSION.SDK_INT != 36) {
            // Outside the exempted manufacturer and API level, a package name that is null or
            // empty (TextUtils.isEmpty treats both as empty) throws IllegalArgumentException.
            if (TextUtils.isEmpty(packageName)) {
                throw new IllegalArgumentException();
            }
        }
        this.mRemoteToken = null;
        this.mUid = uid;
        this.mType = 101;
        this.mComponent = componentName;
        this.mPackageName = packageName;
        this.mExtras = extras;
    }

    @Override // app.SessionToken.Impl
    public final boolean isLegacy() {
        return true;
    }

    @Override // app.SessionToken.Impl
    public final int getSessionVersion() {
        return 0;
    }

    @Override // app.SessionToken.Impl
    public final int getUid() {
        return this.mUid;
    }

    @Override // app.SessionToken.Impl
    public final String getPackageName() {
        return this.mPackageName;
    }

    @Override // app.SessionToken.Impl
    public final String getClassName() {
        ComponentName componentName = this.mComponent;
        // A null component gives an empty class name instead of throwing.
        return componentName == null ? "" : componentName.getClassName();
    }

    @Override // app.SessionToken.Impl
    public final ComponentName getComponentName() {
        return this.mComponent;
    }

    @Override // app.SessionToken.Impl
    public final int getTokenType() {
        // Maps type 101 to 2 and any other value to 0.
        return this.mType != 101 ? 0 : 2;
    }

    @Override // app.SessionToken.Impl
    public final Bundle getExtras() {
        // Returns a new Bundle built from mExtras, so adding or removing keys on the result leaves
        // this token's extras unchanged.
        return new Bundle(this.mExtras);
    }

    @Override // app.SessionToken.Impl
    public final Object getBinder() {
        return this.mRemoteToken;
    }

    @Override // app.SessionToken.Impl
    public final MediaSession.Token getSessionToken() {
        SessionCompat.Token token = this.mRemoteToken;
        // A missing remote token gives null instead of a platform token.
        return token == null ? null : token.getPlatformToken();
    }

    @Override // app.SessionToken.Impl
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        String binderKey = KEY_BINDER;
        SessionCompat.Token token = this.mRemoteToken;
        // When there is no remote token, the binder key is still written, with a null value.
        bundle.putBundle(binderKey, token == null ? null : token.toBundle());
        bundle.putInt(KEY_UID, this.mUid);
        bundle.putInt(KEY_TYPE, this.mType);
        bundle.putParcelable(KEY_COMPONENT, this.mComponent);
        bundle.putString(PACKAGE_KEY, this.mPackageName);
        bundle.putBundle(KEY_EXTRAS, this.mExtras);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Hashes the type, component and remote token; uid, package name and extras are left out
        // here and in equals. For example, two tokens that differ only in uid are equal and have
        // the same hash.
        Object[] values = new Object[3];
        values[0] = Integer.valueOf(this.mType);
        values[1] = this.mComponent;
        values[2] = this.mRemoteToken;
        return Objects.hash(values);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LegacySessionToken)) {
            return false;
        }
        LegacySessionToken other = (LegacySessionToken) obj;
        int type = this.mType;
        if (type != other.mType) {
            return false;
        }
        // Type 100 compares by remote token and type 101 by component; any other type returns
        // false, even when a token is compared with itself.
        if (type != 100) {
            if (type != 101) {
                return false;
            }
            return Objects.equals(this.mComponent, other.mComponent);
        }
        return Objects.equals(this.mRemoteToken, other.mRemoteToken);
    }

    @Override
    public final String toString() {
        // Only the uid appears in the text; component and package are not included.
        return "SessionToken {legacy, uid=" + this.mUid + "}";
    }
}
