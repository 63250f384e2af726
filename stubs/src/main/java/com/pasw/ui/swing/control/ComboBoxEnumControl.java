// Stand-in for com.pasw.ui.swing.control.ComboBoxEnumControl (the maker's extension framework: a drop-down list of a feature's dialog (made by the host)).
package com.pasw.ui.swing.control;

import com.pasw.ui.common.control.Control;

public abstract class ComboBoxEnumControl implements Control {

    public abstract Object getControlValue();
}
