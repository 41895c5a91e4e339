package o;

import android.app.Activity;
import android.content.Intent;

/**
 * A social sign-in flow: started from an activity, it gets that activity's results back.
 */
public interface LoginLauncher<T> {
    void start(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
