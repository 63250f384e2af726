// Stand-in for com.pasw.core.extension.feature.FeatureImpl (the maker's extension framework: the base of a feature).
package com.pasw.core.extension.feature;

import com.pasw.core.property.PropertySetProvider;
import com.pasw.framework.common.extension.Feature;

public abstract class FeatureImpl implements Feature, PropertySetProvider {

    /** Brings the named container up to date with the feature's values. */
    public abstract void updateContainer(String name);
}
