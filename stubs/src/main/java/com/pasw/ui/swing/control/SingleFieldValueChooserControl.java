// Stand-in for com.pasw.ui.swing.control.SingleFieldValueChooserControl (the maker's extension framework: a field value chooser of a feature's dialog (made by the host)).
package com.pasw.ui.swing.control;

import com.pasw.ui.common.control.Control;

public abstract class SingleFieldValueChooserControl implements Control {
}
