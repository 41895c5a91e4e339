/*
 * Runtime-retained parameter annotation with a required label and an encoded flag that is false
 * unless set.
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
public @interface LabeledParameter {
    String label();
    
    boolean encoded() default false;
}
