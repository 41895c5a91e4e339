/*
 * Drives a two-step email sign-in screen plus social sign-in, and returns the finished AuthResult
 * to the host activity. onNextClicked first asks LoginViewModel for the login type of the email
 * and, once a PASSWORD type arrives, asks it to authenticate with the password. Answers come back
 * as one-shot SingleEvent values on LiveData observed in setupViewModel; authResult is stored from
 * an auth event and completed by the later user event, which calls finishWithResult. Social
 * buttons set socialProvider before startSocialLogin creates a LoginLauncher, and
 * SocialLoginViewModel events follow the same path.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.valnotra.common.utils.SingleEvent;
import com.valnotra.reader.domain.model.auth.AuthResult;
import com.valnotra.reader.domain.model.auth.LoginType;
import com.valnotra.reader.domain.model.request.AuthRequest;
import com.valnotra.reader.domain.model.user.User;
import com.google.android.material.textfield.TextInputEditText;

import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.ActionOnlyNavDirections;

import app.LoginViewModel;
import app.SocialLoginViewModel;

import com.valnotra.reader.auth.databinding.FragmentLoginBinding;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import shared.UrlOpener;

public final class LoginFragment extends BindingFragment<FragmentLoginBinding> implements KoinComponent, AuthCallback {
  /**
   * Both view models are created on the first getValue through ViewModelLazy, using the store and
   * factory producers built in the constructor.
   */
  private final Lazy loginViewModel;
  private final Lazy socialViewModel;
  /**
   * One request object serves both steps: the email is set in the LOGIN_TYPE step and the password
   * in the LOGIN step, so authenticate receives both.
   */
  private final AuthRequest authRequest;
  /**
   * LOGIN_TYPE until a PASSWORD login type arrives, then LOGIN; editing the email while in LOGIN
   * drops back to LOGIN_TYPE. onNextClicked branches on it.
   */
  private LoginStep loginStep;
  /**
   * Set by the auth events of either view model and completed with the user from the matching user
   * event; finishWithResult reads it.
   */
  private AuthResult authResult;
  /**
   * Set by the social click handlers before startSocialLogin; read there and when navigating to
   * profile setup, where a null value throws.
   */
  private SocialAuthType socialProvider;
  /**
   * Kept so loginResult events of SocialLoginViewModel can be forwarded to the launcher that
   * started the login.
   */
  private LoginLauncher<?> launcher;
  /**
   * Token from the last onSocialLoginResult, passed on to profile setup when the social auth
   * result reports missing profile fields.
   */
  private SocialAuthData loginToken;

  public LoginFragment() {
    super(com.valnotra.android.reader.R.layout.fragment_login);

    Fragment fragment = this;
    Function0 loginActivityProvider = new LoginFragment$LoginActivityProvider(fragment);
    Function0 loginFactoryProvider = new LoginFragment$LoginViewModelFactory(loginActivityProvider, fragment);
    // The store producer and the factory producer share one owner provider, so the view model is
    // stored with the same owner the factory is built for.
    this.loginViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginViewModel.class), new LoginFragment$LoginStore(loginActivityProvider), loginFactoryProvider);
    Function0 socialActivityProvider = new LoginFragment$SocialActivityProvider(fragment);
    Function0 socialFactoryProvider = new LoginFragment$SocialViewModelFactory(socialActivityProvider, fragment);
    this.socialViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SocialLoginViewModel.class), new LoginFragment$SocialStore(socialActivityProvider), socialFactoryProvider);
    this.authRequest = new AuthRequest();
    // The form always starts at the email-only step.
    this.loginStep = LoginStep.LOGIN_TYPE;
  }

  @Override
  public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentLoginBinding> getBindingInflater()
  {
    return (Function3)LoginFragment$Inflate.INSTANCE;
  }

  @Override
  public final void setupView()
  {
    final FragmentLoginBinding binding = (FragmentLoginBinding)getBinding();
    TextInputEditText emailField = binding.emailField;
    Function1<String, Unit> emailChanged = new Function1<String, Unit>()
    {
      @Override
      public final Unit invoke(String it)
      {
        // Both text watchers drive the same button, so the field edited last decides; in the LOGIN
        // step, typing in the email enables the button even while the password is empty.
        LoginFragment.this.updateSubmitEnabled(it);

        // A changed email sends the form back from the password step to the first step
        if (!Intrinsics.areEqual(LoginFragment.this.authRequest.getEmail(), it))
        {
          FragmentLoginBinding binding = (FragmentLoginBinding)LoginFragment.this.getBinding();
          if (LoginFragment.this.loginStep == LoginStep.LOGIN)
          {
            binding.passwordField.setText(null);
            View passwordHint = (View)binding.passwordHint;
            passwordHint.setVisibility(View.GONE);
            View forgotPassword = (View)binding.forgotPassword;
            forgotPassword.setVisibility(View.GONE);
            binding.actionButton.setText("Next");
            LoginFragment.this.loginStep = LoginStep.LOGIN_TYPE;
          }
        }
        return Unit.INSTANCE;
      }
    };

    emailField.addTextChangedListener(new ItemDelegateTextWatcher(emailChanged));
    View passwordHint = (View)binding.passwordHint;
    // The hint and forgot link stay hidden until a PASSWORD login type is received.
    passwordHint.setVisibility(View.GONE);
    View forgotPassword = (View)binding.forgotPassword;
    forgotPassword.setVisibility(View.GONE);
    TextInputEditText passwordField = binding.passwordField;
    Function1<String, Unit> passwordChanged = new Function1<String, Unit>()
    {
      @Override
      public final Unit invoke(String it)
      {
        // Enables the button whenever the password is non-empty, regardless of the email.
        LoginFragment.this.updateSubmitEnabled(it);
        return Unit.INSTANCE;
      }
    };
    passwordField.addTextChangedListener(new ItemDelegateTextWatcher(passwordChanged));
    binding.facebookButton.setOnClickListener(new LoginFragment$FacebookClick(this));
    Button actionButton = binding.actionButton;
    // Disabled until one of the watchers sees non-empty text.
    actionButton.setEnabled(false);
    actionButton.setOnClickListener(new LoginFragment$ActionClick(this, binding));
    getResources();
    SocialButtons socialButtons = binding.socialButtons;
    View divider = (View)socialButtons.divider;
    divider.setVisibility(View.VISIBLE);
    socialButtons.googleButton.setOnClickListener(new LoginFragment$GoogleClick(this));
    socialButtons.twitterButton.setOnClickListener(new LoginFragment$TwitterClick(this));
    socialButtons.emailButton.setOnClickListener(new LoginFragment$EmailClick(this));
    TextView registerLink = binding.registerLink;
    String linkText = getString(com.valnotra.android.reader.R.string.auth_registration_link_part);
    RegisterLinkClick callback = new RegisterLinkClick(this);
    // Makes the registration part of the link text, taken from string resources, clickable with
    // RegisterLinkClick as its handler.
    TextLinks.makeLinks(registerLink, new Pair(linkText, callback));
  }

  @Override
  public final void setupViewModel()
  {
    // All observers below use the view lifecycle owner, so LiveData removes them when the view is
    // destroyed.
    final LoginViewModel loginVm = (LoginViewModel)this.loginViewModel.getValue();
    loginVm.getLoginTypeEventsLive().observe(getViewLifecycleOwner(), new LoginFragment$EventObserver(new Function1<SingleEvent, Unit>()
    {
      @Override
      public final Unit invoke(SingleEvent singleEvent)
      {
        if (singleEvent != null) {
          // Each event is handled only once
          Object content;
          if (singleEvent.hasBeenHandled) {
            content = null;
          } else {
            singleEvent.hasBeenHandled = true;
            content = singleEvent.content;
          }
          // A re-delivered event, such as the latest value LiveData gives a new observer after the
          // view is recreated, already has hasBeenHandled set and yields null here, so nothing
          // runs twice.
          LoginType loginType = (LoginType)content;
          if (loginType != null) {
            switch (loginType.getType())
            {
              // Moves to the password step; the button state is recomputed from the password field
              // because the email watcher may have left it enabled.
              case PASSWORD:
              {
                FragmentLoginBinding binding = (FragmentLoginBinding)LoginFragment.this.getBinding();
                View passwordHint = (View)binding.passwordHint;
                passwordHint.setVisibility(View.VISIBLE);
                View forgotPassword = (View)binding.forgotPassword;
                forgotPassword.setVisibility(View.VISIBLE);
                binding.actionButton.setText("Sign In");
                binding.passwordField.requestFocus();
                binding.actionButton.setEnabled(!TextUtils.isEmpty((CharSequence)binding.passwordField.getText()));
                LoginFragment.this.loginStep = LoginStep.LOGIN;
                break;
              }
              // Sign-in continues in a browser: the URL from the login type data is opened and the
              // activity closes. With null data only the spinner is hidden.
              case WEB: {
                String url = loginType.getData();
                if (url != null) {
                  Context context = LoginFragment.this.requireContext();
                  UrlOpener.openUrl(context, url);
                  Activity activity = LoginFragment.this.getActivity();
                  if (activity != null) {
                    activity.finish();
                  }
                }
                break;
              }
              default:
                throw new NoWhenBranchMatchedException();
            }
            // Runs after either handled branch, clearing the spinner shown by onNextClicked.
            View progress = (View)((FragmentLoginBinding)LoginFragment.this.getBinding()).progress.rootView;
            progress.setVisibility(View.GONE);
          }
        }
        return Unit.INSTANCE;
      }
    }));
    loginVm.getAuthEvent().observe(getViewLifecycleOwner(), new LoginFragment$EventObserver(new Function1<SingleEvent, Unit>()
    {
        @Override
        public final Unit invoke(SingleEvent singleEvent)
        {
              if (singleEvent != null) {
                Object content;
                if (singleEvent.hasBeenHandled) {
                  content = null;
                } else {
                  singleEvent.hasBeenHandled = true;
                  content = singleEvent.content;
                }
                AuthResult result = (AuthResult)content;
                if (result != null) {
                  // Stored even when it carries an error; a later user event attaches the user to
                  // it.
                  LoginFragment.this.authResult = result;
                  View progress = (View)((FragmentLoginBinding)LoginFragment.this.getBinding()).progress.rootView;
                  progress.setVisibility(View.GONE);
                  // The error id is a string resource, shown as a Toast.LENGTH_LONG toast.
                  if (result.getErrorResId() != null) {
                    Context context = LoginFragment.this.requireContext();
                    Number errorResId = result.getErrorResId();
                    final int errorRes = errorResId.intValue();

                    Toast makeText = Toast.makeText(context, errorRes, Toast.LENGTH_LONG);
                    makeText.show();
                  }
                }
              }
              return Unit.INSTANCE;
        }
    }));
    ((LiveData)loginVm.getUserEvent()).observe(getViewLifecycleOwner(), new LoginFragment$EventObserver(new Function1<SingleEvent, Unit>()
    {
      @Override
      public final Unit invoke(SingleEvent singleEvent)
      {
        if (singleEvent != null) {
          Object content;
          if (singleEvent.hasBeenHandled) {
            content = null;
          } else {
            singleEvent.hasBeenHandled = true;
            content = singleEvent.content;
          }
          User user = (User)content;
          if (user != null) {
            // Depends on the auth event having stored a result first; without one the user is
            // dropped and finishWithResult does nothing.
            AuthResult current = LoginFragment.this.authResult;
            if (current != null) {
              current.setUser(user);
            }
            // Skips view work and finishing once the fragment is no longer added to its activity.
            if (LoginFragment.this.isAdded()) {
              View progress = (View)((FragmentLoginBinding)LoginFragment.this.getBinding()).progress.rootView;
              progress.setVisibility(View.GONE);
              LoginFragment.this.finishWithResult();
            }
          }
        }
        return Unit.INSTANCE;
      }
    }));
    loginVm.getErrorMessage().observe(getViewLifecycleOwner(), new LoginFragment$EventObserver(new Function1<SingleEvent, Unit>()
    {
      @Override
      public final Unit invoke(SingleEvent singleEvent)
      {
        Object message;
        if (singleEvent.hasBeenHandled) {
          message = null;
        } else {
          singleEvent.hasBeenHandled = true;
          message = singleEvent.content;
        }
        // Shows the message and hides the spinner, leaving loginStep unchanged so the same step
        // can be retried.
        if (message != null) {
          Context context = LoginFragment.this.requireContext();
          ErrorDisplay.showError(context, (String)message);
          View progress = (View)((FragmentLoginBinding)LoginFragment.this.getBinding()).progress.rootView;
          progress.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
      }
    }));
    // Observers for SocialLoginViewModel follow the same consume-once pattern as the email ones.
    SocialLoginViewModel socialVm = (SocialLoginViewModel)this.socialViewModel.getValue();
    ((LiveData)socialVm.getLoginResult()).observe(getViewLifecycleOwner(), new LoginFragment$EventObserver(new Function1<SingleEvent, Unit>()
    {
      @Override
      public final Unit invoke(SingleEvent singleEvent)
      {
        if (singleEvent != null) {
          Object content;
          if (singleEvent.hasBeenHandled) {
            content = null;
          } else {
            singleEvent.hasBeenHandled = true;
            content = singleEvent.content;
          }
          // The pair holds the request code first and the result Intent second.
          Pair data = (Pair)content;
          if (data != null) {
            LoginLauncher loginLauncher = LoginFragment.this.launcher;
            if (loginLauncher != null) {
              // Passes the stored request code and data to the active launcher as a RESULT_OK
              // result. It is dropped if no social login was started from this instance.
              loginLauncher.onActivityResult(((Number)data.getFirst()).intValue(), Activity.RESULT_OK, (Intent)data.getSecond());
            }
          }
        }
        return Unit.INSTANCE;
      }
    }));
    socialVm.getAuthEvent().observe(getViewLifecycleOwner(), new LoginFragment$EventObserver(new Function1<SingleEvent, Unit>()
    {
      @Override
      public final Unit invoke(SingleEvent singleEvent)
      {
        if (singleEvent != null) {
          SocialAuthType provider = null;
          Object content;
          if (singleEvent.hasBeenHandled) {
            content = null;
          } else {
            singleEvent.hasBeenHandled = true;
            content = singleEvent.content;
          }
          AuthResult result = (AuthResult)content;
          if (result != null) {
            // Stored like the email auth result so the social user event can finish with it; with
            // no missing-field errors nothing else happens until that user event.
            LoginFragment.this.authResult = result;
            View progress = (View)((FragmentLoginBinding)LoginFragment.this.getBinding()).progress.rootView;
            progress.setVisibility(View.GONE);
            // Missing profile data after a social login continues in the profile setup screen
            if ((result.getEmailError() != null) || (result.getBirthDateError() != null) || (result.getFullNameError() != null)) {
              // Navigation needs the token stored by onSocialLoginResult, and without one the
              // event is dropped; the provider chosen by the click handler is passed along, and a
              // null provider throws instead.
              SocialAuthData token = LoginFragment.this.loginToken;
              if (token != null) {
                LoginDirections.Companion companion = LoginDirections.INSTANCE;
                SocialAuthType current = LoginFragment.this.socialProvider;
                if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("");
                } else {
                  provider = current;
                }
                LoginFragment.this.navigate(new LoginDirections.ToProfileSetup(provider, token));
              }
            }
          }
        }
        return Unit.INSTANCE;
      }

    }));
    ((LiveData)socialVm.getUserEvent()).observe(getViewLifecycleOwner(), new LoginFragment$EventObserver(new Function1<SingleEvent, Unit>()
    {
      @Override
      public final Unit invoke(SingleEvent singleEvent)
      {
        if (singleEvent != null) {
          Object content;
          if (singleEvent.hasBeenHandled) {
            content = null;
          } else {
            singleEvent.hasBeenHandled = true;
            content = singleEvent.content;
          }
          User user = (User)content;
          if (user != null) {
            // Mirrors the email user event: the user completes authResult and, if still added, the
            // activity finishes with it.
            AuthResult current = LoginFragment.this.authResult;
            if (current != null) {
              current.setUser(user);
            }
            if (LoginFragment.this.isAdded()) {
              View progress = (View)((FragmentLoginBinding)LoginFragment.this.getBinding()).progress.rootView;
              progress.setVisibility(View.GONE);
              LoginFragment.this.finishWithResult();
            }
          }
        }
        return Unit.INSTANCE;
      }
    }));
  }

  @Override
  public final void onSocialLoginResult(SocialAuthType socialProvider, SocialAuthData token) {
    // Kept for a possible navigation to profile setup if the social auth result reports missing
    // fields.
    this.loginToken = token;
    View progress = (View)((FragmentLoginBinding) getBinding()).progress.rootView;
    // The spinner stays until a social event, showError or hideProgress hides it.
    progress.setVisibility(View.VISIBLE);
    ((SocialLoginViewModel) this.socialViewModel.getValue()).loginWithProvider(socialProvider, token);
  }

  /**
   * Part of AuthCallback, the interface handed to the launcher in startSocialLogin.
   */
  @Override
  public final void showError(String error) {
    Context context = requireContext();
    ErrorDisplay.showError(context, error);
    View progress = (View)((FragmentLoginBinding) getBinding()).progress.rootView;
    progress.setVisibility(View.GONE);
  }

  /**
   * Returns the result to the caller as RESULT_OK under the "result" key and closes the
   * activity. It does nothing until both a result and its user exist.
   */
  private final void finishWithResult()
  {
    AuthResult authResult = this.authResult;
    if (authResult != null) {
        if (authResult.getUser() != null) {
            Activity activity = requireActivity();
            Intent result = new Intent();
            // The user was set on this AuthResult by the user event, so it travels inside the
            // Parcelable extra.
            result.putExtra("result", (Parcelable)authResult);

            Unit unit = Unit.INSTANCE;
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }
  }

  /**
   * Non-empty text enables the action button; empty text, such as after clearing a field, disables
   * it.
   */
  private final void updateSubmitEnabled(String text)
  {
    ((FragmentLoginBinding)getBinding()).actionButton.setEnabled(text.length() > 0);
  }

  /**
   * Needs socialProvider set first; loginWithFacebook and loginWithGoogle set it just before
   * calling this.
   */
  private final void startSocialLogin()
  {
    SocialLoginHelper.Factory factory = SocialLoginHelper.factory;

    SocialAuthType provider = socialProvider;
    if (provider == null) {
      // Throws when no provider was chosen.
      Intrinsics.throwUninitializedPropertyAccessException("");
    }
    LoginLauncher loginLauncher = SocialLoginHelper.Factory.create(provider, (AuthCallback)this);
    // Stored before start so a loginResult event arriving later finds it.
    launcher = loginLauncher;
    FragmentActivity fragmentActivity = requireActivity();
    loginLauncher.start(fragmentActivity);
  }

    // Entry points of the click listeners registered in setupView.
    public static void onNextClicked(LoginFragment fragment, FragmentLoginBinding binding) {
        // Each step shows the spinner, copies its field into authRequest and launches the view
        // model call in viewModelScope on the main dispatcher; the answer arrives through the
        // observers set in setupViewModel rather than as a return value.
        switch (fragment.loginStep) {
            case LOGIN_TYPE: {
                View progress = (View) ((FragmentLoginBinding) fragment.getBinding()).progress.rootView;
                progress.setVisibility(View.VISIBLE);
                // This stored email is what the email watcher compares against to detect a change.
                fragment.authRequest.setEmail(String.valueOf(binding.emailField.getText()));
                LoginViewModel loginVm = (LoginViewModel) fragment.loginViewModel.getValue();
                AuthRequest authRequest = fragment.authRequest;
                // A PASSWORD or WEB login type comes back through getLoginTypeEventsLive.
                BuildersKt.launch(ViewModelKt.getViewModelScope(loginVm), loginVm.getDispatchers().main, CoroutineStart.DEFAULT, (scope, continuation) -> loginVm.loadLoginType(authRequest, continuation));
                return;
            }
            case LOGIN: {
                View progress = (View) ((FragmentLoginBinding) fragment.getBinding()).progress.rootView;
                progress.setVisibility(View.VISIBLE);
                fragment.authRequest.setPassword(String.valueOf(binding.passwordField.getText()));
                LoginViewModel loginVm = (LoginViewModel) fragment.loginViewModel.getValue();
                AuthRequest authRequest = fragment.authRequest;
                // The outcome arrives as an auth, user or error-message event.
                BuildersKt.launch(ViewModelKt.getViewModelScope(loginVm), loginVm.getDispatchers().main, CoroutineStart.DEFAULT, (scope, continuation) -> loginVm.authenticate(authRequest, continuation));
                return;
            }
            default:
                // Reached only if loginStep holds a value other than the two handled above.
                throw new NoWhenBranchMatchedException();
        }
    }

    public static void loginWithFacebook(LoginFragment fragment) {
        // Unlike the Google path, no spinner is shown before the launcher starts.
        fragment.socialProvider = SocialAuthType.FACEBOOK;
        fragment.startSocialLogin();
    }

    public static void loginWithTwitter(LoginFragment fragment) {
        // Twitter uses no launcher: the provider is recorded, a URL from string resources is
        // opened and the activity closes.
        fragment.socialProvider = SocialAuthType.TWITTER;
        Context context = fragment.requireContext();
        String url = fragment.getString(com.valnotra.android.reader.R.string.auth_twitter_login);
        UrlOpener.openUrl(context, url);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Opens the password reset page from string resources; this screen stays open.
     */
    public static void openForgotPassword(LoginFragment fragment) {
        Context context = fragment.requireContext();
        String url = fragment.getString(com.valnotra.android.reader.R.string.auth_forgot_password_link);
        UrlOpener.openUrl(context, url);
    }

    public static void openRegistration(LoginFragment fragment) {
        LoginDirections.Companion companion = LoginDirections.INSTANCE;
        // Navigates by action id only, passing no arguments.
        fragment.navigate(new ActionOnlyNavDirections(com.valnotra.android.reader.R.id.action_login_to_registration));
    }

    public static void loginWithGoogle(LoginFragment fragment) {
        View progress = (View) ((FragmentLoginBinding) fragment.getBinding()).progress.rootView;
        progress.setVisibility(View.VISIBLE);
        // The spinner shown first is cleared later by hideProgress, showError or a social event.
        fragment.socialProvider = SocialAuthType.GOOGLE;
        fragment.startSocialLogin();
    }

    @Override
    public final Koin getKoin() {
        // Koin lookups through this component use the global instance, while the view model
        // factories use the fragment's Koin scope.
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void hideProgress() {
        // AuthCallback hook that hides the same spinner the other paths use.
        View progress = (View) ((FragmentLoginBinding) getBinding()).progress.rootView;
        progress.setVisibility(View.GONE);
    }

}
