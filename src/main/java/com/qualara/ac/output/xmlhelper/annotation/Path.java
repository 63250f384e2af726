package com.qualara.ac.output.xmlhelper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The path, relative to the element of the object, of the nodes a property is read from: element
 * steps separated by "/", an optional [@attr="value"] filter on a step, and a last step that may be
 * an attribute (@name) or text().
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.FIELD })
public @interface Path {
	String xpath();
}
