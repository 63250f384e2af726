/*
 * Tests FileObjectVersionsTableModel with proxy versions that each carry one label. Setting a
 * label to another value and then back to the stored one must leave no new label. Replacing the
 * list of a model shown in a sorting JTable must show up in the table's row count.
 */
package com.qualara.pes.ui.model.jaxws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;

import java.lang.reflect.Proxy;
import java.util.Collections;

import javax.swing.JTable;

import org.junit.Test;

/**
 * The versions table of a repository object: the labels edited in it, and new lists shown in a
 * table that sorts its rows.
 */
public class FileObjectVersionsTableModelTest {

    @Test
    public void labelSetBackToStoredOneIsKept() {
        RepositoryFileVersion version = version("production");
        FileObjectVersionsTableModel model = new FileObjectVersionsTableModel(Collections.singletonList(version), true);

        model.setValueAt("beta", 0, FileObjectVersionsTableModel.LABEL_COLUMN);
        // Restored to the stored label, so the "beta" edit must not count as a new label.
        model.setValueAt("production", 0, FileObjectVersionsTableModel.LABEL_COLUMN);

        assertFalse(model.hasNewLabel(version));
        assertEquals("production", model.getValueAt(0, FileObjectVersionsTableModel.LABEL_COLUMN));
    }

    @Test
    public void newListShowsInSortingTable() {
        // The model starts empty.
        FileObjectVersionsTableModel model = new FileObjectVersionsTableModel(Collections.emptyList(), false);
        JTable table = new JTable(model);
        // With a row sorter, the row count is read through the sorter's view, so it only changes
        // if setList notifies the table.
        table.setAutoCreateRowSorter(true);

        // The row count must go from 0 to 1.
        model.setList(Collections.singletonList(version("production")));

        assertEquals(1, table.getRowCount());
    }

    /** A stored version carrying the one label given. */
    private static RepositoryFileVersion version(final String label) {
        // The proxy answers getLabel and getLabels with the one label given, and equals and
        // hashCode by identity.
        return (RepositoryFileVersion) Proxy.newProxyInstance(RepositoryFileVersion.class.getClassLoader(),
            new Class<?>[] { RepositoryFileVersion.class }, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getLabel":
                        return label;
                    case "getLabels":
                        return Collections.singletonList(label);
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    case "toString":
                        return label;
                    default:
                        // Any other method answers null.
                        return null;
                }
            });
    }
}
