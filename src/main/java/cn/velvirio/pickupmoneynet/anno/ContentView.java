/*
 * Annotation on types only that carries a single int and is kept for reading by reflection at
 * runtime.
 */
package cn.velvirio.pickupmoneynet.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)//用到class类上面

@Retention(RetentionPolicy.RUNTIME)

public @interface ContentView {
    int value();

}
