package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas;

import com.qualara.uitools.ui_builder.definition.ListDefinition;

import javax.swing.JComboBox;

/** A combo box on the canvas, showing the labels of its list's items. */
@SuppressWarnings("serial")
public class ComboBoxObject extends CanvasObject {
    private final JComboBox<String> mComboBox = new JComboBox<String>();

    public ComboBoxObject(ListDefinition ctrlDef) {
        super(ctrlDef);
        setControl(mComboBox);
        refreshItems();
    }

    public ListDefinition getListDef() {
        return (ListDefinition) getCtrlDef();
    }

    /** Shows the list's items again, after they were edited. */
    public void refreshItems() {
        // The box is cleared first, so repeated calls do not duplicate items.
        mComboBox.removeAllItems();
        for (ListDefinition.ListItem item : getListDef().getItems()) {
            mComboBox.addItem(item.getLabel());
            if (item.isDefault()) {
                // If several items are default, the last one wins. If none is, the first label
                // added stays selected. Equal labels select the first match.
                mComboBox.setSelectedItem(item.getLabel());
            }
        }
    }
}
