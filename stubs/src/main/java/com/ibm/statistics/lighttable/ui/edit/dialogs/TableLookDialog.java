// Stand-in for com.ibm.statistics.lighttable.ui.edit.dialogs.TableLookDialog (outside API that no registry serves).
package com.ibm.statistics.lighttable.ui.edit.dialogs;

public class TableLookDialog {
}
