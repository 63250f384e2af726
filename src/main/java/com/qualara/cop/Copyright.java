package com.qualara.cop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Store a copyright message on a type using this annotation.
 *
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Copyright {
    /**
     * Returns the copyright message.
     * @return the copyright message; empty where the type gives none.
     */
    String value() default "";
}
