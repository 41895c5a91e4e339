/*
 * Hosts the sign-in flow: it shows the auth navigation graph, turns auth deep links into a code
 * for AuthViewModel and returns the signed-in result to its caller. Control runs from
 * handleDeepLink (on create or on a new intent) to observeAuth and the progress overlay. The auth
 * event then stores an AuthResult and toasts any error. A later valid user event fills that
 * result, sets RESULT_OK and finishes. Both observers share the authResult field, so a user event
 * counts only after an auth event has set it. Social login results from other activities are
 * forwarded to SocialLoginViewModel.
 */
package o;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.fragment.NavHostFragment;

import com.valnotra.common.utils.SingleEvent;
import com.valnotra.reader.auth.AuthViewModel;
import com.valnotra.reader.domain.model.auth.AuthResult;
import com.valnotra.reader.domain.model.user.User;

import app.SocialLoginViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AuthActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Last AuthResult taken from an auth event, kept even when it carries an error; the user
     * observer attaches the user to it and returns it. While it is null, user events change
     * nothing.
     */
    private AuthResult authResult;
    /**
     * Set in onCreate before anything reads it; reading it while still null throws an
     * uninitialized-property exception.
     */
    private AuthActivityBinding binding;
    private final Lazy viewModel;
    private final Lazy resultViewModel;

    /**
     * Nothing is created here: each ViewModelLazy builds its view model on the first getValue
     * call, in the activity's own store, through the matching Koin factory provider.
     */
    public AuthActivity() {
        ComponentActivity activity = this;
        ViewModelStoreOwner owner = activity;
        Function0 authFactory = new AuthActivity$AuthFactoryProvider(owner, activity);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthViewModel.class), new AuthActivity$ViewModelStoreProvider(activity), authFactory);
        Function0 resultFactory = new AuthActivity$SocialLoginFactoryProvider(owner, activity);
        this.resultViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SocialLoginViewModel.class), new AuthActivity$ViewModelStoreProvider(activity), resultFactory);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AuthActivityBinding inflated = AuthActivityBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "");
        this.binding = inflated;
        setContentView((View) inflated.root);
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(com.valnotra.android.reader.R.id.fragment_container_view);
        // The container must hold a fragment, or checkNotNull throws; the cast then requires it to
        // be a NavHostFragment.
        Intrinsics.checkNotNull(findFragmentById, "");
        ((NavHostFragment) findFragmentById).getNavController().setGraph(com.valnotra.android.reader.R.navigation.auth_nav_graph);
        // The first getValue creates AuthViewModel, or returns the one the store kept across a
        // configuration change.
        AuthViewModel authViewModel = (AuthViewModel) this.viewModel.getValue();
        authViewModel.getAuthEvent().observe(this, new AuthActivity$EventObserver((Function1<SingleEvent, Unit>) event -> {
            if (event != null) {
                Object content;
                // Consumes each event once: the first delivery marks it handled and takes its
                // content. A replay, such as LiveData redelivering the last value to this new
                // observer after a rotation, yields null and is ignored.
                if (event.hasBeenHandled) {
                    content = null;
                } else {
                    event.hasBeenHandled = true;
                    content = event.content;
                }
                AuthResult contentIfNotHandled = (AuthResult) content;
                if (contentIfNotHandled != null) {
                    this.authResult = contentIfNotHandled;
                    // An error id only shows a long toast; the activity stays open so the user can
                    // try again within the flow.
                    if (contentIfNotHandled.getErrorResId() != null) {
                        AuthActivity activity = this;
                        Number errorResId = contentIfNotHandled.getErrorResId();
                        Intrinsics.checkNotNull(errorResId);
                        int intValue = errorResId.intValue();
                        Intrinsics.checkNotNullParameter(activity, "");
                        Toast makeText = Toast.makeText(activity, intValue, Toast.LENGTH_LONG);
                        Intrinsics.checkNotNullExpressionValue(makeText, "");
                        makeText.show();
                    }
                }
            }
            return Unit.INSTANCE;
        }));
        ((LiveData) authViewModel.getUserEvent()).observe(this, new AuthActivity$EventObserver((Function1<SingleEvent, Unit>) event -> {
            if (event != null) {
                Object content;
                if (event.hasBeenHandled) {
                    content = null;
                } else {
                    event.hasBeenHandled = true;
                    content = event.content;
                }
                User contentIfNotHandled = (User) content;
                if (contentIfNotHandled != null) {
                    // A null from valid() counts the same as false, so the user is ignored.
                    Boolean valid = contentIfNotHandled.valid();
                    if (valid != null && valid.booleanValue()) {
                        AuthResult result = this.authResult;
                        if (result != null) {
                            result.setUser(contentIfNotHandled);
                        }
                        // Read again after setUser; finishing needs both a stored result and a
                        // user on it, so a valid user arriving before any auth event does nothing.
                        AuthResult currentResult = this.authResult;
                        if (currentResult != null) {
                            Intrinsics.checkNotNull(currentResult);
                            if (currentResult.getUser() != null) {
                                Intent intent = new Intent();
                                // The caller reads the result under the "result" extra key.
                                intent.putExtra("result", (Parcelable) this.authResult);
                                this.setResult(RESULT_OK, intent);
                                AuthActivityBinding currentBinding = this.binding;
                                if (currentBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("");
                                    currentBinding = null;
                                }
                                View root = (View) currentBinding.progressLayout.rootView;
                                Intrinsics.checkNotNullParameter(root, "");
                                // Hides the progress overlay before finishing.
                                root.setVisibility(View.GONE);
                                this.finish();
                            }
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        }));
        // Called last because it shows the overlay through binding, which must already be set.
        handleDeepLink();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "");
        super.onNewIntent(intent);
        // handleDeepLink reads getIntent, so the new link is made the activity's intent first.
        setIntent(intent);
        handleDeepLink();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK with a non-null Intent is forwarded, with the request code unchanged;
        // cancelled results and results without data are dropped.
        if (resultCode == RESULT_OK && intent != null) {
            ((SocialLoginViewModel) this.resultViewModel.getValue()).postActivityResult(requestCode, intent);
        }
    }

    // Handles valnotra://auth/<code> links by passing the code to the view model.
    private final void handleDeepLink() {
        // Each check falls through silently when it fails: no data, a scheme other than exactly
        // "valnotra" (areEqual is case-sensitive), another host, or no path.
        if (getIntent().getData() != null) {
            Uri data = getIntent().getData();
            if ((data == null ? null : data.getScheme()) != null) {
                if (Intrinsics.areEqual(data.getScheme(), "valnotra")) {
                    if ((data == null ? null : data.getHost()) != null && Intrinsics.areEqual(data.getHost(), "auth") && data.getPath() != null) {
                        AuthViewModel authViewModel = (AuthViewModel) this.viewModel.getValue();
                        String path = data.getPath();
                        Intrinsics.checkNotNull(path);
                        // substring(1) drops the leading slash: for a link with path "/abc123",
                        // observeAuth receives "abc123".
                        String substring = path.substring(1);
                        Intrinsics.checkNotNullExpressionValue(substring, "");
                        Intrinsics.checkNotNullParameter(substring, "");
                        // Runs in viewModelScope, so the work is cancelled when the view model is
                        // cleared.
                        authViewModel.observeAuth(substring);
                        AuthActivityBinding currentBinding = this.binding;
                        // Not reached before onCreate sets binding, because handleDeepLink is
                        // called only at the end of onCreate and from onNewIntent.
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("");
                            currentBinding = null;
                        }
                        View root = (View) currentBinding.progressLayout.rootView;
                        Intrinsics.checkNotNullParameter(root, "");
                        // The overlay stays up until a valid user hides it and the activity
                        // finishes.
                        root.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Holds no state; its only instance is the static Companion field, built through the byte
     * constructor because the no-argument one is private.
     */
    public static final class Companion {
        public Companion(byte b) {
            this();
        }

        private Companion() {
        }
    }
}
