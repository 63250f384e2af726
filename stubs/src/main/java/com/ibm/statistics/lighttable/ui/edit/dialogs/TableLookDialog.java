// Stand-in for com.ibm.statistics.lighttable.ui.edit.dialogs.TableLookDialog (the maker's pivot table engine: the table look dialog. Plain stand-in: the engine is not installed here).
package com.ibm.statistics.lighttable.ui.edit.dialogs;

public class TableLookDialog {

    public static String getTableLookDirectory(Object userPreferences, boolean create) {
        throw new UnsupportedOperationException("the pivot table engine is not installed");
    }
}
