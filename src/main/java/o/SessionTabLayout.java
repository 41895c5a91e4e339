/*
 * A tab layout that reads display settings through Koin and, when animation is off, removes the
 * tab ripple and sets indicator animation mode 2.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public final class SessionTabLayout extends TabLayout implements KoinAware {
    private final SessionProvider sessionProvider = (SessionProvider) ((KoinAware) this).getKoin().scopeRegistry.rootScope.get(ClassRefs.of(SessionProvider.class), null, null);

    public SessionTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Checks.checkParameter((Object) context, "");
        // The setting is read once at construction; later changes to it are not applied to an
        // existing layout.
        if (!this.sessionProvider.displaySettings().withAnimation) {
            setTabRippleColor(null);
            setTabIndicatorAnimationMode(2);
        }
    }

    @Override
    public final KoinInstance getKoin() {
        KoinHolder holder = KoinHolder.INSTANCE;
        return KoinHolder.context().koin();
    }
}
