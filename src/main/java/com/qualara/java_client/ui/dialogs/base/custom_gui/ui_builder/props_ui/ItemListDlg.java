/*
 * Edits the items of a combo box or list box control as table rows of label, syntax and default
 * flag, copied from its list definition on opening. On OK the item list is replaced by the rows in
 * table order, and the canvas control rebuilds its display.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.props_ui;

import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.ComboBoxObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.ListBoxObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.definition.ListDefinition;

import java.awt.Frame;

/**
 * Edits the items of a combo box or a list box: each item's label, its syntax and whether it is
 * picked at the start.
 */
@SuppressWarnings("serial")
public class ItemListDlg extends TableEditDlg {
    /**
     * Its definition must be a ListDefinition; listDef casts it on each use.
     */
    private final CanvasObject mListObject;

    public ItemListDlg(Frame owner, String title, CanvasObject listObject) {
        super(owner, title, new Object[] { BuilderResUtil.getString("IDS_TITLE"), BuilderResUtil.getString("IDS_SYNTAX"),
            BuilderResUtil.getString("IDS_DEFAULT") });
        mListObject = listObject;
        open();
    }

    private ListDefinition listDef() {
        return (ListDefinition) mListObject.getCtrlDef();
    }

    @Override
    protected Class<?> getColumnClassAt(int column) {
        // A Boolean column makes the table draw and edit the default flag as a check box.
        return column == 2 ? Boolean.class : String.class;
    }

    @Override
    protected Object[] newRow(int index) {
        return new Object[] { "", "", Boolean.FALSE };
    }

    @Override
    protected void load() {
        for (ListDefinition.ListItem item : listDef().getItems()) {
            mModel.addRow(new Object[] { item.getLabel(), item.getSyntax(), item.isDefault() });
        }
    }

    @Override
    protected void store() {
        listDef().getItems().clear();
        for (int row = 0; row < mModel.getRowCount(); row++) {
            // Labels and syntax are trimmed, and a null cell counts as not default. Several rows
            // may be default; the combo box then shows the last of them selected.
            listDef().getItems().add(new ListDefinition.ListItem(text(row, 0), text(row, 1), Boolean.TRUE.equals(mModel.getValueAt(row, 2))));
        }
        if (mListObject instanceof ComboBoxObject) {
            ((ComboBoxObject) mListObject).refreshItems();
        } else if (mListObject instanceof ListBoxObject) {
            ((ListBoxObject) mListObject).refreshItems();
        }
    }
}
