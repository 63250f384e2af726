package com.qualara.java_client.ui.doc_types.data;

import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

/**
 * The bar above the data grid: on its left the current cell's case number and variable name
 * ("12 : salary"), on its right the cell's value as the grid shows it. The data table calls
 * {@link #currentCellChanged(long, int)} when its current cell moves and
 * {@link #setEditBarText(String)} while a cell is being edited.
 */
public class DataEditBar extends JPanel {

    private static final long serialVersionUID = 1L;

    private final DataView mDataView;
    /**
     * The label starts as one space rather than empty, so it keeps a text line's height before any
     * cell is current.
     */
    private final JLabel mCellLabel = new JLabel(" ");
    private final JTextField mValueField = new JTextField();

    public DataEditBar(DataView dataView) {
        super(new BorderLayout(6, 0));
        mDataView = dataView;
        setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        // A fixed width of 160 keeps the value field from moving as the label text grows or
        // shrinks. The height follows the label's font.
        mCellLabel.setPreferredSize(new Dimension(160, mCellLabel.getPreferredSize().height));
        // The field only shows the value; the cell itself is edited in the grid.
        mValueField.setEditable(false);
        add(mCellLabel, BorderLayout.WEST);
        add(mValueField, BorderLayout.CENTER);
    }

    /** The text shown as the current cell's value. */
    public void setEditBarText(String text) {
        mValueField.setText(text == null ? "" : text);
    }

    public String getEditBarText() {
        return mValueField.getText();
    }

    /** The cell's label ("case : variable"). */
    public String getCellLabelText() {
        // The trim makes the one-space placeholder read as an empty label.
        return mCellLabel.getText().trim();
    }

    /**
     * The current cell moved to the case row (0-based) and the model column given; a row or
     * column below 0 clears the bar.
     */
    public void currentCellChanged(long row, int column) {
        if (row < 0 || column < 0) {
            mCellLabel.setText(" ");
            mValueField.setText("");
            return;
        }
        String varName = null;
        ISpssDataSrc src = mDataView == null ? null : mDataView.getDataSrc();
        // A column past the last variable, or one without a variable, leaves the name out of the
        // label.
        if (src != null && column < src.columnCount() && src.getVariable(column) != null) {
            varName = src.getVariable(column).getName();
        }
        // Rows are 0-based but shown 1-based. Row 11 in the salary column shows "12 : salary", and
        // with no variable name just "12".
        mCellLabel.setText(varName == null ? String.valueOf(row + 1) : (row + 1) + " : " + varName);
        Object value = null;
        TableModel model = mDataView == null ? null : mDataView.getDataTableModel();
        // row is below the model's int row count here, so the cast to int cannot lose digits.
        if (model != null && row < model.getRowCount() && column < model.getColumnCount()) {
            value = model.getValueAt((int) row, column);
        }
        mValueField.setText(value == null ? "" : value.toString());
    }
}
