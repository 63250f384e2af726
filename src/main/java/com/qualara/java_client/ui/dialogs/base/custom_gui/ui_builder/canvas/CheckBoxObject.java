/*
 * Shows a check box control on the canvas: its text is the control's title, and its tick is the
 * definition's default state, which each repaint reads again.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas;

import com.qualara.uitools.ui_builder.definition.CheckBoxDefinition;

import javax.swing.JCheckBox;

/** A check box on the canvas; its title is the check box's text. */
@SuppressWarnings("serial")
public class CheckBoxObject extends CanvasObject {
    private final JCheckBox mCheckBox;

    public CheckBoxObject(CheckBoxDefinition ctrlDef) {
        super(ctrlDef);
        mCheckBox = new JCheckBox(ctrlDef.getTitle(), ctrlDef.getDefaultState());
        add(mCheckBox);
    }

    @Override
    public void setControlTitle(String title) {
        super.setControlTitle(title);
        mCheckBox.setText(title);
    }

    @Override
    public void repaint() {
        // The checks skip the sync when repaint runs before construction ends, while the field is
        // still unassigned.
        if (mCheckBox != null && getCtrlDef() != null) {
            mCheckBox.setSelected(((CheckBoxDefinition) getCtrlDef()).getDefaultState());
        }
        super.repaint();
    }
}
