package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas;

import com.qualara.uitools.ui_builder.definition.TargetListDefinition;

import javax.swing.JList;
import javax.swing.JScrollPane;

/** A list the user moves variables into, on the canvas: one line high when it takes one variable. */
@SuppressWarnings("serial")
public class TargetListObject extends CanvasObject {
    private final JList<String> mList = new JList<String>();

    public TargetListObject(TargetListDefinition ctrlDef) {
        super(ctrlDef);
        setControl(new JScrollPane(mList));
        // One row for a single-variable list, four for a multi-variable list.
        mList.setVisibleRowCount(ctrlDef.isMultiItemList() ? 4 : 1);
    }

    public boolean isMultiItemList() {
        return ((TargetListDefinition) getCtrlDef()).isMultiItemList();
    }

    public void setIsMultiItemList(boolean multi) {
        ((TargetListDefinition) getCtrlDef()).setMultiItemList(multi);
        // The definition and the list's height change together; revalidate lays the canvas out for
        // the new height.
        mList.setVisibleRowCount(multi ? 4 : 1);
        revalidate();
    }
}
