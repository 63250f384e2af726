// Stand-in for com.pasw.ui.swing.control.DatasetSelectorControl (the maker's extension framework: a data set chooser of a feature's dialog (made by the host)).
package com.pasw.ui.swing.control;

import com.pasw.ui.common.control.Control;

public abstract class DatasetSelectorControl implements Control {
}
