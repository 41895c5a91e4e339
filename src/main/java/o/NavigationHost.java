/*
 * Interface extending HomeActivity that declares get and set for a navigation root, plus set and
 * show methods for icon, badge and content.
 */
package o;

import android.graphics.drawable.Drawable;

public interface NavigationHost<R> extends HomeActivity {
    void accept(R r);

    NavigationRoot getRoot();

    void setBadge(Drawable drawable);

    void setContent(ContentCallback callback);

    void setIcon(Drawable drawable);

    void setRoot(NavigationRoot root);

    void showContent(ContentCallback callback);

    void showIcon(Drawable drawable);
}
