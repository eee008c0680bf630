/*
 * Runtime field annotation carrying parse options: an integer radix that defaults to 10, plus
 * pattern and time zone strings that default to empty.
 */
package com.garlavo.common.parser.reflect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Transmit
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Format {

    int radix() default 10;

    String pattern() default "";

    String timeZone() default "";
}
