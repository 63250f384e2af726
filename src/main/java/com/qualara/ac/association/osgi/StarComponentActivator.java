/*
 * Declares an empty subclass of ComponentActivator, so all activation behaviour comes from the
 * parent class.
 */
package com.qualara.ac.association.osgi;

import com.qualara.analyticframework.api.loader.osgi.ComponentActivator;

public class StarComponentActivator extends ComponentActivator {

}
