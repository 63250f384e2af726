// Stand-in for com.ibm.statistics.lighttable.tablecomponent.TableComponent (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.tablecomponent;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.ExCellData;
import java.awt.Color;
import java.util.ArrayList;
import javax.swing.JComponent;

public class TableComponent extends JComponent {

    static final String MISSING = "the pivot table engine (com.ibm.statistics.lighttable) is not installed";

    public TableComponent(LightPivotTable a0, Object a1) {
        throw new UnsupportedOperationException(MISSING);
    }

    public ArrayList<ArrayList<ExCellData>> getAllRowExCells() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Object getEditorInfo() {
        throw new UnsupportedOperationException(MISSING);
    }

    public LightPivotTable getLighttable() {
        throw new UnsupportedOperationException(MISSING);
    }

    public void hideRows(int startIndex, int endIndex) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void highlightingRow(int rowNo) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void lockOrUnlockRowHL(int lockedRowNo, boolean flag) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setInteractJsonTable(boolean flag) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setMouseoverEnabled(boolean flag) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setRowHighlightValues(Color hoverColor, Color selectedcolor, String[] tool) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void sortDataColumn(int columnIndex, boolean isIncrease) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void showHiddenRows() {
        throw new UnsupportedOperationException(MISSING);
    }

    /** Called when rows or columns of the table are selected. */
    public void tableRowOrColumnSelected(int[] rows, int[] columns) {
    }

    /** Called when the table is sorted on a column. */
    public void tableSorted(boolean isAscending, int columnIndex) {
    }

    /** Called when the mouse moves onto another row. */
    public void mouseOverRowChanged(int row) {
    }

    /** Called when a row's highlight is locked or unlocked. */
    public void rowHLLockedOrUnlocked(int row, boolean isLock) {
    }
}
