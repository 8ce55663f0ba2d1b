// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which Maven Central does not serve: only the members this app calls.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class as a database holder. Read at run time, since no annotation processor runs. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Database {
    /** File name without extension; empty means the class's simple name. */
    String name() default "";

    int version();
}
