/*
 * Runtime-retained method annotation listing the RxEventType values a method accepts; runtime
 * retention lets reflection read it.
 */
package com.caldazo.pay.android.common.rxbus.annotation;

import com.caldazo.pay.android.common.rxbus.event.RxEventType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RxEventType类型注解，在接收此类型事件的方法标示
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RxEventAccept {
    RxEventType[] value();
}
