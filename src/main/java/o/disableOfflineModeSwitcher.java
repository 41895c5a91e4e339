/*
 * Runtime-retained parameter annotation carrying a mandatory string value and a required flag that
 * defaults to false; it can be read by reflection.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface disableOfflineModeSwitcher {
    String value();

    boolean required() default false;
}
