/*
 * Drives the results table models directly. It builds RepositoryResults from file rows with one or
 * more versions, sorts through a header click, and reads cell values back by row and column.
 */
package com.qualara.search.ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qualara.search.ui.RepositoryFileRow;
import com.qualara.search.ui.RepositoryResults;
import com.qualara.search.ui.RepositoryVersionRow;

import java.awt.event.MouseEvent;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import org.junit.Test;

public class DisplayResultsTableModelTest {

    @Test
    public void sortingByLabelPutsVersionsWithoutLabelLast() {
        RepositoryResults results = new RepositoryResults();
        results.addFileRow(file("a.txt", null));
        results.addFileRow(file("b.txt", "final"));
        DisplayResultsTableModel model = new DisplayResultsTableModel(results);
        JTableHeader header = new JTable(model).getTableHeader();
        model.setSortingHeader(header);
        // A new JTable's columns start at equal widths, so column 0's width times the label column
        // index, plus 1, lands the click one pixel inside the label column.
        int labelX = header.getColumnModel().getColumn(0).getWidth() * DisplayResultsTableModel.LABEL_COLUMN + 1;

        // dispatchEvent delivers the click synchronously to the header's listeners, so the model
        // is already sorted when the call returns.
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, labelX, 1, 1, false));

        assertEquals("final", model.getValueAt(0, DisplayResultsTableModel.LABEL_COLUMN));
        // The row with the null label ends up second, after final.
        assertNull(model.getValueAt(1, DisplayResultsTableModel.LABEL_COLUMN));
    }

    @Test
    public void showingMostRecentBeforeAnyResultsLeavesTheTableEmpty() {
        DisplayResultsTableModel model = new DisplayResultsTableModel();
        model.setShowMostRecent(true);
        // Turning the flag on before any results exist must not fail and must yield no rows.
        assertEquals(0, model.getRowCount());
    }

    @Test
    public void versionsOfOneFileSortNewestFirstByNumber() {
        RepositoryFileRow file = file("a.txt", null);
        // Both versions share the epoch date, so only the number can order them, and 9 and 10
        // order differently as text, where "9" comes after "10".
        file.getVersion(0).setVersionNumber(9);
        RepositoryVersionRow tenth = new RepositoryVersionRow();
        tenth.setVersionNumber(10);
        tenth.setModifiedOn(new Date(0));
        file.addVersion(tenth);
        RepositoryResults results = new RepositoryResults();
        results.addFileRow(file);

        assertEquals("10", new DisplayResultsTableModel(results).getValueAt(0, DisplayResultsTableModel.VERSION_COLUMN));
        assertEquals("10", new ResultsTableModel(results).getValueAt(0, ResultsTableModel.VERSION_COLUMN));
    }

    /**
     * Builds a file row in the root folder holding a single version with the given label, modified
     * by admin at the epoch.
     */
    private static RepositoryFileRow file(String title, String label) {
        RepositoryVersionRow version = new RepositoryVersionRow();
        version.setLabel(label);
        version.setModifiedBy("admin");
        version.setModifiedOn(new Date(0));
        RepositoryFileRow file = new RepositoryFileRow();
        file.setTitle(title);
        file.setParentFolder("/");
        file.setMimeTypeName("Text");
        file.addVersion(version);
        return file;
    }
}
