// Stand-in for com.pasw.ui.common.control.Control (outside API that no registry serves).
package com.pasw.ui.common.control;

public class Control {
}
