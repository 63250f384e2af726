// Stand-in for com.pasw.core.extension.manager.ExtensionManagerImpl (the maker's extension framework: the installed extensions. Plain stand-in: extension bundles need the maker's host to load, so none are loaded).
package com.pasw.core.extension.manager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.pasw.core.extension.feature.FeatureDescriptor;
import com.pasw.framework.common.extension.Extension;
import com.pasw.framework.common.extension.ExtensionManager;
import com.pasw.framework.common.extension.Feature;

/**
 * Holds the extensions that are loaded, by ID. Loading an extension bundle takes the maker's host,
 * which these machines lack, so the manager starts and stays empty.
 */
public class ExtensionManagerImpl implements ExtensionManager {

    private final Map<String, Extension> extensions = new HashMap<String, Extension>();
    private final Map<String, SpecificationDescriptor> descriptors = new HashMap<String, SpecificationDescriptor>();

    public synchronized Extension getExtension(String id) {
        return extensions.get(id);
    }

    public synchronized Set<String> getIDs() {
        return Collections.unmodifiableSet(extensions.keySet());
    }

    public synchronized SpecificationDescriptor getExtensionDescriptor(String id) {
        return descriptors.get(id);
    }

    public FeatureDescriptor getExtensionObjectDescriptor(Feature feature) {
        Extension extension = getExtension(feature.getExtensionID());
        if (extension == null) {
            return null;
        }
        return (FeatureDescriptor) extension.getExtensionObjectDescriptor(feature.getExtensionObjectID());
    }
}
