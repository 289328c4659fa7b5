/*
 * Runtime field annotation giving the public method name, string arguments and parameter types
 * that Injector.bindViewData calls to fetch the text for the marked view field.
 */
package com.caldazo.pay.android.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/***
 * 
 * @Description: 对控件赋值策略注解
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface InjectViewData {

	public String value();

	/**
	 * 
	 * @Description:调用方法的参数
	 */
	String[] getDataArgs() default {};

	/**
	 * 
	 * @Description: 调用方法的参数类型
	 */
	public Class<?>[] classArray() default {};
}
