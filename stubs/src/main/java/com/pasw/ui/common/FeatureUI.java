// Stand-in for com.pasw.ui.common.FeatureUI (outside API that no registry serves).
package com.pasw.ui.common;

public class FeatureUI {
}
