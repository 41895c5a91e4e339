/*
 * A lifecycle observer that, on create, registers three activity-result launchers with the
 * registry, for gallery picking, document picking and taking a picture, and routes their results
 * to the media callbacks. Picked URI lists go to onMediaSelected, and a successful capture goes to
 * onPhotoTaken. takePicture remembers a URI and launches the capture, so onCreate must have run
 * first.
 */
package o;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public final class ManualTurnManagerDistance implements DefaultLifecycleObserver {
    /**
     * Both picker launchers stay null until onCreate assigns them, and callers launch them
     * directly.
     */
    public androidx.activity.result.ActivityResultLauncher<String[]> documentLauncher;
    public androidx.activity.result.ActivityResultLauncher<PickRequest> galleryLauncher;
    private final MediaCallbacks callbacks;
    /**
     * Set by takePicture, then overwritten with the provider's URI when the capture result
     * arrives.
     */
    private Uri pendingUri;
    private final ActivityResultRegistry registry;
    private androidx.activity.result.ActivityResultLauncher<Uri> takePictureLauncher;
    /**
     * Supplies the URI that the capture result reports.
     */
    private final Provider<Uri> uriProvider;

    static {
        new Marker((byte) 0);
    }

    public ManualTurnManagerDistance(ActivityResultRegistry activityResultRegistry, MediaCallbacks mediaCallbacks, Provider<? extends Uri> provider) {
        Checks.checkNotNullParameter(activityResultRegistry, "");
        Checks.checkNotNullParameter(mediaCallbacks, "");
        Checks.checkNotNullParameter(provider, "");
        this.registry = activityResultRegistry;
        this.callbacks = mediaCallbacks;
        this.uriProvider = (Provider<Uri>) provider;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        Checks.checkNotNullParameter(lifecycleOwner, "");
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
        // Each registration is tied to the lifecycle owner passed here and keyed by its own
        // string. The gallery and document results are handled the same way: a null list fails the
        // check, and otherwise the whole list goes to onMediaSelected.
        androidx.activity.result.ActivityResultLauncher<PickRequest> launcher = registry.asBinder("GALLERY_PICKER", lifecycleOwner, (ActivityResultContract) new PickerContracts.Gallery((byte) 0), new ActivityResultCallback<List<? extends Uri>>() {
            @Override
            public void onActivityResult(List<? extends Uri> list) {
                ManualTurnManagerDistance distance = ManualTurnManagerDistance.this;
                Checks.checkNotNullValue(list);
                distance.callbacks.onMediaSelected(list);
            }
        });
        Checks.checkNotNull(launcher, "");
        this.galleryLauncher = launcher;
        androidx.activity.result.ActivityResultLauncher<String[]> launcher1 = registry.asBinder("DOCUMENT_PICKER", lifecycleOwner, (ActivityResultContract) new PickerContracts.Document(), new ActivityResultCallback<List<? extends Uri>>() {
            @Override
            public void onActivityResult(List<? extends Uri> list) {
                ManualTurnManagerDistance distance = ManualTurnManagerDistance.this;
                Checks.checkNotNullValue(list);
                distance.callbacks.onMediaSelected(list);
            }
        });
        Checks.checkNotNull(launcher1, "");
        this.documentLauncher = launcher1;
        androidx.activity.result.ActivityResultLauncher<Uri> launcher2 = registry.asBinder("TAKE_PICTURE", lifecycleOwner, (ActivityResultContract) new PickerContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean bool) {
                ManualTurnManagerDistance distance = ManualTurnManagerDistance.this;
                // The pending URI is replaced by the provider's value on every result, success or
                // not, so onPhotoTaken receives the provider's URI rather than the one takePicture
                // stored.
                distance.pendingUri = (Uri) distance.uriProvider.invoke();
                Checks.checkNotNullValue(bool);
                // A false result reports nothing to the callbacks.
                if (bool.booleanValue()) {
                    MediaCallbacks mediaCallbacks = distance.callbacks;
                    Uri uri = distance.pendingUri;
                    if (uri == null) {
                        Checks.throwUninitialized("");
                        uri = null;
                    }
                    mediaCallbacks.onPhotoTaken(uri);
                }
            }
        });
        Checks.checkNotNull(launcher2, "");
        this.takePictureLauncher = launcher2;
    }

    public final void takePicture(Uri uri) {
        Checks.checkNotNullParameter(uri, "");
        // Stored before launching, so the field holds the requested URI while the capture is under
        // way.
        this.pendingUri = uri;
        androidx.activity.result.ActivityResultLauncher<Uri> launcher = takePictureLauncher;
        // If onCreate has not run, the launcher is null and Checks.throwUninitialized is called.
        if (launcher == null) {
            Checks.throwUninitialized("");
            launcher = null;
        }
        Uri uri2 = pendingUri;
        if (uri2 == null) {
            Checks.throwUninitialized("");
            uri2 = null;
        }
        // Hands the stored URI to the launcher, with null as the second argument.
        launcher.getDefaultImpl(uri2, null);
    }

    public static final class Marker {

        private Marker() {
        }

        public Marker(byte b) {
            this();
        }

    }
}
