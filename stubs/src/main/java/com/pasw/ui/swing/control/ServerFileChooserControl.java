// Stand-in for com.pasw.ui.swing.control.ServerFileChooserControl (outside API that no registry serves).
package com.pasw.ui.swing.control;

public class ServerFileChooserControl {
}
