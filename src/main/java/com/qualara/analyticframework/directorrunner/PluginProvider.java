/*
 * Combines ComponentProvider and DirectorProvider into one type that DirectorRunner holds.
 */
package com.qualara.analyticframework.directorrunner;

import com.qualara.analyticframework.api.ComponentProvider;
import com.qualara.analyticframework.api.DirectorProvider;

public interface PluginProvider extends ComponentProvider, DirectorProvider {

}
