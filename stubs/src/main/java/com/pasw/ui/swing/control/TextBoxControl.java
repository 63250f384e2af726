// Stand-in for com.pasw.ui.swing.control.TextBoxControl (the maker's extension framework: a text box of a feature's dialog (made by the host)).
package com.pasw.ui.swing.control;

import com.pasw.ui.common.control.Control;

public abstract class TextBoxControl implements Control {

    public abstract Object getControlValue();
}
