// Stand-in for com.pasw.ui.swing.control.ColorPickerButtonControl (the maker's extension framework: a colour picker of a feature's dialog (made by the host)).
package com.pasw.ui.swing.control;

import com.pasw.ui.common.control.Control;

public abstract class ColorPickerButtonControl implements Control {

    public abstract String getControlSyntax();
}
