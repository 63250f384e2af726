/*
 * Lets the inherited spell-check dialog work on the variable view's table, limited to the columns
 * that columns() picks out.
 */
package com.qualara.java_client.ui.dialogs.base.utilities.spell_check;

import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.doc_types.data.VarViewTableModel;
import com.qualara.java_client.ui.resources.ResUtil;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

/**
 * Checks the spelling of the variables' labels (the label column of the variable view).
 */
public class VarViewSpellCheckDlg extends SpellCheckDlg {
    private static final long serialVersionUID = 1L;

    public VarViewSpellCheckDlg(DataFrame frame) {
        super(frame, ResUtil.getString("utilities_spellcheck"));
    }

    protected JTable table() {
        return mFrame.getDataView().getVarViewTable();
    }

    protected List<Integer> columns() {
        List<Integer> cols = new ArrayList<Integer>();
        // The cast expects the variable view table's model to be a VarViewTableModel. Any other
        // model throws ClassCastException.
        VarViewTableModel model = (VarViewTableModel) table().getModel();
        for (int i = 0; i < model.getColumnCount(); i++) {
            // Columns are matched by their id rather than by position, so the result follows the
            // model's layout. Putting the literal first also copes with a null id. Without a label
            // column the list is empty.
            if ("label".equals(model.columnIndexToColumnId(i))) {
                cols.add(i);
            }
        }
        return cols;
    }
}
