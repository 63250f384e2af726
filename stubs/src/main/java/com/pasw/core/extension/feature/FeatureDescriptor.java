// Stand-in for com.pasw.core.extension.feature.FeatureDescriptor (outside API that no registry serves).
package com.pasw.core.extension.feature;

public class FeatureDescriptor {
}
