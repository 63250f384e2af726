/*
 * Finds and replaces text in the cells of the table of the DataView's active view. findNext walks
 * the cells from the one after the selection, wrapping round to the top, and selects the first
 * cell that matches passes; the column-only box limits the walk to the selected column. replace
 * edits the selected cell of table 0 only while view 0 is active, then calls findNext, so repeated
 * presses step through the data.
 */
package com.qualara.java_client.ui.dialogs.base.edit.find;

import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.doc_types.data.DataView;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The find and replace dialog of a data window: it finds the text in the cells of the active
 * view's table (in the selected column, or in all), from the selected cell on, and replaces it.
 */
public class DataFindDlg extends JDialog {
    private static final long serialVersionUID = 1L;

    private final DataView mView;
    private final JTextField mFind = new JTextField(20);
    private final JTextField mReplace = new JTextField(20);
    private final JCheckBox mMatchCase = new JCheckBox(ResUtil.getString("IDS_FIND_MATCH_CASE"));
    private final JCheckBox mWholeCell = new JCheckBox(ResUtil.getString("IDS_FIND_WHOLE_CELL"));
    private final JCheckBox mColumnOnly = new JCheckBox(ResUtil.getString("IDS_FIND_IN_COLUMN"));

    public DataFindDlg(DataFrame frame, DataView view) {
        super(frame, ResUtil.getString("edit_find"), false);
        mView = view;
        JPanel fields = new JPanel(new GridLayout(2, 2, 4, 4));
        fields.add(new JLabel(ResUtil.getString("IDS_FIND_WHAT")));
        fields.add(mFind);
        fields.add(new JLabel(ResUtil.getString("IDS_REPLACE_WITH")));
        fields.add(mReplace);
        JPanel options = new JPanel(new GridLayout(1, 3));
        options.add(mMatchCase);
        options.add(mWholeCell);
        options.add(mColumnOnly);
        JPanel buttons = new JPanel();
        buttons.add(new JButton(new AbstractAction(ResUtil.getString("IDS_FIND_NEXT")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                findNext();
            }
        }));
        buttons.add(new JButton(new AbstractAction(ResUtil.getString("IDS_REPLACE")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                replace();
            }
        }));
        JPanel content = new JPanel(new BorderLayout(4, 4));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(fields, BorderLayout.NORTH);
        content.add(options, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        updateDialogControls();
        pack();
        setLocationRelativeTo(frame);
    }

    /** Replace works only in the data view (the variable view is changed through its own cells). */
    public void updateDialogControls() {
        // This runs at construction; the Replace field is editable only while view 0 is active,
        // which matches the check in replace.
        mReplace.setEnabled(mView.getActiveView() == 0);
    }

    private boolean matches(Object value) {
        if (value == null) {
            return false;
        }
        String cell = value.toString();
        String text = mFind.getText();
        // Without match case both strings are lower-cased, so a cell holding "Age" matches the
        // find text "AGE".
        if (!mMatchCase.isSelected()) {
            cell = cell.toLowerCase();
            text = text.toLowerCase();
        }
        return mWholeCell.isSelected() ? cell.equals(text) : cell.contains(text);
    }

    /** Selects the next cell holding the text (after the selected one, then from the top). */
    public boolean findNext() {
        JTable t = mView.getDataTable(mView.getActiveView());
        // An empty find text or an empty table returns false at once, without the not-found
        // message.
        if (mFind.getText().length() == 0 || t.getRowCount() == 0 || t.getColumnCount() == 0) {
            return false;
        }
        int cols = t.getColumnCount();
        int rows = t.getRowCount();
        // With no selection, getSelectedRow and getSelectedColumn give -1; clamping them to 0
        // makes the walk start just after cell (0,0).
        int col0 = Math.max(0, t.getSelectedColumn());
        int row0 = Math.max(0, t.getSelectedRow());
        // Long arithmetic keeps rows * cols and the positions below from overflowing int. The
        // number of steps equals the number of cells walked, so the start cell itself is checked
        // last.
        long total = (long) rows * (mColumnOnly.isSelected() ? 1 : cols);
        for (long i = 1; i <= total; i++) {
            int row;
            int col;
            if (mColumnOnly.isSelected()) {
                col = col0;
                // Column-only: with 5 rows and row0 of 3, i runs from 1 to 5 and gives rows 4, 0,
                // 1, 2 and 3.
                row = (int) ((row0 + i) % rows);
            } else {
                // Cells are numbered row by row. For 3 rows, 4 columns and a selection at (1,2):
                // i=1 gives pos 7, cell (1,3); i=2 gives pos 8, cell (2,0); i=12 gives pos 18,
                // which wraps by % rows back to cell (1,2).
                long pos = (long) row0 * cols + col0 + i;
                row = (int) ((pos / cols) % rows);
                col = (int) (pos % cols);
            }
            if (matches(t.getValueAt(row, col))) {
                t.changeSelection(row, col, false, false);
                return true;
            }
        }
        JOptionPane.showMessageDialog(this, ResUtil.getString("IDS_FIND_NOT_FOUND"), getTitle(),
                JOptionPane.INFORMATION_MESSAGE);
        return false;
    }

    /** Replaces the text in the selected cell (where it holds it) and finds the next. */
    public void replace() {
        // This always uses the table of view 0. When another view is active the guard below skips
        // the edit, but findNext still runs.
        JTable t = mView.getDataTable(0);
        int row = t.getSelectedRow();
        int col = t.getSelectedColumn();
        if (mView.getActiveView() == 0 && row >= 0 && col >= 0 && matches(t.getValueAt(row, col))) {
            String cell = t.getValueAt(row, col).toString();
            // Whole cell replaces the entire value. Otherwise every occurrence in the cell is
            // replaced: the find text is quoted so regex characters are literal, the replacement
            // is quoted so $ and \ are literal, and matching ignores case (Unicode-aware) when
            // match case is off.
            String replaced = mWholeCell.isSelected() ? mReplace.getText()
                    : Pattern.compile(Pattern.quote(mFind.getText()),
                            mMatchCase.isSelected() ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE)
                            .matcher(cell).replaceAll(Matcher.quoteReplacement(mReplace.getText()));
            t.setValueAt(replaced, row, col);
        }
        findNext();
    }
}
