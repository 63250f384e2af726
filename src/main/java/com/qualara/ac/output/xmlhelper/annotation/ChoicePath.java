package com.qualara.ac.output.xmlhelper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A property that holds one of several element kinds: the first of xpaths that is present is read
 * as the class at the same index of subClasses.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.FIELD })
public @interface ChoicePath {
	String[] xpaths();

	Class<?>[] subClasses();
}
