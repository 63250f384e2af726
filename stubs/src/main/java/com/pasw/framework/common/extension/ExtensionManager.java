// Stand-in for com.pasw.framework.common.extension.ExtensionManager (the maker's extension framework: the installed extensions).
package com.pasw.framework.common.extension;

import java.util.Set;

import com.pasw.core.extension.feature.FeatureDescriptor;

public interface ExtensionManager {

    Extension getExtension(String id);

    Set<String> getIDs();

    FeatureDescriptor getExtensionObjectDescriptor(Feature feature);
}
