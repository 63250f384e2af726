/*
 * Serves as a table cell editor made of a text field and a "..." button.
 * getTableCellEditorComponent records the row and column and loads the cell's text into the field.
 * A click on the button then reports that row, as the id, and the column to each button listener,
 * and getCellEditorValue returns the field's current text. Stop and cancel only notify the cell
 * editor listeners, and the control keeps no other editing state.
 */
package com.qualara.java_client.ui.controls;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

/**
 * A text field with a "..." button, used as a table cell's editor: the button tells the listeners
 * which row and column it edits (the row is the control's id while it edits; the id given to the
 * constructor until then). The text may be read-only, so that only the button changes it.
 */
@SuppressWarnings("serial")
public class ButtonEditCtrl extends JPanel implements TableCellEditor {
    private final JTextField mTextField = new JTextField();
    private final JButton mButton = new JButton("...");
    private final List<IButtonEditListener> mListeners = new ArrayList<IButtonEditListener>();
    private final List<CellEditorListener> mEditorListeners = new ArrayList<CellEditorListener>();
    /**
     * Holds the constructor's id until the first edit, and the edited row after that.
     */
    private long mId;
    /**
     * Stays 0 until the first edit.
     */
    private int mColumn;

    public ButtonEditCtrl(long id) {
        super(new BorderLayout());
        mId = id;
        add(mTextField, BorderLayout.CENTER);
        add(mButton, BorderLayout.EAST);
        mButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The loop runs over a copy, so a listener that registers another while it is
                // being told does not disturb the iteration.
                for (IButtonEditListener listener : new ArrayList<IButtonEditListener>(mListeners)) {
                    listener.buttonPressed(mId, mColumn);
                }
            }
        });
    }

    public JTextField getTextField() {
        return mTextField;
    }

    public void setReadOnlyEdit(boolean readOnly) {
        mTextField.setEditable(!readOnly);
    }

    public void addButtonListener(IButtonEditListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void setFont(Font font) {
        super.setFont(font);
        // The check covers calls that arrive before the field is assigned, such as a setFont made
        // during the superclass constructor.
        if (mTextField != null) {
            mTextField.setFont(font);
        }
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // The int row widens to the long id, so editing row 3, column 2 and then clicking reports
        // (3, 2).
        mId = row;
        mColumn = column;
        mTextField.setText(value == null ? "" : value.toString());
        return this;
    }

    @Override
    public Object getCellEditorValue() {
        return mTextField.getText();
    }

    @Override
    public boolean isCellEditable(EventObject anEvent) {
        // Any event starts editing, a single click included.
        return true;
    }

    @Override
    public boolean shouldSelectCell(EventObject anEvent) {
        return true;
    }

    @Override
    public boolean stopCellEditing() {
        ChangeEvent e = new ChangeEvent(this);
        for (CellEditorListener l : new ArrayList<CellEditorListener>(mEditorListeners)) {
            l.editingStopped(e);
        }
        // The text is never rejected, so editing always stops.
        return true;
    }

    @Override
    public void cancelCellEditing() {
        ChangeEvent e = new ChangeEvent(this);
        for (CellEditorListener l : new ArrayList<CellEditorListener>(mEditorListeners)) {
            l.editingCanceled(e);
        }
    }

    @Override
    public void addCellEditorListener(CellEditorListener l) {
        mEditorListeners.add(l);
    }

    @Override
    public void removeCellEditorListener(CellEditorListener l) {
        mEditorListeners.remove(l);
    }
}
