package com.qualara.ac.acjson.annotation;

import com.qualara.ac.acjson.ClassSwitch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * If annotation present, means we must switch class of object
 * When JSON -> object
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface NeedClassSwitch {
    /**
     *
     * @return ClassSwitch implementation
     */
    Class<? extends ClassSwitch> implClass();
}
