// Stand-in for com.pasw.ui.swing.control.CustomSwingControl (the maker's extension framework: an extension's own control in a feature's dialog (made by the host)).
package com.pasw.ui.swing.control;

import com.pasw.ui.common.control.Control;

public abstract class CustomSwingControl implements Control {
}
