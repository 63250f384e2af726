/*
 * Feeds the spell check dialog the first data table of the frame's data view and the model columns
 * to walk through. The columns are the selected ones that hold strings; where no selected column
 * holds strings, every string column of the data source is used.
 */
package com.qualara.java_client.ui.dialogs.base.utilities.spell_check;

import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.doc_types.data.DataView;
import com.qualara.java_client.ui.resources.ResUtil;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

/**
 * Checks the spelling of the string values of the data view (the selected string columns, else
 * all of them).
 */
public class DataViewSpellCheckDlg extends SpellCheckDlg {
    private static final long serialVersionUID = 1L;

    public DataViewSpellCheckDlg(DataFrame frame) {
        super(frame, ResUtil.getString("utilities_spellcheck"));
    }

    /** The columns of the data view that hold strings. */
    public static List<Integer> getTextColumns(DataView view) {
        List<Integer> cols = new ArrayList<Integer>();
        ISpssDataSrc src = view.getDataSrc();
        // The null check on the data source is part of the loop condition, so a view without a
        // source gives an empty list and nothing is checked.
        for (int i = 0; src != null && i < src.columnCount(); i++) {
            // Only variables whose type is not 0 are taken as text columns.
            if (src.getVariable(i).getType() != 0) {
                cols.add(i);
            }
        }
        return cols;
    }

    protected JTable table() {
        return mFrame.getDataView().getDataTable(0);
    }

    protected List<Integer> columns() {
        List<Integer> all = getTextColumns(mFrame.getDataView());
        List<Integer> selected = new ArrayList<Integer>();
        // Selected columns come in view order and may be reordered, so each is turned into its
        // model index before it is matched. For example, view column 2 showing model column 5
        // counts only if 5 is a text column. Selected columns that are not text are dropped.
        for (int c : table().getSelectedColumns()) {
            int model = table().convertColumnIndexToModel(c);
            if (all.contains(model)) {
                selected.add(model);
            }
        }
        return selected.isEmpty() ? all : selected;
    }
}
