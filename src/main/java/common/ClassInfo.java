/*
 * Runtime-visible annotation for types that carries descriptive metadata. Every element has a
 * default, so it can be applied bare, and version then reads 2.
 */
package common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClassInfo {
    String name() default "";

    String category() default "";

    int version() default 2;

    String description() default "";

    int[] codes() default {};
}
