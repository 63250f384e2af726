// Stand-in for com.pasw.ui.common.FrameworkUISupportImpl (the maker's extension framework: the dialog side of the host. Plain stand-in: the host's dialogs are not here).
package com.pasw.ui.common;

import com.pasw.core.extension.feature.FeatureImpl;
import com.pasw.core.extension.runtime.FrameworkAction;
import com.pasw.ui.common.control.ControlManager;

public abstract class FrameworkUISupportImpl {

    public abstract void handleFeatureAction(FeatureImpl feature, ControlManager controls, FrameworkAction action,
            String target);
}
