/*
 * Edits a radio group's buttons as table rows of label, identifier, syntax and default flag. On OK
 * the group's items are detached and rebuilt in table order, reusing an old item whose identifier
 * matches a row and creating one otherwise. Only the first row marked default stays default, and
 * the canvas group is then refreshed.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.props_ui;

import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.RadioGroupObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.RadioItemDefinition;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits the radio buttons of a radio group: each button's label, identifier, syntax and whether it
 * is chosen at the start (one at most). A button kept keeps its subgroup.
 */
@SuppressWarnings("serial")
public class RadioListDlg extends TableEditDlg {
    private final RadioGroupObject mGroup;

    public RadioListDlg(Frame owner, String title, CanvasObject group) {
        super(owner, title, new Object[] { BuilderResUtil.getString("IDS_TITLE"), BuilderResUtil.getString("IDS_IDENTIFIER"),
            BuilderResUtil.getString("IDS_SYNTAX"), BuilderResUtil.getString("IDS_DEFAULT") });
        // Any other kind of canvas object fails this cast.
        mGroup = (RadioGroupObject) group;
        open();
    }

    @Override
    protected Class<?> getColumnClassAt(int column) {
        return column == 3 ? Boolean.class : String.class;
    }

    @Override
    protected Object[] newRow(int index) {
        // Proposes the identifier made of the group id, _item and the row count plus one, counting
        // up past any in use: with group id rg and rows rg_item1 and rg_item3, 3 is taken, so the
        // new row gets rg_item4.
        int n = index + 1;
        while (idInUse(mGroup.getControlId() + "_item" + n)) {
            n++;
        }
        return new Object[] { "", mGroup.getControlId() + "_item" + n, "", Boolean.FALSE };
    }

    private boolean idInUse(String id) {
        for (int row = 0; row < mModel.getRowCount(); row++) {
            if (id.equals(text(row, 1))) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void load() {
        RadioGroupDefinition def = mGroup.getRadioGroupDef();
        for (int i = 0; i < def.radioItemCount(); i++) {
            RadioItemDefinition item = def.getRadioItem(i);
            mModel.addRow(new Object[] { item.getTitle(), item.getControlId(), item.getSyntax(), item.isDefault() });
        }
    }

    @Override
    protected void store() {
        RadioGroupDefinition def = mGroup.getRadioGroupDef();
        // Old items are kept aside so rows can take them back by identifier; any not taken back
        // are dropped.
        List<RadioItemDefinition> old = new ArrayList<RadioItemDefinition>();
        while (def.radioItemCount() > 0) {
            old.add(def.getRadioItem(0));
            def.removeRadioItem(0);
        }
        boolean hasDefault = false;
        for (int row = 0; row < mModel.getRowCount(); row++) {
            String id = text(row, 1);
            RadioItemDefinition item = null;
            for (RadioItemDefinition o : old) {
                if (o.getControlId().equals(id)) {
                    item = o;
                }
            }
            // Removing the match means a second row with the same identifier gets a new item
            // instead of sharing it; with no match this removes nothing.
            old.remove(item);
            if (item == null) {
                item = new RadioItemDefinition();
                item.setControlId(id);
            }
            item.setTitle(text(row, 0));
            item.setSyntax(text(row, 2));
            // With rows 2 and 4 ticked, row 2 becomes default and row 4 does not.
            boolean isDefault = Boolean.TRUE.equals(mModel.getValueAt(row, 3)) && hasDefault == false;
            item.setDefault(isDefault);
            hasDefault |= isDefault;
            def.addRadioItem(item);
        }
        mGroup.refreshItems();
    }
}
