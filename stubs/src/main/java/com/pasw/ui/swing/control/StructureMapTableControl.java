// Stand-in for com.pasw.ui.swing.control.StructureMapTableControl (the maker's extension framework: a table of structured values in a feature's dialog (made by the host)).
package com.pasw.ui.swing.control;

import com.pasw.ui.common.control.Control;

public abstract class StructureMapTableControl implements Control {
}
