package com.caldazo.pay.android.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/***
 * 
 * @Description: 标记在保存/恢复状态时需要处理的字段
 */
@Retention(value = RetentionPolicy.RUNTIME)
public @interface InjectData {

}
