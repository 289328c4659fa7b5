/*
 * Runtime-retained annotation for methods that carries an array of int values, which stays
 * readable through reflection while the app runs.
 */
package com.caldazo.pay.android.common.click.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注入ClickListener 反注解类型
 */

@Retention(value = RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface BindClick {
    public int[] value();
}
