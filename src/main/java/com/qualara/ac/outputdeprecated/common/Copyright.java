/*
 * Annotation for types, applied to itself, whose value defaults to a licence and restricted-rights
 * notice; RetentionPolicy.CLASS keeps it in class files but out of reach of runtime reflection.
 */
package com.qualara.ac.outputdeprecated.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(value = { ElementType.TYPE })
@Copyright
public @interface Copyright {
	public String value() default "Licensed Materials - Property of ExampleCo\n\n" +
            "ExampleCo Output component\n\n" +
            "@ Copyright ExampleCo 2013\n\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule" +
            " Contract with ExampleCo.";
}
