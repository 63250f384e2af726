/*
 * Gives its subclasses a modal table editor: a subclass supplies load, which fills the model from
 * its definition, newRow, which makes a blank row for Add, and store, which writes the rows back
 * on OK. The constructor builds the table and buttons; a subclass calls open once its own fields
 * are set, and the caller shows the dialog. Cancel and closing drop the table's edits, since only
 * store changes the definition.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A modal dialog of the builder that edits a list of rows (radio buttons, list items, file
 * filters) in a table: rows are added and removed, and OK hands the rows back to the definition.
 */
@SuppressWarnings("serial")
abstract class TableEditDlg extends JDialog {
    protected final DefaultTableModel mModel;
    protected final JTable mTable;

    TableEditDlg(Frame owner, String title, Object[] columnNames) {
        super(owner, title, true);
        // Column classes come from getColumnClassAt, so a subclass that returns Boolean for a
        // column gets check box cells.
        mModel = new DefaultTableModel(columnNames, 0) {
            @Override
            public Class<?> getColumnClass(int column) {
                return getColumnClassAt(column);
            }
        };
        mTable = new JTable(mModel);

        JPanel rowButtons = new JPanel(new FlowLayout(FlowLayout.LEADING));
        rowButtons.add(new JButton(new AbstractAction(BuilderResUtil.getString("IDS_ADD")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The index passed is the row count, which is the new row's own index.
                mModel.addRow(newRow(mModel.getRowCount()));
            }
        }));
        rowButtons.add(new JButton(new AbstractAction(BuilderResUtil.getString("IDS_DELETE")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Deletes only the first selected row; with none selected, nothing happens.
                int row = mTable.getSelectedRow();
                if (row >= 0) {
                    mModel.removeRow(row);
                }
            }
        }));

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttons.add(new JButton(new AbstractAction(BuilderResUtil.getString("IDS_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Ends an edit still in progress so its text reaches the model before store reads
                // it; otherwise the last typed value is lost.
                if (mTable.isEditing()) {
                    mTable.getCellEditor().stopCellEditing();
                }
                store();
                dispose();
            }
        }));
        buttons.add(new JButton(new AbstractAction(BuilderResUtil.getString("IDS_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        }));

        JPanel south = new JPanel(new BorderLayout());
        south.add(rowButtons, BorderLayout.WEST);
        south.add(buttons, BorderLayout.EAST);
        getContentPane().add(new JScrollPane(mTable), BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
    }

    /** Fills the table from the definition and lays the dialog out; subclasses call it last. */
    protected void open() {
        load();
        pack();
        setLocationRelativeTo(getOwner());
    }

    protected Class<?> getColumnClassAt(int column) {
        return String.class;
    }

    protected String text(int row, int column) {
        Object value = mModel.getValueAt(row, column);
        // A null cell gives an empty string and other values are trimmed, so blank text compares
        // as empty.
        return (value == null) ? "" : value.toString().trim();
    }

    protected abstract Object[] newRow(int index);

    protected abstract void load();

    protected abstract void store();
}
