package com.qualara.ac.acxml;

import com.qualara.analyticframework.api.loader.osgi.ComponentActivator;

/**
 * Component activator for the acxml plugin
 *
 */
public class AcxmlComponentActivator extends ComponentActivator {
}
