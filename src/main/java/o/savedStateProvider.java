/*
 * Reaches the hidden DisplayInfo of a Display through reflection to read its cutout. A fresh
 * DisplayInfo is built with its no-argument constructor and filled in place by the display's
 * getDisplayInfo method. Its displayCutout field is then read.
 */
package o;

import android.view.Display;
import android.view.DisplayCutout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class savedStateProvider {
    // Reads the cutout from the hidden DisplayInfo of the display; null when it cannot be reached.
    static final DisplayCutout getDisplayCutout(Display display) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        try {
            Constructor<?> constructor = Class.forName("android.view.DisplayInfo").getConstructor();
            constructor.setAccessible(true);
            Object[] objArr = {constructor.newInstance()};
            Method declaredMethod = display.getClass().getDeclaredMethod("getDisplayInfo", objArr[0].getClass());
            declaredMethod.setAccessible(true);
            // The call fills the object passed in, so the field read below sees the display's
            // values.
            declaredMethod.invoke(display, objArr);
            Field declaredField = objArr[0].getClass().getDeclaredField("displayCutout");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(objArr[0]);
            // A null field, or a value that is not a DisplayCutout, yields null.
            if (obj instanceof DisplayCutout) {
                return (DisplayCutout) obj;
            }
            return null;
        } catch (Exception e) {
            // Reflection failures give null, including an exception thrown inside getDisplayInfo
            // and wrapped in InvocationTargetException; any other exception is rethrown.
            if ((e instanceof ClassNotFoundException) || (e instanceof NoSuchMethodException) || (e instanceof NoSuchFieldException) || (e instanceof IllegalAccessException) || (e instanceof InvocationTargetException) || (e instanceof InstantiationException)) {
                onActivityPreDestroyed.asInterface instance = onActivityPreDestroyed.asInterface;
                return null;
            }
            throw e;
        }
    }
}
