/*
 * Mutable holder of settings and collaborators exposed as public fields. Most reference fields
 * start as null and are left for callers to assign. Four fields start initialised: a class-keyed
 * map, a removeInterceptor.getDefaultImpl instance, MediaBrowserCompatItemReceiver set to 4, and a
 * Glide factory.
 */
package o;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public final class notifyModelChanged {
    public boolean MediaBrowserCompatCustomActionResultReceiver;
    public r8lambdaTj1yobmZvoGUQTi36vpsAx7qqOM AudioAttributesImplApi26Parcelizer;
    public r8lambdaMlahdxMuRLoH4gR3mOmHpYOUwdc AudioAttributesImplBaseParcelizer;
    public removeLoadStateListener MediaMetadataCompat;
    public r8lambdaLhoOCsl7d9f54vaOCk9iswgGsRw.getDefaultImpl RatingCompat;
    public setControllerAndBuildModels RemoteActionCompatParcelizer;
    public getAppContext asBinder;
    public List<lambdaonCreate0<Object>> asInterface;
    public NoOpControllerHelper pageMode;
    public getCurrentData getDefaultImpl;
    public removeLoadStateListener onTransact;
    public removeLoadStateListener read;
    public PagingDataEpoxyController.asBinder write;
    /**
     * Final, so the map reference cannot be reassigned, though callers reach the same instance
     * through it.
     */
    public final Map<Class<?>, setDebugLoggingEnabled<?, ?>> AudioAttributesCompatParcelizer = new onBackPressedDispatcher_delegatelambda010<>();
    public final removeInterceptor.getDefaultImpl AudioAttributesImplApi21Parcelizer = new removeInterceptor.getDefaultImpl();
    public int MediaBrowserCompatItemReceiver = 4;
    public Glide.asInterface IconCompatParcelizer = new Glide.asInterface() {
        @Override
        public final hideLegacyContainer getDefaultImpl() {
            return new hideLegacyContainer();
        }
    };

    public static final class getDefaultImpl {
        getDefaultImpl() {
        }
    }

    public static final class Placeholder {
    }

    public static final class asBinder {
        /**
         * The private constructor and missing members mean no instance can be created outside
         * notifyModelChanged.
         */
        private asBinder() {
        }
    }
}
