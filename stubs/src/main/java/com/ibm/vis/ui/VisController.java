// Stand-in for com.ibm.vis.ui.VisController (the maker's visualization engine: the controller of a chart view).
package com.ibm.vis.ui;

public abstract class VisController {
}
