/*
 * Marks methods with a member-less annotation kept at runtime, so reflection can find it.
 */
package com.valnotra.reader.data.remote;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SignIn {
}
