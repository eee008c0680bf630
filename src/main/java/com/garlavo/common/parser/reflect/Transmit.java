/*
 * Meta-annotation kept at runtime and allowed only on annotation types; transmit stays true unless
 * it is set to false.
 */
package com.garlavo.common.parser.reflect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记注解是否传递给集合/数组元素
 */
@Target({ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Transmit {

    boolean transmit() default true;
}
