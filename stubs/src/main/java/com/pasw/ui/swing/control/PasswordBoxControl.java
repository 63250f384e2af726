// Stand-in for com.pasw.ui.swing.control.PasswordBoxControl (the maker's extension framework: a password box of a feature's dialog (made by the host)).
package com.pasw.ui.swing.control;

import com.pasw.ui.common.control.Control;

public abstract class PasswordBoxControl implements Control {

    /** Whether the syntax shows the value encrypted. */
    public abstract boolean encryptSyntax();
}
