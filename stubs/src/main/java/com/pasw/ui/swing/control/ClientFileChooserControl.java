// Stand-in for com.pasw.ui.swing.control.ClientFileChooserControl (outside API that no registry serves).
package com.pasw.ui.swing.control;

public class ClientFileChooserControl {
}
