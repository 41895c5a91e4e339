/*
 * A checked text view that, while it is being built, resolves a SessionProvider from the root
 * scope of the container returned by getKoin. When that provider's settings have highContrast set,
 * it replaces the text color with the high-contrast color resource.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;

public final class ContrastCheckedTextView extends AppCompatCheckedTextView implements ContainerComponent {
    private final SessionProvider sessionProvider;

    public ContrastCheckedTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
            // Calling getKoin inside the constructor works because getKoin reads only
            // PlatformTools.defaultContext and no instance field.
            this.sessionProvider = (SessionProvider) ((ContainerComponent) this).getKoin().scopes.rootScope.resolve(TypeRefs.of(SessionProvider.class), null, null);
            Checks.checkNotNull((Object) context, "");
            if (this.sessionProvider.getSettings().highContrast) {
                int i = ColorResources.values.highContrast;
                Checks.checkNotNull((Object) context, "");
                setTextColor(ContextCompat.getColor(context, i));
            }

    }

    @Override
    public final DependencyContainer getKoin() {
        return PlatformTools.defaultContext().getContainer();
    }
}
