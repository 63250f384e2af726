// Stand-in for com.pasw.core.extension.feature.FeatureDescriptor (the maker's extension framework: the description of a feature (a dialog and its syntax)).
package com.pasw.core.extension.feature;

import com.pasw.core.extension.specification.AppDetailsSpecification;
import com.pasw.framework.common.extension.Extension;
import com.pasw.framework.common.extension.ExtensionObjectDescriptor;

public class FeatureDescriptor implements ExtensionObjectDescriptor {

    private final Extension extension;
    private final String id;
    private final AppDetailsSpecification appDetails;

    public FeatureDescriptor(Extension extension, String id, AppDetailsSpecification appDetails) {
        this.extension = extension;
        this.id = id;
        this.appDetails = appDetails;
    }

    public Extension getExtension() {
        return extension;
    }

    public String getID() {
        return id;
    }

    public AppDetailsSpecification getAppDetails() {
        return appDetails;
    }
}
