/*
 * Listens for a token task to finish. When it succeeds with a non-null TokenResult, the token is
 * registered through the held registrar under the target's key, and a RegistrationListener is
 * attached to the registration task. Failed tasks and null results do nothing.
 */
package app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TokenTaskListener implements OnCompleteListener {
    private TokenRegistrar template;
    private RegistrationTarget callback;

    @Override
    public final void onComplete(Task task) {
        TokenRegistrar registrar = this.template;
        RegistrationTarget target = this.callback;
        Checks.checkParameter((Object) task, "");
        if (task.isSuccessful()) {
            TokenResult token = (TokenResult) task.getResult();
            if (token != null) {
                Task task2 = registrar.register(target.key, token);
                Checks.checkResult((Object) task2, "");
                task2.addOnCompleteListener(new RegistrationListener());
            }
        }
    }

    public TokenTaskListener(TokenRegistrar registerToken, RegistrationTarget removeToken) {
        this.template = registerToken;
        this.callback = removeToken;
    }
}
