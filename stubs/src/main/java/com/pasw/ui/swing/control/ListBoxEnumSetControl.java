// Stand-in for com.pasw.ui.swing.control.ListBoxEnumSetControl (the maker's extension framework: a multiple-choice list of a feature's dialog (made by the host)).
package com.pasw.ui.swing.control;

import com.pasw.ui.common.control.Control;

public abstract class ListBoxEnumSetControl implements Control {
}
