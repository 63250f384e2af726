/*
 * Defines an annotation for types that carries a fixed licence text as its default value. CLASS
 * retention records it in the compiled class file, but it is not available through reflection at
 * run time.
 */
package com.qualara.ac.output.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The copyright annotation
 */
@Retention( value = RetentionPolicy.CLASS )
@Target( value = { ElementType.TYPE } )
@Copyright
public @interface Copyright {

    String value() 
    default
        "Licensed Materials - Property of Acme Corp\n"
        + "\n"
        + "Acme Output component\n"
        + "\n"
        + "@ Copyright Acme Corp. 2013\n"
        + "\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

}
