// Stand-in for com.pasw.core.extension.feature.FeatureImpl (outside API that no registry serves).
package com.pasw.core.extension.feature;

public class FeatureImpl {
}
