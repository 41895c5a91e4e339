/*
 * Casts its first argument to a Set and returns
 * setCompoundDrawablesRelative$asInterface.getDefaultImpl(mainContentData, set); the second
 * argument is not passed on.
 */
package o;

import java.util.Set;

public final class setDropDownBackgroundResource implements getBook {
    public final accessgetMainContentDatap mainContentData;

    public setDropDownBackgroundResource(accessgetMainContentDatap mainContentData) {
        this.mainContentData = mainContentData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return setCompoundDrawablesRelative$asInterface.getDefaultImpl(this.mainContentData, (Set) obj);
    }
}
