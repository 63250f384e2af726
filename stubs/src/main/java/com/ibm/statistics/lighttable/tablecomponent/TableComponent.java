// Stand-in for com.ibm.statistics.lighttable.tablecomponent.TableComponent (the maker's pivot table engine). Plain stand-in: shows a
// table drawn by the stand-in renderer; its body rows can be highlighted, sorted by a column and hidden. No editing.
package com.ibm.statistics.lighttable.tablecomponent;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.renderer.SimpleRenderer;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import javax.swing.JComponent;

public class TableComponent extends JComponent {

    private static final long serialVersionUID = 1L;

    private final LightPivotTable table;
    private final Object editorInfo;
    private boolean interactJsonTable;
    private boolean mouseoverEnabled;
    private Color hoverColor;
    private Color selectedColor;
    private String[] tooltips;
    private int highlightedRow = -1;
    private int lockedRow = -1;

    public TableComponent(LightPivotTable table, Object editorInfo) {
        this.table = table;
        this.editorInfo = editorInfo;
        setPreferredSize(table.getTableSize());
    }

    /** One entry per body row (the stand-in keeps no extra cell data). */
    public ArrayList<ArrayList<ExCellData>> getAllRowExCells() {
        ArrayList<ArrayList<ExCellData>> rows = new ArrayList<ArrayList<ExCellData>>();
        int count = table.getCurrentLayer().getRowHeaderRowCount();
        for (int i = 0; i < count; i++) {
            rows.add(new ArrayList<ExCellData>());
        }
        return rows;
    }

    public Object getEditorInfo() {
        return editorInfo;
    }

    public LightPivotTable getLighttable() {
        return table;
    }

    /** Hides the body rows from startIndex to endIndex (both counted). */
    public void hideRows(int startIndex, int endIndex) {
        table.setRowsHidden(startIndex, endIndex, true);
        setPreferredSize(table.getTableSize());
    }

    public void highlightingRow(int rowNo) {
        highlightedRow = rowNo;
    }

    public void lockOrUnlockRowHL(int lockedRowNo, boolean lock) {
        if (lock) {
            lockedRow = lockedRowNo;
        } else if (lockedRow == lockedRowNo) {
            lockedRow = -1;
        }
    }

    public void setInteractJsonTable(boolean flag) {
        interactJsonTable = flag;
    }

    public void setMouseoverEnabled(boolean flag) {
        mouseoverEnabled = flag;
    }

    public void setRowHighlightValues(Color hoverColor, Color selectedcolor, String[] tool) {
        this.hoverColor = hoverColor;
        this.selectedColor = selectedcolor;
        this.tooltips = tool;
    }

    /** Sorts the body rows by a body column's values. */
    public void sortDataColumn(int columnIndex, boolean isIncrease) {
        table.sortRows(columnIndex, isIncrease);
    }

    public void showHiddenRows() {
        table.setRowsHidden(0, table.getCurrentLayer().getRowHeaderRowCount() - 1, false);
        setPreferredSize(table.getTableSize());
    }

    protected void paintComponent(Graphics g) {
        SimpleRenderer renderer = new SimpleRenderer(table);
        renderer.setHighlightRow(lockedRow >= 0 ? lockedRow : highlightedRow);
        renderer.render(g);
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
