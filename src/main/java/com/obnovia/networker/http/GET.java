package com.obnovia.networker.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * GET 请求，value 为相对于 baseUrl 的路径
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GET {

    /**
     * 相对于 baseUrl 的路径；参数带 @Url 时可以为空
     */
    String value() default "";
}
