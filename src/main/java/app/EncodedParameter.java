/*
 * Runtime-retained annotation for method parameters, carrying an encoding name that defaults to
 * "binary" when omitted.
 */
package app;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
@Documented
public @interface EncodedParameter {
    String encoding() default "binary";
}
