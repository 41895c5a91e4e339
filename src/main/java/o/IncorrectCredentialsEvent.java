/*
 * Builds a graph of javax.inject.Provider objects from a single Context and serves two objects
 * from it. Callers pass the Context to Builder.asInterface and then call build, which constructs
 * ComponentImpl. Its constructor creates every provider, each one after the providers it takes as
 * arguments. After that, onTransact and asBinder each call get on one stored provider per
 * invocation, so whether a new object is made each time is up to the provider classes.
 */
package o;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

final class IncorrectCredentialsEvent {
    /**
     * Holds the Context until build. asInterface returns this, so the two calls can be chained,
     * and calling asInterface again replaces the stored Context.
     */
    static final class Builder implements isInProgress.asBinder {
        private Context
                context;

        private Builder() {
        }

        /**
         * Package-level route to the private constructor; the byte argument is ignored.
         */
        Builder(byte b) {
            this();
        }

        @Override // o.isInProgress.asBinder
        public final isInProgress build() {
            // A Context that is null or was never set makes build throw IllegalStateException with
            // the message "android.content.Context must be set" instead of building the component.
            if (this.context != null) {
                return new ComponentImpl(this.context, (byte) 0);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(Context.class.getCanonicalName());
            sb.append(" must be set");
            throw new IllegalStateException(sb.toString());
        }

        @Override // o.isInProgress.asBinder
        public final isInProgress.asBinder asInterface(Context context) {
            this.context = context;
            return this;
        }
    }

    static final class ComponentImpl extends isInProgress {
        private Provider<String> stringProvider;
        private Provider<showToast> showToastProvider;
        private Provider<showLongMessage> showLongMessageProvider;
        private Provider<TwitterLoginSuccessEvent> twitterLoginSuccessEventProvider;
        private final ComponentImpl componentImpl = this;
        private Provider<SpinnerDatePickerDialog1> spinnerDatePickerDialogProvider;
        private Provider<NestfgetredeemCouponCodeRequest> redeemCouponCodeRequestProvider;
        private Provider<setCanceledOnTouchOutside> nestsfgetTagProvider;
        private Provider<NestfgetdialogCode> dialogCodeProvider;
        private Provider<Executor> executorProvider;
        private Provider<Context> contextProvider;
        private Provider quitAppEventProvider;
        private Provider appUpdateInformationProvider;
        private Provider singupRequestEntityProvider;

        /**
         * Delegates to the private constructor; the byte only gives this signature its own shape
         * and is ignored.
         */
        ComponentImpl(Context context, byte b) {
            this(context);
        }

        @Override // o.isInProgress
        final TwitterLoginSuccessEvent onTransact() {
            return this.twitterLoginSuccessEventProvider.get();
        }

        @Override // o.isInProgress
        final lambdashowToast2 asBinder() {
            return this.showToastProvider.get();
        }

        /**
         * Assignment order follows the dependencies. contextProvider must exist before every
         * provider that takes it, and showToastProvider before the later providers that reuse it.
         * Reordering would pass a null field into a constructor.
         */
        private ComponentImpl(Context context) {
            ShowMessageEvent showMessageEvent = ShowMessageEvent.getDefaultImpl.getDefaultImpl;
            this.executorProvider = new RedeemCouponCodeEventRequest(showMessageEvent);
            // A null Context is rejected with NullPointerException here; executorProvider is
            // created before this check because it does not use the Context.
            if (context == null) {
                throw new NullPointerException("instance cannot be null");
            }
            // Every later provider that needs the Context receives this provider rather than the
            // Context itself.
            this.contextProvider = new AuthenticationFacebookUserRequestEvent<>(context);
            this.quitAppEventProvider = new QuitAppEvent(this.contextProvider, FacebookTokenRequestEntity.onTransact.onTransact, getPassword.asBinder.asInterface);
            this.appUpdateInformationProvider = new RedeemCouponCodeEventRequest<>(new GetAppUpdateInformationRequestEvent2Request(this.contextProvider, this.quitAppEventProvider));
            this.singupRequestEntityProvider = new SingupRequestEntity(this.contextProvider, afterInitialization.e1.asInterface, RedeemCouponFragmentExternalSyntheticLambda0.asBinder.asInterface);
            this.stringProvider = new RedeemCouponCodeEventRequest<>(new onRedeemCouponBtnClick(this.contextProvider));
            // Depends on singupRequestEntityProvider and stringProvider, so both are assigned just
            // above.
            this.showToastProvider = new RedeemCouponCodeEventRequest<>(new getReadingSeconds(FacebookTokenRequestEntity.onTransact.onTransact, getPassword.asBinder.asInterface, RedeemCouponFragmentExternalSyntheticLambda1.getDefaultImpl.onTransact, this.singupRequestEntityProvider, this.stringProvider));
            this.nestsfgetTagProvider = new NestsfgetTAG(FacebookTokenRequestEntity.onTransact.onTransact);
            this.redeemCouponCodeRequestProvider = new cancelShowTimer(this.contextProvider, (Provider) this.showToastProvider, this.nestsfgetTagProvider, getPassword.asBinder.asInterface);
            // showToastProvider fills two argument positions; the raw Provider casts make its
            // declared type fit these constructor parameters.
            this.dialogCodeProvider = new NestfgetonDialogCancelCustomListener(this.executorProvider, this.appUpdateInformationProvider, this.redeemCouponCodeRequestProvider, (Provider) this.showToastProvider, (Provider) this.showToastProvider);
            this.spinnerDatePickerDialogProvider = new BaseWaitDialogFragment(this.contextProvider, this.appUpdateInformationProvider, (Provider) this.showToastProvider, this.redeemCouponCodeRequestProvider, this.executorProvider, (Provider) this.showToastProvider, FacebookTokenRequestEntity.onTransact.onTransact, getPassword.asBinder.asInterface, (Provider) this.showToastProvider);
            this.showLongMessageProvider = new r8lambdasdiC_z8b167yNrMzEQZ46Ckok(this.executorProvider, (Provider) this.showToastProvider, this.redeemCouponCodeRequestProvider, (Provider) this.showToastProvider);
            // Assigned last because it takes dialogCodeProvider, spinnerDatePickerDialogProvider
            // and showLongMessageProvider, all created just above.
            this.twitterLoginSuccessEventProvider = new RedeemCouponCodeEventRequest<>(new sendRequest(FacebookTokenRequestEntity.onTransact.onTransact, getPassword.asBinder.asInterface, (Provider) this.dialogCodeProvider, this.spinnerDatePickerDialogProvider, this.showLongMessageProvider));
        }
    }
}
