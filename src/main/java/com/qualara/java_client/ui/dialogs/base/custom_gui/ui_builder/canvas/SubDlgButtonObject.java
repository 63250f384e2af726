package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas;

import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;

import javax.swing.JButton;

/** A button that opens a subdialog, on the canvas; its title is the button's text. */
@SuppressWarnings("serial")
public class SubDlgButtonObject extends CanvasObject {
    private final JButton mButton;

    public SubDlgButtonObject(SubDlgButtonDefinition ctrlDef) {
        super(ctrlDef);
        // The text is copied once here; later titles arrive through setControlTitle.
        mButton = new JButton(ctrlDef.getTitle());
        add(mButton);
    }

    /** The definition of the subdialog the button opens. */
    public DialogDefinition getDialogDefinition() {
        return ((SubDlgButtonDefinition) getCtrlDef()).getDialogDefinition();
    }

    @Override
    public void setControlTitle(String title) {
        // The base's title and the button's text both follow the new title.
        super.setControlTitle(title);
        mButton.setText(title);
    }
}
