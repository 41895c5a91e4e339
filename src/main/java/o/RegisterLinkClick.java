package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tap on the login screen's registration link: calls LoginFragment.openRegistration.
 */
final class RegisterLinkClick implements Function0<Unit> {
    private final LoginFragment fragment;

    RegisterLinkClick(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        LoginFragment.openRegistration(fragment);
        return Unit.INSTANCE;
    }
}
