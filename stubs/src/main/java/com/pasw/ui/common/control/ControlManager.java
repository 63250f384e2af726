// Stand-in for com.pasw.ui.common.control.ControlManager (the maker's extension framework: the controls of a feature's dialog, by name).
package com.pasw.ui.common.control;

public interface ControlManager {

    Control getControl(String name);
}
