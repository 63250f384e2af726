package com.qualara.ac.output.xmldata.copyright;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p><b>Description:</b></p>
 * This annotation carries the copyright statement of a type.
 * 
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@Copyright
public @interface Copyright {

  /**
   * copyright value.
   * @return
   */
  public String value() default 
        "Licensed Materials - Property of IBM\n\n" +
        "IBM SPSS Analytic Components\n\n" +
        "@ Copyright IBM Corp. 2014\n\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with IBM Corp.";
}
