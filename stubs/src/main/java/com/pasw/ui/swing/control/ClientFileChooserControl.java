// Stand-in for com.pasw.ui.swing.control.ClientFileChooserControl (the maker's extension framework: a local file chooser of a feature's dialog (made by the host)).
package com.pasw.ui.swing.control;

import com.pasw.ui.common.control.Control;

public abstract class ClientFileChooserControl implements Control {
}
