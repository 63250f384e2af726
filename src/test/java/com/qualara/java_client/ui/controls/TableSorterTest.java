/*
 * Wraps a DefaultTableModel in a TableSorter sorted ascending on its only column, and checks that
 * selection and change events use view rows, not model rows.
 */
package com.qualara.java_client.ui.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/** A table sorted by a column shows and hands out the rows where the view shows them. */
public class TableSorterTest {

    /**
     * The model order is c, a, b, so model rows and view rows differ once the table is sorted.
     */
    private static DefaultTableModel names() {
        return new DefaultTableModel(new Object[][] { { "c" }, { "a" }, { "b" } }, new Object[] { "name" });
    }

    @Test
    public void selectedValuesOfASortedTableAreTheRowsShown() {
        DefaultTableModel model = names();
        TableSorter sorter = new TableSorter(model);
        PlainTable table = new PlainTable(sorter);
        // The view order becomes a, b, c.
        sorter.setSortingStatus(0, TableSorter.ASCENDING);

        table.setRowSelectionInterval(0, 0);
        // View row 0 is "a", while model row 0 is "c".
        assertEquals("a", table.getSelectedValues().get(0)[0]);
    }

    @Test
    public void rowChangedInASortedModelIsUpdatedWhereItIsShown() {
        DefaultTableModel model = names();
        TableSorter sorter = new TableSorter(model);
        sorter.setSortingStatus(0, TableSorter.ASCENDING);
        final List<TableModelEvent> events = new ArrayList<TableModelEvent>();
        sorter.addTableModelListener(e -> events.add(e));

        // Model row 0 changes from "c" to "d". Sorted as a, b, d, it is shown at view row 2.
        model.setValueAt("d", 0, 0);
        assertEquals("d", sorter.getValueAt(2, 0));
        assertEquals(1, events.size());
        TableModelEvent e = events.get(0);
        // The row range of the single event has to cover view row 2.
        assertTrue(e.getFirstRow() <= 2 && 2 <= e.getLastRow());
    }
}
