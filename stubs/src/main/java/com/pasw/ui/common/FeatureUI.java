// Stand-in for com.pasw.ui.common.FeatureUI (the maker's extension framework: the dialog of a feature).
package com.pasw.ui.common;

import com.pasw.ui.common.control.ControlManager;

public interface FeatureUI {

    ControlManager getControlManager();
}
