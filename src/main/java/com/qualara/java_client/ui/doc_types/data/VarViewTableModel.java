package com.qualara.java_client.ui.doc_types.data;

import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.data.dictionary.IDatasourceAttributes;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.resources.ResUtil;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * The variable view: a row per variable of the data set, a column per displayed attribute (name,
 * type, width, decimals, label, values, missing, columns, alignment, measure, role, and custom
 * attributes named with a leading "@"), in the order the user chose (the preferences' default).
 */
public class VarViewTableModel extends AbstractTableModel {
    private static final long serialVersionUID = 1L;

    private ISpssDataSrc mDataSource;
    private Vector<String> mDisplayedAttributes;

    public VarViewTableModel(ISpssDataSrc dataSource) {
        mDataSource = dataSource;
        mDisplayedAttributes = PrefsMgr.getPrefsMgr().getDefaultVarViewDisplayColumns();
    }

    public void setDataSource(ISpssDataSrc dataSource) {
        mDataSource = dataSource;
        // The row count follows the data source, so the whole table is refreshed.
        fireTableDataChanged();
    }

    public ISpssDataSrc getDataSource() {
        return mDataSource;
    }

    /** The ids of the columns shown, in their order (the vector itself: a change shows after updateDisplayedAttributes). */
    public Vector<String> getDisplayedAttributes() {
        return mDisplayedAttributes;
    }

    /** The name a column id shows as: a custom attribute's name without its "@", else the id's text. */
    public static String columnIdToColumnName(String columnId) {
        // Example: "@gender" shows as "gender".
        if (columnId.startsWith("@")) {
            return columnId.substring(1);
        }
        String text = ResUtil.getString("IDS_VARVIEW_" + columnId.toUpperCase());
        // A text still starting with "IDS_" is taken as no text found, so the id is shown
        // capitalised instead. Example: "role" shows as "Role".
        if (text.startsWith("IDS_")) {
            text = Character.toUpperCase(columnId.charAt(0)) + columnId.substring(1);
        }
        return text;
    }

    /** The id of the column at the index; null where there is none. */
    public String columnIndexToColumnId(int column) {
        return column >= 0 && column < mDisplayedAttributes.size() ? mDisplayedAttributes.get(column) : null;
    }

    /** The name of the variable's type: Numeric, or String. */
    public String varTypeName(ISpssVariable var) {
        // Type 0 is Numeric, and any other type is String.
        return var.getType() == 0 ? "Numeric" : "String";
    }

    public int getRowCount() {
        // One row per variable of the data set, and none without a data source.
        return mDataSource == null ? 0 : mDataSource.columnCount();
    }

    public int getColumnCount() {
        return mDisplayedAttributes.size();
    }

    @Override
    public String getColumnName(int column) {
        return columnIdToColumnName(mDisplayedAttributes.get(column));
    }

    public Object getValueAt(int row, int column) {
        ISpssVariable var = mDataSource.getVariable(row);
        String id = columnIndexToColumnId(column);
        if (var == null || id == null) {
            return "";
        }
        if (id.startsWith("@")) {
            IDatasourceAttributes attrs = var.getAttributes();
            // A variable with no attributes, or an attribute with no values, shows empty. Several
            // values show as "a, b".
            Vector<String> values = attrs == null ? null : attrs.values(id.substring(1));
            return values == null || values.isEmpty() ? "" : String.join(", ", values);
        }
        switch (id) {
        case "name":
            return var.getName();
        case "type":
            return varTypeName(var);
        case "width":
            // For a numeric variable the width shown is its display width. For any other type it
            // is the type value itself.
            return var.getType() == 0 ? var.getDisplayWidth() : var.getType();
        case "decimals":
            return var.getFormat() == null ? "" : var.getFormat().toString();
        case "label":
            return var.getLabel() == null ? "" : var.getLabel();
        case "values":
            return var.getValueLabels() == null ? "" : var.getValueLabels().toString();
        case "columns":
            return var.getDisplayWidth();
        case "alignment":
            return var.getDisplayAlignment();
        case "measure":
            return var.getMeasurementLevel();
        case "role":
            return var.getRole();
        default:
            return "";
        }
    }
}
