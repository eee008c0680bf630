package com.garlavo.common.parser.reflect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解,标记字段从配置文件中自动填充索引
 */
@Transmit(transmit = false)
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface AutoFill {

    /**
     * @return 是否忽略自动填充,默认false(不忽略)
     */
    boolean ignore() default false;

    /**
     * 返回填充字段的map中的key
     * <p>
     *     若填充key没有设置,则以字段名做为key
     * </p>
     */
    String key() default "";

    /**
     * 返回填充字段的路径
     * <p>
     *     数组形式,从根映射为第一个字符串,以此类推.如{"vo","list","0"}或{"video","type"}
     * </p>
     */
    String[] path() default {};

}
