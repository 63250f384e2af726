// Stand-in for com.pasw.ui.swing.control.ServerFileChooserControl (the maker's extension framework: a server file chooser of a feature's dialog (made by the host)).
package com.pasw.ui.swing.control;

import java.util.List;

import com.pasw.ui.common.control.Control;

public abstract class ServerFileChooserControl implements Control {

    public abstract List getFileFilters();

    public abstract String getEntryptedSyntax();
}
