// Stand-in for com.pasw.framework.ui.swing.SwingResourceProvider (outside API that no registry serves).
package com.pasw.framework.ui.swing;

public class SwingResourceProvider {
}
