/*
 * Runtime-visible marker for bridge event classes that carries an API name and a public flag, so
 * both can be read through reflection.
 */
package com.evtevia.evs.evone.webview.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 为JsBridge事件类标注用
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsBridgeEvent {
  String value() default "";// JsBridge 的类型
  boolean isPublic() default false; // 是否是公共事件
}
