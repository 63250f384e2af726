// Stand-in for com.pasw.ui.common.control.Control (the maker's extension framework: a control of a feature's dialog).
package com.pasw.ui.common.control;

public interface Control {
}
