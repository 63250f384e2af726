// Stand-in for com.pasw.ui.swing.common.SimpleFileFilter (outside API that no registry serves).
package com.pasw.ui.swing.common;

public class SimpleFileFilter {
}
