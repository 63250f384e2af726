/*
 * Shows a text field control as a read-only field that each repaint refills with the definition's
 * default value.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas;

import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition;

import javax.swing.JTextField;

/** A text or number field on the canvas, showing its default value. */
@SuppressWarnings("serial")
public class EditCtrlObject extends CanvasObject {
    private final JTextField mField = new JTextField(12);

    public EditCtrlObject(EditCtrlDefinition ctrlDef) {
        super(ctrlDef);
        mField.setEditable(false);
        setControl(mField);
    }

    @Override
    public void repaint() {
        // The field is still unassigned if repaint runs during the superclass constructor, so the
        // sync is skipped then.
        if (mField != null && getCtrlDef() != null) {
            mField.setText(((EditCtrlDefinition) getCtrlDef()).getDefaultValue());
        }
        super.repaint();
    }
}
